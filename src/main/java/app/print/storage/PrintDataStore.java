/*
 * Writes strings to a private SharedPreferences file and decodes a hex string that uses letter
 * substitutions back into text.
 */
package app.print.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrintDataStore {

    public static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences("ileadtekprintdata", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply() saves the change in the background and does not report success or failure.
        editor.apply();
    }

    public static String hexToString(String hex) {
        String kkk = "X";
        // X, Y, Z and L are mapped to the hex digits 6, 7, A and C before parsing; as
        // single-letter regex patterns they match literally.
        String mMac = hex.replaceAll(kkk, "6");
        String kk = "Y";
        mMac = mMac.replaceAll(kk, "7");
        String k = "Z";
        mMac = mMac.replaceAll(k, "A");
        String k0 = "L";
        mMac = mMac.replaceAll(k0, "C");

        String hexString = "0123456789ABCDEF";
        char[] hexs = mMac.toCharArray();
        // Each pair of characters becomes one byte. An odd final character is dropped, so a
        // 5-character input gives 2 bytes.
        byte[] bytes = new byte[mMac.length() / 2];
        int n;

        for (int i = 0; i < bytes.length; i++) {
            // A character that is not an uppercase hex digit makes indexOf return -1, and that
            // negative value is carried into the masked byte.
            n = hexString.indexOf(hexs[2 * i]) * 16;
            n += hexString.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xff);
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }
}
