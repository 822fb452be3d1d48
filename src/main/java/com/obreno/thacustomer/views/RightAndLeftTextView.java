package com.obreno.thacustomer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with a label on the left (android:text of the layout) and a value on the right
 * (setRightText).
 */
public class RightAndLeftTextView extends LinearLayout {
    private final TextView leftText;
    private final TextView rightText;

    public RightAndLeftTextView(Context context) {
        this(context, null);
    }

    public RightAndLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftText = new TextView(context);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.END);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftText.setText(a.getText(0));
        a.recycle();
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }
}
