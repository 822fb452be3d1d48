/*
 * Extracts device info from a comma-separated list of KEY:value pairs. PR sets productName, AN
 * sets appVersion and SV sets softVersion, while other keys are ignored and fields not found keep
 * their previous values. The byte overloads decode to a String and delegate here.
 */
package com.example.sdk.PrinterUpdate;

public class InfoParser
{
  public String appVersion = "未知";
  public String productName = "未知";
  public String softVersion = "未知";
  
  /* Parses "KEY:value" pairs separated by commas. */
  public int parseInfo(String paramString)
  {
    String[] arrayOfString1 = paramString.split(",");
    for (int i = 0; i < arrayOfString1.length; i++)
    {
      String[] arrayOfString = arrayOfString1[i].split(":");
      // A part with no colon or with more than one colon, such as "SV:1:2", is skipped.
      if (arrayOfString.length == 2)
      {
        if (arrayOfString[0].equals("PR")) {
          this.productName = arrayOfString[1];
        }
        if (arrayOfString[0].equals("AN")) {
          this.appVersion = arrayOfString[1];
        }
        if (arrayOfString[0].equals("SV")) {
          this.softVersion = arrayOfString[1];
        }
      }
    }
    // The result is always 1, whatever the input.
    return 1;
  }
  
  public int parseInfo(byte[] paramArrayOfByte, int paramInt)
  {
    // Only the first paramInt bytes are decoded, with the platform default charset.
    return parseInfo(new String(paramArrayOfByte, 0, paramInt));
  }
  
  public int parseInfo(byte[] paramArrayOfByte)
  {
    return parseInfo(new String(paramArrayOfByte));
  }
}
