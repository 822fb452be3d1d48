package com.obreno.thacustomer.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that doesn't jump to the child taking focus (the screen scrolls itself where it
 * wants) and reports every scroll to its ScrollViewListener.
 */
public class NoAutoScrollViewWithPosition extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public interface ScrollViewListener {
        void onScrollChanged(NoAutoScrollViewWithPosition scrollView, int x, int y, int oldx, int oldy);
    }

    public NoAutoScrollViewWithPosition(Context context) {
        super(context);
    }

    public NoAutoScrollViewWithPosition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoAutoScrollViewWithPosition(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
