/*
 * Frames outgoing update commands and validates incoming replies. buildPacket wraps a command and
 * its payload in a two-level frame ending in an 8-bit additive checksum. parsePacket checks the
 * header, sizes and checksum, stores the reply's command byte in the static status and returns the
 * payload. Every caller shares that one status value.
 */
package com.example.sdk.PrinterUpdate;

public class PacketCodec
{
  /**
   * Keeps its previous value whenever parsePacket rejects a frame.
   */
  public static byte status = 0;
  
  public static byte getStatus()
  {
    return status;
  }
  
  public static void setStatus(byte paramByte) {}
  
  /**
   * Writes the value big-endian into four bytes starting at the offset. For example, 300 becomes
   * 00 00 01 2C.
   */
  public static void writeInt(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    paramArrayOfByte[(paramInt1 + 0)] = ((byte)(paramInt2 >> 24));
    paramArrayOfByte[(paramInt1 + 1)] = ((byte)(paramInt2 >> 16));
    paramArrayOfByte[(paramInt1 + 2)] = ((byte)(paramInt2 >> 8));
    paramArrayOfByte[(paramInt1 + 3)] = ((byte)(paramInt2 >> 0));
  }
  
  /*
   * Inner frame: command, three zero bytes, payload length, payload.
   * Outer frame: 0x1B 0x10, inner length, two zero bytes, inner frame, additive checksum.
   */
  public static byte[] buildPacket(byte paramByte, byte[] paramArrayOfByte, int paramInt)
  {
    // A requested length larger than the array yields an empty array instead of a frame.
    if (paramInt > paramArrayOfByte.length) {
      return new byte[0];
    }
    byte[] arrayOfByte = new byte[paramInt + 6];
    arrayOfByte[0] = paramByte;
    arrayOfByte[1] = 0;
    arrayOfByte[2] = 0;
    arrayOfByte[3] = 0;
    arrayOfByte[4] = ((byte)(paramInt / 256));
    arrayOfByte[5] = ((byte)(paramInt % 256));
    for (int i = 0; i < paramInt; i++) {
      arrayOfByte[(i + 6)] = paramArrayOfByte[i];
    }
    // An empty payload gives a 6-byte inner frame and a 13-byte outer frame, which matches the
    // 13-byte minimum that parsePacket accepts.
    byte[] arrayOfByte1 = new byte[arrayOfByte.length + 7];
    arrayOfByte1[0] = 27;
    arrayOfByte1[1] = 16;
    arrayOfByte1[2] = ((byte)(arrayOfByte.length / 256));
    arrayOfByte1[3] = ((byte)(arrayOfByte.length % 256));
    for (int i = 0; i < arrayOfByte.length; i++) {
      arrayOfByte1[(i + 6)] = arrayOfByte[i];
    }
    byte b = 0;
    int i = 0;
    // Sums every byte except the last one, wrapping modulo 256 through the byte cast.
    while (i < arrayOfByte1.length - 1)
    {
      b = (byte)(b + arrayOfByte1[i]);
      i++;
    }
    arrayOfByte1[(arrayOfByte1.length - 1)] = b;
    return arrayOfByte1;
  }
  
  public static byte[] parsePacket(byte[] paramArrayOfByte)
  {
    int i = paramArrayOfByte.length;
    byte[] arrayOfByte = null;
    // Inputs shorter than 13 bytes return null, just like a rejected frame.
    if (i >= 13)
    {
      if (paramArrayOfByte.length > 320) {
        return null;
      }
      if (paramArrayOfByte[0] != 27) {
        return null;
      }
      if (paramArrayOfByte[1] != 16) {
        return null;
      }
      byte b = 0;
      for (i = 0; i < paramArrayOfByte.length - 1; i++) {
        b = (byte)(b + paramArrayOfByte[i]);
      }
      if (b != paramArrayOfByte[(paramArrayOfByte.length - 1)]) {
        return null;
      }
      // Bytes 10 and 11 hold the payload length: the 6-byte outer header plus offset 4 of the
      // inner frame. The payload itself starts at byte 12 and may be at most 300 bytes.
      i = paramArrayOfByte[10] & 0xFF;
      int j = paramArrayOfByte[11] & 0xFF;
      if (i * 256 + j > 300) {
        return null;
      }
      if (i * 256 + j + 13 > paramArrayOfByte.length) {
        return null;
      }
      // Byte 6 is the inner frame's command byte, which callers compare with the command they
      // sent.
      status = paramArrayOfByte[6];
      i = paramArrayOfByte[10] & 0xFF;
      j = paramArrayOfByte[11] & 0xFF;
      arrayOfByte = new byte[i * 256 + j];
      for (int k = 0; k < i * 256 + j; k++) {
        arrayOfByte[k] = paramArrayOfByte[(k + 12)];
      }
    }
    return arrayOfByte;
  }
}
