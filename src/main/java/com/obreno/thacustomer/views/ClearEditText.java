/*
 * Keeps the end compound drawable in step with focus and text. The icon shows while the field is
 * focused and not empty, and is removed otherwise. Releasing a tap inside the icon's area clears
 * the text. The icon is the layout's end drawable if one is set, else a platform icon sized from
 * the text size. focusedNow tells the text watcher whether to react.
 */
package com.obreno.thacustomer.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear button at its end, shown while it has focus and holds text. Tapping
 * the button empties the field and tells the OnClearButtonListener.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * The icon is kept here because the visible slot is set to null while hidden.
     */
    private Drawable clearDrawable;
    private boolean focusedNow;
    private OnClearButtonListener onClearButtonListener;

    public interface OnClearButtonListener {
        void clear();
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the end slot of the relative drawables, which come in the order start, top,
        // end, bottom.
        Drawable[] drawables = getCompoundDrawablesRelative();
        if (drawables[2] != null) {
            clearDrawable = drawables[2];
        } else {
            // setCompoundDrawablesRelative uses a drawable's bounds as they are, so the fallback
            // icon's bounds are set explicitly.
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // A square 1.2 times the text size: 40 px text gives a 48 px icon.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // Hidden at first; it appears only once the field is focused and has text.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while unfocused, for example from code, does not show the icon.
                if (focusedNow) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        focusedNow = focused;
        // Losing focus always hides the icon, even when there is text.
        setClearIconVisible(focused && length() > 0);
    }

    public void setOnClearButtonListener(OnClearButtonListener listener) {
        this.onClearButtonListener = listener;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot changes; the other three are put back as they were.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger up, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The total padding includes the drawable and its padding. So the hit area runs from
            // here to the right padding, where the end slot sits in left-to-right text.
            int iconStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                // While focused, the watcher then hides the icon because the field is now empty.
                setText("");
                if (onClearButtonListener != null) {
                    onClearButtonListener.clear();
                }
                // The touch is consumed, so the field does not also handle it as a tap in the
                // text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
