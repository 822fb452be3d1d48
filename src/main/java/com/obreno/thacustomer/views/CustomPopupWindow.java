/*
 * Wraps a PopupWindow around an inflated layout, sized by its Builder and made focusable. A
 * transparent background is set so that outside touches reach it. getItemView looks up children in
 * the same content view the popup shows.
 */
package com.obreno.thacustomer.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup showing one layout, made with its Builder: the layout, its width and height (pixels or
 * a LayoutParams constant), whether a touch outside closes it, then build(). The layout's views
 * are found with getItemView.
 */
public class CustomPopupWindow extends PopupWindow {
    private final View contentView;

    private CustomPopupWindow(Builder builder) {
        // The last argument makes the popup focusable, so it takes key input and the back key
        // closes it.
        super(builder.contentView, builder.width, builder.height, true);
        // Kept so getItemView can search it. It is null unless setContentView was called on the
        // Builder.
        this.contentView = builder.contentView;
        setOutsideTouchable(builder.outsideTouchable);
        // Touches outside only reach the popup when it has a background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public View getItemView(int viewId) {
        return contentView.findViewById(viewId);
    }

    public static final class Builder {
        private final Context context;
        private View contentView;
        /**
         * WRAP_CONTENT unless set. Values are pixels or LayoutParams constants, such as
         * MATCH_PARENT for the full width.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutResId) {
            // With no parent the root's own size attributes are dropped, and the Builder's width
            // and height size the popup instead.
            this.contentView = LayoutInflater.from(context).inflate(layoutResId, null);
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
