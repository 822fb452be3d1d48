/*
 * getItemOffsets reserves a strip beside each list child, and onDraw paints exactly that strip,
 * one direction per instance.
 */
package com.obreno.thacustomer.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid lines of the home menu, one direction per decoration: 0 draws a 1 dp line to the
 * right of each cell, 1 draws one under each cell.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private static final int LINE_COLOR = 0xFFE5E5E5;
    private final int orientation;
    private final int lineWidth;
    private final Paint paint = new Paint();

    public MyItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        // The screen density rounded to whole pixels, never below 1. For example, density 2.75
        // gives 3 px, 0.75 gives 1, and a null context gives 1.
        this.lineWidth = Math.max(1, Math.round(density));
        paint.setColor(LINE_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than 0 is treated as 1.
        if (orientation == 0) {
            outRect.set(0, 0, lineWidth, 0);
        } else {
            outRect.set(0, 0, 0, lineWidth);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // Paints the reserved strip just right of the child, from the child's top to its
                // bottom, for every child including the last one in a row.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + lineWidth, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + lineWidth, paint);
            }
        }
    }
}
