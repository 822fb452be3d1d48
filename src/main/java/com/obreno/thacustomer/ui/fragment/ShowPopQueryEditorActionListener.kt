/*
 * Lets the keyboard's search key run the same handling as tapping query, by calling its
 * performClick.
 */
package com.obreno.thacustomer.ui.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class ShowPopQueryEditorActionListener(private val query: TextView) :
    TextView.OnEditorActionListener {
    // The keyboard's search action triggers the query button
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes only the search action. Any other action returns false and keeps
        // its default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            query.performClick()
            true
        } else false
    }
}
