/*
 * Extends App only to reset one static field by reflection before App's own attachBaseContext
 * runs, so App's reads from LanguageSPUtil start from a null instance.
 */
package com.obreno.thacustomer.start;

import android.content.Context;

import com.obreno.thacustomer.App;
import com.obreno.thacustomer.uitls.LanguageSPUtil;

import java.lang.reflect.Field;

/**
 * The App as a new process starts it: LanguageSPUtil's singleton, which outlives Robolectric's App of each test
 * with the previous test's stored language, is cleared before the App reads it.
 */
public class NewProcessApp extends App {
    @Override
    protected void attachBaseContext(Context base) {
        try {
            // The field is looked up by the name "instance", so if that field is renamed, every
            // test using this App fails with IllegalStateException.
            Field instance = LanguageSPUtil.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so set ignores its object argument and null is passed.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.attachBaseContext(base);
    }
}
