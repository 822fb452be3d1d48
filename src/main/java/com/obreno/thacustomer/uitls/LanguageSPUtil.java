/*
 * Stores the user's chosen language as an int code in a private SharedPreferences file and maps
 * that code to a language tag. getInstance lazily creates one shared object with double-checked
 * locking, and the volatile field makes the finished instance visible to other threads. When
 * nothing has been saved, both readers fall back to code 1, so a fresh install reports Thai.
 */
package com.obreno.thacustomer.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * @Describe 语言选择辅助类，保存用户选择的语言
 */
public class LanguageSPUtil {
    private final String SP_NAME = "language_setting";
    private final String TAG_LANGUAGE = "language_select";
    private final SharedPreferences mSharedPreferences;
    /**
     * Only the Context passed to the first getInstance call is used; later calls return the same
     * object whatever context they pass.
     */
    private static volatile LanguageSPUtil instance;
    /**
     * No shown method assigns this field, so getSystemCurrentLocal returns Locale.ENGLISH.
     */
    private Locale systemCurrentLocal = Locale.ENGLISH;

    public LanguageSPUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void saveLanguage(int language) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(TAG_LANGUAGE, language);
        editor.apply();
    }

    public int getSelectLanguage() {
        return mSharedPreferences.getInt(TAG_LANGUAGE, 1);

    }

    // 1：泰语，2：英语，其他：中文
    public String getLanguage() {
        // Codes other than 1 and 2, such as 0 or 3, fall through to "zh"; for example, a saved 2
        // gives "en".
        int language = mSharedPreferences.getInt(TAG_LANGUAGE, 1);
        String languageStr = "zh";
        if (language == 1) {
            languageStr = "th";
        } else if (language == 2) {
            languageStr = "en";
        }
        return languageStr;
    }

    public Locale getSystemCurrentLocal() {
        return systemCurrentLocal;
    }

    /**
     * LanguageSPUtil单例对象获取方式
     *
     * @return
     */
    public static LanguageSPUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (LanguageSPUtil.class) {
                if (instance == null) {
                    instance = new LanguageSPUtil(context);
                }
            }
        }

        return instance;
    }


}
