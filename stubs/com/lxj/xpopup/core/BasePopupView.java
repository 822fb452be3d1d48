// Stand-in for the XPopup library (com.lxj.xpopup), written from the project's calls: a popup whose
// content is the layout getImplLayoutId() names, inflated into this view on the first show (then
// onCreate runs once) and shown in a dialog until dismiss().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public boolean dismissOnTouchOutside = true;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Runs once, after the content is inflated: find the views and set their listeners here. */
    protected void onCreate() {
    }

    /** Places the dialog's window; a centred popup by default. */
    protected void placeWindow(Dialog dialog) {
    }

    public BasePopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            // A plain platform Dialog holds the popup, without the overlay, shadow or animation
            // the library shows.
            dialog = new Dialog(getContext());
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            placeWindow(dialog);
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
