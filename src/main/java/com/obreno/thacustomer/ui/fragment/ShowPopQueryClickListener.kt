/*
 * Forwards a click to query through performClick, so its own click handling runs.
 */
package com.obreno.thacustomer.ui.fragment

import android.view.View
import android.widget.TextView

internal class ShowPopQueryClickListener(private val query: TextView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        query.performClick()
    }

}
