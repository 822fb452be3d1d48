/*
 * NestedScrollView that hides its Activity's soft keyboard when a touch ends no more than 200
 * pixels vertically from where it began. It uses the same down/up measurement as the dialog
 * variant, but takes the focused view and the input service from its own context.
 */
package com.obreno.thacustomer.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;

public class TouchScrollView extends NestedScrollView {
    private float downY = 0,upY = 0;
    private Boolean flag = false;
    public TouchScrollView(Context context) {
        super(context);
    }

    public TouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claiming the down event keeps the following up event coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                upY = ev.getY();
                Boolean isDrag = flag = compareFloat();
                if (!isDrag) {
                    // The context must be an Activity or this cast throws; the keyboard is hidden
                    // only while some view holds focus with a window token.
                    Activity activity = (Activity) getContext();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                break;
            default:
                break;

        }
        return super.onTouchEvent(ev);
    }

    /**
     * 比较避免点击时发生滑动
     */
    private Boolean compareFloat() {
        // Only vertical travel counts: a 300-pixel horizontal swipe with 10 pixels of vertical
        // movement is still treated as a tap.
        float floatValue = Math.abs(upY-downY);
        if (floatValue>200){
            return true;
        }else {
            return false;
        }
    }
}
