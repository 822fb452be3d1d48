/*
 * Static helpers shared by the packet code: little-endian conversions between ints and byte
 * arrays, byte array joining and copying, hex output, MD5 signing, time and version formatting, a
 * runtime permission check and a check of the host package name against a fixed list. getTypeCode
 * reads the packet type that PacketParser stores in PacketBuffer, so its answer follows the most
 * recent header seen. No helper keeps state of its own.
 */
package app.printer.protocol;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lanlavo.sdk.client.ClientInfo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BleUtils {

    /**
     * Maps the stored packet type back to the header byte that PacketParser.parseFrame recognises
     * for it: 0 gives 0x02, 1 gives 0x07 and 2 gives 0xA5; any other type gives -1.
     */
    public static int getTypeCode() {
        switch (PacketBuffer.getPacketType()) {
            case 0:
                return 0x02;
            case 1:
                return 0x07;
            case 2:
                return 0xA5;
        }
        return -1;
    }

    public static int readUnsignedShort(byte[] data, int offset) {
        // Little-endian, with the byte at offset as the low half: {0x10, 0x00} gives 16 and {0x34,
        // 0x12} gives 0x1234 (4660). Masking with 0xFF keeps the result in 0..65535; offset + 1
        // must lie inside the array.
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    public static String formatTime(long d, String timeFormat) {
        return new SimpleDateFormat(timeFormat, Locale.getDefault()).format(new Date(d));
    }

    public static String getLogTag(Class c) {
        // Keeps only the first character of the simple class name, so PacketBuffer gives a tag
        // ending in [P.class].
        return "LanlavoSDK --> [" + c.getSimpleName().substring(0, 1) + ".class]";
    }

    public static String md5Sign(String str, String slat) {
        byte[] secretBytes;
        // A non-empty slat is appended as an &slat= parameter before hashing; the bytes then come
        // from the platform default charset.
        if (!TextUtils.isEmpty(slat))
            str = str + "&slat=" + slat;

        secretBytes = str.getBytes();
        String md5encoded = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(secretBytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                int i = b & 0xff;
                String s = Integer.toHexString(i);
                // Pads single-digit values so each digest byte is two lowercase hex digits (0x0A
                // gives 0a), making a 32-character result.
                if (s.length() == 1) {
                    s = "0" + s;
                }
                sb.append(s);
            }
            md5encoded = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // 如果没有MD5算法会走此步骤
            e.printStackTrace();
        }
        // Stays empty if the MD5 algorithm is unavailable.
        return md5encoded;
    }

    public static String bytesToUtf8(byte[] data) {
        // Returns null both for null input and when the charset lookup fails.
        if (null == data) {
            return null;
        } else {
            String temp;
            try {
                temp = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("ERROR", "byte[]ToStr, UnsupportedEncodingException:" + e);
                return null;
            }
            return temp;
        }
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        Log.d("Permission", "--> SDK_INT: " + Build.VERSION.SDK_INT);
        boolean totalGranted = true;
        // Below API 23 there are no runtime permissions, so the result is true without any check;
        // an empty array also gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                Log.d("Permission", " --> checkSelfPermission: " + (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED));
                // The non-short-circuit &= checks and logs every permission even after one is
                // denied.
                totalGranted &= ContextCompat.checkSelfPermission(context, permission)
                        == PackageManager.PERMISSION_GRANTED;
                Log.d("Permission", "--> totalGranted & checkSelfPermission: " + totalGranted);
            }
        }
        return totalGranted;

    }

    /**
     * int 低16位转为小端字节数组
     */
    public static byte[] shortToBytes(int i) {
        byte[] targets = new byte[2];
        // Only the low 16 bits are kept, low byte first: 0x1234 gives {0x34, 0x12}, and 0x12345
        // gives {0x45, 0x23}.
        targets[0] = (byte) (i & 0xff);
        targets[1] = (byte) ((i >> 8) & 0xff);
        return targets;
    }

    public static byte[] toByteArray(List<Byte> list) {
        int len = list.size();
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // Unboxing a null element throws NullPointerException.
            bytes[i] = list.get(i);
        }
        return bytes;
    }

    public static byte[] copyRange(byte[] sources, int begin, int end) {
        // end is the count of bytes copied from begin and also the result length: copyRange(a, 2,
        // 3) returns a[2], a[3], a[4]. It throws if begin + end exceeds sources.length.
        byte[] bytes = new byte[end];
        System.arraycopy(sources, begin, bytes, 0, end);
        return bytes;
    }

    public static byte[] concat(byte[] first, byte[] second) {
        // When either side is null the other array itself is returned, not a copy; both null gives
        // null.
        if (first == null) return second;
        if (second == null) return first;
        byte[] b = new byte[first.length + second.length];
        System.arraycopy(first, 0, b, 0, first.length);
        System.arraycopy(second, 0, b, first.length, second.length);
        return b;
    }

    public static long currentTimeSeconds() {
        // Integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    public static String formatVersion(byte[] versions) {
        // Reads the first three bytes as signed values, so {1, 2, 3} gives V1.2.3.
        String target = (int) versions[0] + "." + (int) versions[1] + "." + (int) versions[2];
        return String.format(Locale.getDefault(), "V%1$s", target);
    }

    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        // Little-endian, low byte first: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
        src[0] = (byte) (value & 0xFF);
        src[1] = (byte) ((value >> 8) & 0xFF);
        src[2] = (byte) ((value >> 16) & 0xFF);
        src[3] = (byte) ((value >> 24) & 0xFF);
        return src;
    }

    public static String bytesToHex(byte[] b) {
        StringBuilder hex = new StringBuilder("");
        // Null and empty input both give an empty string.
        if (b == null || b.length <= 0) {
            return "";
        }
        for (byte bt : b) {
            int i = bt & 0xFF;
            String h = Integer.toHexString(i);
            // Pads single-digit bytes so each byte is two lowercase hex digits: 0x0A gives 0a.
            if (h.length() < 2) {
                hex.append(0);
            }
            hex.append(h);
        }
        return hex.toString();
    }


    public static boolean isAllowedPackage() {
        // True only when the client package name equals one of the five listed names; the name is
        // logged either way.
        switch (ClientInfo.getPackageName()) {
            case "com.lanlavo.app.factory":
            case "com.lanlavo.study":
            case "cn.lanlavo.mm":
            case "com.lanlavo.app.ble":
            case "com.lanlavo.app.bluetooth":
                Log.i("LanlavoSDK", "w：" + ClientInfo.getPackageName());
                return true;
            default:
                Log.i("LanlavoSDK", "pkgName：" + ClientInfo.getPackageName());
                return false;
        }
    }
}
