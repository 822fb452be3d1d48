/*
 * Maps the language number stored by LanguageSPUtil to a Locale. setLocal wraps a context in a new
 * configuration, while setApplicationLanguage updates the application's resources in place.
 * saveSelectLanguage stores before it applies, so setLocal reads the new value.
 */
package com.obreno.thacustomer.uitls

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the language chosen in LanguageSPUtil (1 Thai, 2 English, other Chinese) to a context.
 */
object LocalManageUtil {

    /** The locale of the stored choice. */
    @JvmStatic
    fun getSetLanguageLocale(context: Context): Locale {
        // Any value other than 1 or 2 falls through to Simplified Chinese.
        return when (LanguageSPUtil.getInstance(context).selectLanguage) {
            1 -> Locale("th")
            2 -> Locale.ENGLISH
            else -> Locale.SIMPLIFIED_CHINESE
        }
    }

    @JvmStatic
    fun saveSelectLanguage(context: Context, select: Int) {
        LanguageSPUtil.getInstance(context).saveLanguage(select)
        // The returned context is dropped, so the lasting effects here are the stored value and
        // the new default locale.
        setLocal(context)
    }

    /** Returns a context whose resources use the stored language (and sets it as the default locale). */
    @JvmStatic
    fun setLocal(context: Context): Context {
        val locale = getSetLanguageLocale(context)
        // Also changes the JVM default locale, which formatters built without an explicit locale
        // then follow.
        Locale.setDefault(locale)
        // A copy, so the passed-in context's own configuration stays untouched.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // Only the returned context carries the language. Callers must use the result, for example
        // as the base context.
        return context.createConfigurationContext(configuration)
    }

    /** Applies the stored language to the application's own resources, which the system's configuration resets. */
    @JvmStatic
    fun setApplicationLanguage(context: Context) {
        val resources = context.applicationContext.resources
        // Changes the live configuration object and pushes it back through updateConfiguration.
        val configuration = resources.configuration
        configuration.setLocale(getSetLanguageLocale(context))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
