package com.obreno.thacustomer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of a given width and colour between items: HORIZONTAL (0) to the right of each item,
 * VERTICAL (1) under each item, BOTH (2) as a grid.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int BOTH = 2;

    private final int orientation;
    private final int dividerWidth;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int dividerWidth, int dividerColor) {
        this.orientation = orientation;
        this.dividerWidth = dividerWidth;
        paint.setColor(dividerColor);
    }

    private boolean right() {
        return orientation == HORIZONTAL || orientation == BOTH;
    }

    private boolean bottom() {
        return orientation == VERTICAL || orientation == BOTH;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, right() ? dividerWidth : 0, bottom() ? dividerWidth : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (right()) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth,
                        child.getBottom() + (bottom() ? dividerWidth : 0), paint);
            }
            if (bottom()) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + dividerWidth, paint);
            }
        }
    }
}
