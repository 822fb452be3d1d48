/*
 * Holds one firmware image in memory for transfer. load records the target start address, the
 * length, the end address and an additive checksum, then cuts the bytes into blocks that the
 * updater fetches by index with getBlock. The other getters and setters carry metadata (type,
 * name, version, model) alongside the image.
 */
package com.example.sdk.PrinterUpdate;

public class FirmwareData
{
  public int address = 0;
  public byte[][] blocks = null;
  public int blockCount = 0;
  public int endAddress = 0;
  public int length = 0;
  public int checksum = 0;
  public String name = "";
  public byte type = 0;
  public String version = "";
  public String model = "";
  
  public int getAddress()
  {
    return this.address;
  }
  
  /* Splits the image into 256-byte blocks and sums its unsigned bytes. */
  public int load(int paramInt, byte[] paramArrayOfByte)
  {
    byte b = 0;
    this.address = paramInt;
    this.length = paramArrayOfByte.length;
    // The end address is exclusive: a start of 1000 with 600 bytes gives 1600.
    this.endAddress = (paramInt + this.length);
    paramInt = this.length;
    // This is ceiling division: 600 bytes gives 2 full blocks plus a remainder of 88, so
    // blockCount becomes 3.
    int i = paramInt / 256;
    int j = paramInt % 256;
    paramInt = i;
    if (j != 0) {
      paramInt = i + 1;
    }
    this.blockCount = paramInt;
    this.checksum = 0;
    for (paramInt = 0; paramInt < this.length; paramInt++)
    {
      // Each signed byte is widened to 0..255 before it is added, so 0xFF adds 255 rather than -1.
      i = paramArrayOfByte[paramInt];
      if (i < 0) {
        i += 256;
      }
      this.checksum += i;
    }
    this.blocks = new byte[this.blockCount][];
    // Every block except the last is a full 256 bytes copied from offset index * 256.
    for (paramInt = 0; paramInt < this.blockCount - 1; paramInt++)
    {
      this.blocks[paramInt] = new byte[256];
      for (i = 0; i < 256; i++) {
        this.blocks[paramInt][i] = paramArrayOfByte[(paramInt * 256 + i)];
      }
    }
    i = this.length % 256;
    paramInt = b;
    // When the length is an exact multiple of 256, the last block is also full. Otherwise it holds
    // only the remainder, for example 88 bytes for a 600-byte image.
    if (i == 0)
    {
      this.blocks[(this.blockCount - 1)] = new byte[256];
      for (i = paramInt; i < 256; i++) {
        this.blocks[(this.blockCount - 1)][i] = paramArrayOfByte[((this.blockCount - 1) * 256 + i)];
      }
    }
    else
    {
      this.blocks[(this.blockCount - 1)] = new byte[this.length % 256];
      for (i = paramInt; i < this.length % 256; i++) {
        this.blocks[(this.blockCount - 1)][i] = paramArrayOfByte[((this.blockCount - 1) * 256 + i)];
      }
    }
    // This always returns 0, and startUpdate treats 0 as success.
    return 0;
  }
  
  public void setType(byte paramByte)
  {
    this.type = paramByte;
  }
  
  public void setAddress(int paramInt)
  {
    this.address = paramInt;
  }
  
  public void setName(String paramString)
  {
    this.name = paramString;
  }
  
  public int getEndAddress()
  {
    return this.endAddress;
  }
  
  public void setEndAddress(int paramInt)
  {
    this.endAddress = paramInt;
  }
  
  public void setVersion(String paramString)
  {
    this.version = paramString;
  }
  
  public int getLength()
  {
    return this.length;
  }
  
  public void setLength(int paramInt)
  {
    this.length = paramInt;
  }
  
  public void setModel(String paramString)
  {
    this.model = paramString;
  }
  
  public int getChecksum()
  {
    return this.checksum;
  }
  
  public void setChecksum(int paramInt)
  {
    this.checksum = paramInt;
  }
  
  public byte getType()
  {
    return this.type;
  }
  
  public void setBlockCount(int paramInt)
  {
    this.blockCount = paramInt;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public byte[] getBlock(int paramInt)
  {
    // Valid indexes run from 0 to blockCount - 1, and only the last block may be shorter than 256
    // bytes.
    return this.blocks[paramInt];
  }
  
  public String getVersion()
  {
    return this.version;
  }
  
  public String getModel()
  {
    return this.model;
  }
  
  public int getBlockCount()
  {
    return this.blockCount;
  }
}
