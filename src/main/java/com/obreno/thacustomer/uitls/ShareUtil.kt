/*
 * Offers plain text to other apps through an ACTION_SEND chooser.
 */
package com.obreno.thacustomer.uitls

import android.content.Context
import android.content.Intent

/** Shares text through the system chooser. */
object ShareUtil {

    @JvmStatic
    fun shareText(context: Context, text: String, title: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // createChooser makes the system show the picker every time, with title as its heading.
        context.startActivity(Intent.createChooser(intent, title))
    }
}
