/*
 * Builds a title-less Dialog from an inflated layout with a transparent window background. The
 * content view and both cancel flags come from the Builder. The constructor is private, so build()
 * is the only way to make one. view must be called first, because setContentView needs the
 * inflated layout.
 */
package com.obreno.thacustomer.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog showing one layout, made with its Builder: view(layout), whether a touch outside and
 * the back key close it, then build(). The layout's views are found with findViewById.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context);
        // Must come before setContentView, since requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.view);
        Window window = getWindow();
        if (window != null) {
            // The layout draws its own background and corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // setCancelable(false) stops both the back key and outside touches from closing the
        // dialog.
        setCanceledOnTouchOutside(builder.cancelTouchout);
        setCancelable(builder.cancelable);
    }

    public static final class Builder {
        private final Context context;
        private View view;
        /**
         * By default a touch outside does not close the dialog, but the back key does.
         */
        private boolean cancelTouchout;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int layoutResId) {
            // Inflated with no parent, so the root's own layout_width and layout_height are not
            // applied.
            this.view = LayoutInflater.from(context).inflate(layoutResId, null);
            return this;
        }

        public Builder cancelTouchout(boolean cancel) {
            this.cancelTouchout = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
