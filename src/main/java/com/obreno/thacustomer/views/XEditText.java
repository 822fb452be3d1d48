package com.obreno.thacustomer.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The delayed search field of the address books: a DelayedEditText under the name those screens
 * use.
 */
public class XEditText extends DelayedEditText {

    public interface OnTextChangerListener extends DelayedEditText.OnTextChangerListener {
    }

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
