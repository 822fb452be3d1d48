package com.obreno.thacustomer.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The floating button of the waybill track screen, shown while it has something to act on.
 */
public class MyFloatButton extends FloatingActionButton {

    public MyFloatButton(Context context) {
        super(context);
    }

    public MyFloatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFloatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
