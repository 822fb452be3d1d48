/*
 * Touch listener that tells the parent not to intercept on DOWN and MOVE, then allows interception
 * again on UP.
 */
package com.obreno.thacustomer.ui.activity

import android.view.MotionEvent
import android.view.View

// Keeps the parent from intercepting touches while the view is being dragged.
internal object ApplyClaimActivityTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN)
            v.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_MOVE)
            v.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_UP)
            v.parent.requestDisallowInterceptTouchEvent(false)
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
