/*
 * Drives a firmware update of a printer over the PrintPP port. startUpdate picks a start address
 * and a mode flag from the device name, loads the image into a FirmwareData and starts an
 * UpdateTask thread. That thread goes through completeUpdate and finishTransfer to sendFirmware.
 * sendFirmware runs a fixed sequence of commands framed and parsed by PacketCodec, reads the
 * static reply status after each parse, and reports progress, errors and completion to the Handler
 * as integer message codes. finishTransfer disconnects the printer however the transfer ends.
 */
package com.example.sdk.PrinterUpdate;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.sdk.PrintPP;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class FirmwareUpdater
{
  public static final String TAG = "UpdatePrinter";
  /**
   * This default is overwritten by startUpdate before every load.
   */
  public int startAddress = 134250496;
  public byte[] data;
  /**
   * Holds the percentage of blocks sent, which is also posted as Message.obj under what 241.
   */
  public int progress = 0;
  public Handler handler;
  public boolean running = false;
  public PrintPP printer;
  /**
   * Filled by startUpdate through load and read by finishTransfer on the worker thread.
   */
  public FirmwareData firmware = new FirmwareData();
  
  /**
   * Set to 1 by startUpdate for the matched device names. Mode 1 adds command 0x66 after the
   * checksum check and sends 119 instead of 7 as the final command.
   */
  public int legacyMode = 0;
  
  public FirmwareUpdater(PrintPP paramPrintPP, byte[] paramArrayOfByte, Handler paramHandler)
  {
    this.data = paramArrayOfByte;
    this.handler = paramHandler;
    this.printer = paramPrintPP;
  }
  
  /**
   * Builds the high nibble as high OR low and the low nibble as high AND low. For example, 0x3A
   * gives 0xB2. The right shift is sign-extending, so a negative input also carries set high bits
   * into i.
   */
  private byte combineNibbles(byte paramByte)
  {
    int i = paramByte >> 4;
    int j = paramByte & 0xF;
    return (byte)(j & i | (i | j) << 4);
  }
  
  /*
   * Handshake (0x02), address range (0x03), blocks (0x04) and checksum query (0x06).
   * Returns 0 on success, otherwise an error code.
   */
  private int sendFirmware(FirmwareData paramFirmwareData)
  {
    // Return codes are 6 for the handshake, 7 for the address range, 8 for a block, 9 for the
    // checksum and 10 for the closing handshake. This first 5-byte command is sent raw, without
    // buildPacket framing, and is followed by a one-second pause.
    byte[] arrayOfByte1 = new byte[5];
    arrayOfByte1[0] = 16;
    arrayOfByte1[1] = -1;
    arrayOfByte1[2] = -32;
    arrayOfByte1[3] = -86;
    arrayOfByte1[4] = -86;
    this.printer.portSendCmd(arrayOfByte1);
    try
    {
      Thread.sleep(1000L);
    }
    catch (InterruptedException localInterruptedException2)
    {
      localInterruptedException2.printStackTrace();
    }
    arrayOfByte1 = new byte[4];
    arrayOfByte1[0] = 16;
    arrayOfByte1[1] = -1;
    arrayOfByte1[2] = -1;
    // nextInt(255) yields 0..254, so the % 256 leaves the value unchanged.
    arrayOfByte1[3] = ((byte)(new Random().nextInt(255) % 256 + 0));
    this.printer.portSendCmd(arrayOfByte1);
    // This reply is read and discarded.
    this.printer.read(2000);
    // The handshake sends command 2 up to 10 times and stops early once a reply carries status 2.
    // A null or unparsable reply aborts with 6. If all 10 parsed replies carry another status, the
    // loop simply ends.
    int j = 0;
    while (j < 10)
    {
      arrayOfByte1 = sendEmptyCommand((byte)2);
      if (arrayOfByte1 != null)
      {
        byte[] arrayOfByte3 = PacketCodec.parsePacket(arrayOfByte1);
        if (arrayOfByte3 != null)
        {
          if (PacketCodec.getStatus() == 2)
          {
            if (PrintPP.isDebug)
            {
              StringBuilder localStringBuilder = new StringBuilder("the length of  0x02  the revdata is:");
              Log.e("UpdatePrinter", localStringBuilder.append(arrayOfByte3.length).append("，the revdata is:").append(toHexString(arrayOfByte3)).toString());
            }
            this.handler.sendEmptyMessage(243);
            break;
          }
        }
        else
        {
          this.running = false;
          this.handler.sendEmptyMessage(242);
          return 6;
        }
        j++;
      }
      else
      {
        this.running = false;
        this.handler.sendEmptyMessage(242);
        return 6;
      }
    }
    // This extra command 2 is sent whatever the loop's outcome, and its status 2 alone gates the
    // transfer.
    byte[] arrayOfByte2 = sendEmptyCommand((byte)2);
    if (arrayOfByte2 != null)
    {
      arrayOfByte2 = PacketCodec.parsePacket(arrayOfByte2);
      if (arrayOfByte2 != null)
      {
        if (PacketCodec.getStatus() == 2)
        {
          if (PrintPP.isDebug)
          {
            StringBuilder localStringBuilder = new StringBuilder("the length of  0x02  the revdata is:");
            Log.e("UpdatePrinter", localStringBuilder.append(arrayOfByte2.length).append("，the revdata is:").append(toHexString(arrayOfByte2)).toString());
          }
          // The 9-byte payload holds the type followed by the big-endian start and end addresses.
          // It is reused later for command 6 and command 0x66.
          arrayOfByte1 = new byte[9];
          arrayOfByte1[0] = paramFirmwareData.getType();
          paramFirmwareData.getAddress();
          paramFirmwareData.getEndAddress();
          PacketCodec.writeInt(arrayOfByte1, 1, paramFirmwareData.getAddress());
          PacketCodec.writeInt(arrayOfByte1, 5, paramFirmwareData.getEndAddress());
          // sendCommand waits an extra 2 seconds after command 3 before it reads.
          arrayOfByte2 = sendCommand((byte)3, arrayOfByte1);
          if (arrayOfByte2 != null)
          {
            arrayOfByte2 = PacketCodec.parsePacket(arrayOfByte2);
            if (arrayOfByte2 != null)
            {
              if (PrintPP.isDebug)
              {
                StringBuilder localStringBuilder = new StringBuilder("the length of  0x03  the revdata is:");
                Log.e("UpdatePrinter", localStringBuilder.append(arrayOfByte2.length).append("，the revdata is:").append(toHexString(arrayOfByte2)).toString());
              }
              // PacketCodec.status is static and is written only by a successful parse, so it must
              // be checked right after parsePacket to reflect this reply.
              if (PacketCodec.getStatus() == 3)
              {
                // Each block is preceded by a 7-byte header: the type, the 4-byte big-endian block
                // index, and the 2-byte block length. A full block gives length bytes 1,0 and an
                // 88-byte block gives 0,88.
                byte[] arrayOfByte5 = new byte[7];
                arrayOfByte5[0] = paramFirmwareData.getType();
                j = 0;
                while (j < paramFirmwareData.getBlockCount())
                {
                  PacketCodec.writeInt(arrayOfByte5, 1, j);
                  byte[] arrayOfByte6 = paramFirmwareData.getBlock(j);
                  arrayOfByte5[5] = ((byte)(arrayOfByte6.length / 256));
                  arrayOfByte5[6] = ((byte)(arrayOfByte6.length % 256));
                  byte[] arrayOfByte4 = new byte[arrayOfByte6.length + 7];
                  for (int k = 0; k < 7; k++) {
                    arrayOfByte4[k] = arrayOfByte5[k];
                  }
                  for (int k = 0; k < arrayOfByte6.length; k++) {
                    arrayOfByte4[(k + 7)] = arrayOfByte6[k];
                  }
                  arrayOfByte2 = sendCommand((byte)4, arrayOfByte4);
                  if (arrayOfByte2 != null)
                  {
                    arrayOfByte2 = PacketCodec.parsePacket(arrayOfByte2);
                    if (arrayOfByte2 != null)
                    {
                      if (PrintPP.isDebug)
                      {
                        StringBuilder localStringBuilder = new StringBuilder("the length of  0x04  the revdata is:");
                        Log.e("UpdatePrinter", localStringBuilder.append(arrayOfByte2.length).append("，the revdata is:").append(toHexString(arrayOfByte2)).toString());
                      }
                      if (PacketCodec.getStatus() == 4)
                      {
                        Message localMessage = new Message();
                        // Progress is computed before j advances, so with 3 blocks the messages
                        // carry 0, 33 and 66.
                        this.progress = (j * 100 / paramFirmwareData.getBlockCount());
                        localMessage.what = 241;
                        localMessage.obj = Integer.valueOf(this.progress);
                        this.handler.sendMessage(localMessage);
                        j++;
                      }
                      else
                      {
                        this.handler.sendEmptyMessage(242);
                        this.running = false;
                        return 8;
                      }
                    }
                    else
                    {
                      this.running = false;
                      return 8;
                    }
                  }
                  else
                  {
                    this.running = false;
                    return 8;
                  }
                }
                // The same 9-byte type and address payload is rebuilt for the checksum query,
                // command 6.
                arrayOfByte1[0] = paramFirmwareData.getType();
                PacketCodec.writeInt(arrayOfByte1, 1, paramFirmwareData.getAddress());
                PacketCodec.writeInt(arrayOfByte1, 5, paramFirmwareData.getEndAddress());
                arrayOfByte2 = sendCommand((byte)6, arrayOfByte1);
                if (arrayOfByte2 != null)
                {
                  arrayOfByte2 = PacketCodec.parsePacket(arrayOfByte2);
                  if (arrayOfByte2 != null)
                  {
                    if (PrintPP.isDebug)
                    {
                      StringBuilder localStringBuilder = new StringBuilder("the length of  0x06  the revdata is:");
                      Log.e("UpdatePrinter", localStringBuilder.append(arrayOfByte2.length).append("，the revdata is:").append(toHexString(arrayOfByte2)).toString());
                    }
                    if (PacketCodec.getStatus() == 6)
                    {
                      // A non-zero first reply byte is treated as a failure and returns 9.
                      if (arrayOfByte2[0] != 0)
                      {
                        this.handler.sendEmptyMessage(242);
                        this.running = false;
                        return 9;
                      }
                      // Big-endian unsigned checksum reported by the printer
                      int m = 0;
                      // Reply bytes 1..4 are read as a big-endian unsigned value. For example, 00
                      // 00 01 2C gives 300, which is then compared with FirmwareData's additive
                      // checksum.
                      for (int k = 1; k <= 4; k++)
                      {
                        int n;
                        if (arrayOfByte2[k] < 0) {
                          n = arrayOfByte2[k] + 256;
                        } else {
                          n = arrayOfByte2[k];
                        }
                        m = (int)(m + n * (long)Math.pow(2.0D, 8 * (4 - k)));
                      }
                      if (paramFirmwareData.getChecksum() == m)
                      {
                        Log.e("UpdatePrinter", new StringBuilder("the check is success : the ud.getCheck ").append(paramFirmwareData.getChecksum()).append("the rchack is ").append(m).toString());
                        if (this.legacyMode == 1)
                        {
                          // The reply to 0x66 is only logged, and a missing or bad reply does not
                          // stop the update.
                          arrayOfByte2 = sendCommand((byte)102, arrayOfByte1);
                          if (arrayOfByte2 != null)
                          {
                            arrayOfByte2 = PacketCodec.parsePacket(arrayOfByte2);
                            if ((arrayOfByte2 != null) && (PrintPP.isDebug)) {
                              Log.e("UpdatePrinter", new StringBuilder("sendComm((byte) 0x66, sendbuf)").append(toHexString(arrayOfByte2)).toString());
                            }
                          }
                        }
                        // A closing command 2 must return status 2. After that, message 244 is
                        // posted and the final command is sent with its reply left unchecked.
                        arrayOfByte2 = sendEmptyCommand((byte)2);
                        if (arrayOfByte2 != null)
                        {
                          arrayOfByte2 = PacketCodec.parsePacket(arrayOfByte2);
                          if (arrayOfByte2 != null)
                          {
                            if (PrintPP.isDebug)
                            {
                              StringBuilder localStringBuilder = new StringBuilder("the length of  0x02  the revdata is:");
                              Log.e("UpdatePrinter", localStringBuilder.append(arrayOfByte2.length).append("，the revdata is:").append(toHexString(arrayOfByte2)).toString());
                            }
                            if (PacketCodec.getStatus() == 2)
                            {
                              byte b;
                              if (this.legacyMode == 1) {
                                b = 119;
                              } else {
                                b = 7;
                              }
                              this.handler.sendEmptyMessage(244);
                              this.progress = ((int)(this.progress + 0.01D));
                              sendEmptyCommand(b);
                              return 0;
                            }
                            this.handler.sendEmptyMessage(242);
                            this.running = false;
                            return 10;
                          }
                          this.running = false;
                          return 10;
                        }
                        this.running = false;
                        return 10;
                      }
                      // A mismatch logs both values and returns 9 without posting a Handler
                      // message. finishTransfer then clears running.
                      Log.e("UpdatePrinter", new StringBuilder("the check is fail : the ud.getCheck ").append(paramFirmwareData.getChecksum()).append("the rchack is ").append(m).toString());
                      return 9;
                    }
                    this.handler.sendEmptyMessage(242);
                    this.running = false;
                    return 9;
                  }
                  this.running = false;
                  return 9;
                }
                this.running = false;
                return 9;
              }
              this.handler.sendEmptyMessage(242);
              this.running = false;
              return 7;
            }
            if (PrintPP.isDebug) {
              Log.e("UpdatePrinter", "para = DataAnalyze isSuccess = false;");
            }
            this.running = false;
            return 7;
          }
          if (PrintPP.isDebug) {
            Log.e("UpdatePrinter", "revdata = sendComm isSuccess = false;");
          }
          this.running = false;
          return 7;
        }
        this.handler.sendEmptyMessage(242);
        this.running = false;
        return 6;
      }
      this.running = false;
      return 6;
    }
    this.running = false;
    return 6;
  }
  
  /**
   * Static entry point that UpdateTask uses to reach the private finishTransfer.
   */
  public static int completeUpdate(FirmwareUpdater paramFirmwareUpdater)
  {
    return paramFirmwareUpdater.finishTransfer();
  }
  
  /**
   * Formats each byte as two uppercase hex digits with a 0x prefix and a trailing comma. For
   * example, {10, -1} gives "0x0A,0xFF,", and an empty array gives "".
   */
  public static String toHexString(byte[] paramArrayOfByte)
  {
    String str2 = "";
    for (int i = 0; i < paramArrayOfByte.length; i++)
    {
      String str1 = Integer.toHexString(paramArrayOfByte[i] & 0xFF).toUpperCase();
      if (str1.length() == 1) {
        str1 = "0" + str1;
      }
      String str3 = "0x" + str1 + ",";
      str2 = str2 + str3;
    }
    return str2;
  }
  
  /**
   * Frames the whole payload with buildPacket, sends it, and returns whatever printer.read yields
   * within its 10000 limit. Callers treat null as no reply.
   */
  private byte[] sendCommand(byte paramByte, byte[] paramArrayOfByte)
  {
    paramArrayOfByte = PacketCodec.buildPacket(paramByte, paramArrayOfByte, paramArrayOfByte.length);
    this.printer.portSendCmd(paramArrayOfByte);
    // Only command 3 gets this 2-second pause before the read.
    if (paramByte == 3) {
      try
      {
        Thread.sleep(2000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
    }
    return this.printer.read(10000);
  }
  
  /**
   * Runs on the UpdateTask thread and logs the code from sendFirmware. It disconnects on both
   * paths, clears running on any non-zero code, and returns that code.
   */
  private int finishTransfer()
  {
    int i = sendFirmware(this.firmware);
    Log.e("UpdatePrinter", new StringBuilder("the err is").append(String.valueOf(i)).toString());
    if (i != 0)
    {
      this.printer.disconnect();
      this.running = false;
      return i;
    }
    this.printer.disconnect();
    return 0;
  }
  
  /**
   * Calls printer.flush before each command whose payload is empty, whose length bytes are 0,0.
   */
  private byte[] sendEmptyCommand(byte paramByte)
  {
    byte[] arrayOfByte = new byte[0];
    this.printer.flush();
    return sendCommand(paramByte, arrayOfByte);
  }
  
  public void startUpdate()
  {
    // A name containing any of the three markers selects the alternate start address and legacy
    // mode 1. Every other name uses the default address and mode 0.
    String str = this.printer.getBtName();
    if ((!str.contains("WelveVio_A8_")) && (!str.contains("WelveVio_A8+")) && (!str.contains("PRT1_")))
    {
      this.startAddress = 134250496;
      this.legacyMode = 0;
    }
    else
    {
      this.startAddress = 134404096;
      this.legacyMode = 1;
    }
    // With null data nothing is loaded, no thread starts and no message is posted.
    if (this.data != null)
    {
      this.firmware.setVersion("APP ");
      this.firmware.setModel("未知");
      this.firmware.setType((byte)0);
      // load always returns 0, so the worker thread starts whenever data is non-null.
      if (this.firmware.load(this.startAddress, this.data) == 0)
      {
        Thread localThread = new Thread(new UpdateTask(this));
        localThread.start();
      }
    }
  }
  
  /**
   * Sizes the result from File.length and copies each chunk read into it at the running offset j.
   * On an Exception the stream is closed and null is returned.
   */
  public byte[] readFile(String paramString)
  {
    File localFile = new File(paramString);
    int i = (int)localFile.length();
    byte[] arrayOfByte1 = new byte[i];
    byte[] arrayOfByte2 = new byte[(int)localFile.length()];
    InputStream localInputStream = null;
    try
    {
      localInputStream = new FileInputStream(paramString);
      int j = 0;
      for (;;)
      {
        int k = localInputStream.read(arrayOfByte1);
        if (k <= 0) {
          break;
        }
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, j, k);
        j += k;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      if (localInputStream != null) {
        try
        {
          localInputStream.close();
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
        }
      }
      return null;
    }
    catch (Throwable localThrowable)
    {
      if (localInputStream != null) {
        try
        {
          localInputStream.close();
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
          return null;
        }
      }
      throw localThrowable;
    }
    try
    {
      localInputStream.close();
      return arrayOfByte2;
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      return null;
    }
  }
}
