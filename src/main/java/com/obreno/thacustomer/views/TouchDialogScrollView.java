/*
 * Scroll view for dialog content that hides the soft keyboard when the user taps rather than
 * drags. A down event records its Y position, and the matching up event measures the vertical
 * travel. Travel of 200 pixels or less counts as a tap. setDialog must be called first, since the
 * keyboard service and the focused view come from that dialog.
 */
package com.obreno.thacustomer.views;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

public class TouchDialogScrollView extends ScrollView {
    private float downY = 0,upY = 0;
    private Boolean flag = false;
    private Dialog dialog;

    public TouchDialogScrollView(Context context) {
        super(context);
    }

    public TouchDialogScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDialogScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Consuming the down event makes the view receive the rest of the gesture,
                // including the up event measured below; the down itself is not passed to the
                // ScrollView.
                return true;
            case MotionEvent.ACTION_UP:
                upY = ev.getY();
                Boolean isDrag = flag = compareFloat();
                if (dialog == null){
                    // Without a dialog the up event is consumed and no keyboard work is done.
                    return true;
                }
                if (!isDrag) {
                    InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only while some view in the dialog holds focus with a
                    // window token.
                    if (dialog.getCurrentFocus() != null && dialog.getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
        // Example: down at 100 and up at 250 gives 150, a tap; up at 350 gives 250, a drag.
        float floatValue = Math.abs(upY - downY);
        if (floatValue > 200) {
            return true;
        } else {
            return false;
        }
    }
}
