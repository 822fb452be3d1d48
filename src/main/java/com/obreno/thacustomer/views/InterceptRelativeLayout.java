package com.obreno.thacustomer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that, after setInterceptClick(true), takes every touch itself: its children
 * get none, and a tap goes to the layout's own click listener.
 */
public class InterceptRelativeLayout extends RelativeLayout {
    private boolean interceptClick;

    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptClick(boolean interceptClick) {
        this.interceptClick = interceptClick;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptClick || super.onInterceptTouchEvent(ev);
    }
}
