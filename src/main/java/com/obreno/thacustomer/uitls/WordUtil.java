/*
 * Capitalizes the first character of a string and each character that follows a delimiter, using
 * whitespace as the delimiter when none are given.
 */
package com.obreno.thacustomer.uitls;

import android.text.TextUtils;

public class WordUtil {

    public static String capitalize(String str) {
        return capitalize(str, (char[]) null);
    }

    public static String capitalize(String str, char... delimiters) {
        // Null delimiters become -1, which means whitespace. An empty delimiter array returns str
        // unchanged, as does a null or empty str.
        int delimLen = delimiters == null ? -1 : delimiters.length;
        if (TextUtils.isEmpty(str) || delimLen == 0) {
            return str;
        }
        char[] buffer = str.toCharArray();
        boolean capitalizeNext = true;
        // Only the first character after a run of delimiters changes, to title case, and all other
        // characters keep their case. Example: "hello wORLD" gives "Hello WORLD", and
        // capitalize("a-b", '-') gives "A-B".
        for (int i = 0; i < buffer.length; i++) {
            char ch = buffer[i];
            if (isDelimiter(ch, delimiters)) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        }
        return new String(buffer);
    }

    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }
        return false;
    }
}
