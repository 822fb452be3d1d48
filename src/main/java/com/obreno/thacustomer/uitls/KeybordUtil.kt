/*
 * Hides the soft keyboard of an activity through InputMethodManager.
 */
package com.obreno.thacustomer.uitls

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Soft keyboard helpers. */
object KeybordUtil {

    /** Hides the soft keyboard of the activity's focused view, if it shows. */
    @JvmStatic
    fun closeKeybord(activity: Activity) {
        // When nothing has focus, the decor view supplies the window token instead. With no window
        // at all, nothing happens.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
