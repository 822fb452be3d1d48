package com.obreno.thacustomer.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that tells its OnTextChangerListener of the text once typing has paused for the
 * delay (setDelayMillis, 500 ms unless set), so a lookup runs once per pause instead of per key.
 */
public class DelayedEditText extends AppCompatEditText {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long delayMillis = 500;
    private OnTextChangerListener onTextChangerListener;
    private final Runnable notifier = () -> {
        if (onTextChangerListener != null && getText() != null) {
            onTextChangerListener.onTextChanger(getText());
        }
    };

    public interface OnTextChangerListener {
        void onTextChanger(Editable editable);
    }

    public DelayedEditText(Context context) {
        this(context, null);
    }

    public DelayedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DelayedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(notifier);
                if (onTextChangerListener != null) {
                    handler.postDelayed(notifier, delayMillis);
                }
            }
        });
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setOnTextChangerListener(OnTextChangerListener listener) {
        this.onTextChangerListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(notifier);
        super.onDetachedFromWindow();
    }
}
