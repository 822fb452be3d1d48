/*
 * Copies text to the system clipboard, reads the first clip item back as a String, and clears the
 * clipboard, all through the clipboard service of App.instance. Exceptions while writing or
 * clearing are caught and printed, and reads return an empty string instead of null.
 */
package com.obreno.thacustomer.uitls;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obreno.thacustomer.App;

/**
 * <p>Description: 剪贴板工具类.</p>
 */
public class UtilClipBoard {

    public static void copy(String content) {
        // Null or empty content copies nothing.
        if (!TextUtils.isEmpty(content)) {
            try {
                ClipboardManager cmb = (ClipboardManager) App.instance
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // setText stores the trimmed text, but the setPrimaryClip call right after
                // replaces it, so the clipboard ends up holding the untrimmed content as a
                // plain-text clip with a null label.
                cmb.setText(content.trim());
                cmb.setPrimaryClip(ClipData.newPlainText(null, content));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获得剪贴板中内容
     */
    public static String getClipContent() {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            ClipData clipData = cmb.getPrimaryClip();
            // A missing clip or a null ClipData returns "".
            if (!cmb.hasPrimaryClip() || clipData == null) {
                return "";
            }

            // Only the first item is read, and any further items are ignored.
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence content = "";
            if (item != null) {
                content = item.getText();
            }

            // A null item or empty text returns ""; otherwise the text is converted with
            // String.valueOf.
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            String contentStr = String.valueOf(content);
            if (!TextUtils.isEmpty(contentStr)) {
                return contentStr;
            }
        }
        return "";
    }

    public static void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                // clearPrimaryClip exists from API 28 (P). Older versions instead set the current
                // clip again and then call setText(null).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    clipboardManager.clearPrimaryClip();
                } else {
                    clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                    clipboardManager.setText(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
