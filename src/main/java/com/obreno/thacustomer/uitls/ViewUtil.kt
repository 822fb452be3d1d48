/*
 * Resizes a view by rewriting its existing layout params.
 */
package com.obreno.thacustomer.uitls

import android.view.View

/** View size helpers. */
object ViewUtil {

    /** Sets the view's layout width and height (pixels or a LayoutParams constant); a null view is left alone. */
    @JvmStatic
    fun setViewLayoutParams(view: View?, width: Int, height: Int) {
        // A view that has no layout params yet is also left alone.
        val params = view?.layoutParams ?: return
        params.width = width
        params.height = height
        // Setting the params back requests a new layout; changing the fields alone would not.
        view.layoutParams = params
    }
}
