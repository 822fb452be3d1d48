/*
 * Parses a device info string of comma-separated key:value pairs and keeps the values for the keys
 * PR, AN and SV in three fields, which otherwise keep their defaults. Each overload converts its
 * input to a String and hands it to the string version, and that version returns 1 for every
 * input.
 */
package com.welvevio.a3.firmware;

public class DeviceInfo2
{
    // 信息
    public String productName = "未知";
    public String authorName = "未知";
    public String softwareVersion = "未知";

    public int parseInfo(byte[] data)
    {
        // Decodes with the platform's default charset.
        String value = new String(data);

        return parseInfo(value);
    }

    public int parseInfo(String value)
    {
        String[] arr;
        arr = value.split(",");

        for (String it : arr)
        {
            String[] arr2;
            arr2 = it.split(":");
            // Only entries with exactly one colon count, so "SV:1.2" sets softwareVersion while
            // "SV:1:2" is ignored; a repeated key keeps its last value.
            if (arr2.length == 2)
            {
                if (arr2[0].equals("PR"))
                {
                    productName = arr2[1];
                }
                if (arr2[0].equals("AN"))
                {
                    authorName = arr2[1];
                }
                if (arr2[0].equals("SV"))
                {
                    softwareVersion = arr2[1];
                }
            }
        }

        return 1;
    }

    /**
     * Only the first len bytes are decoded.
     */
    public int parseInfo(byte[]  data, int len)
    {
        // Decodes bytes 0 to len-1 with the platform's default charset.
        String value = new String(data, 0, len);

        return parseInfo(value);
    }
}
