// Stand-in for the XPopup library (com.lxj.xpopup), written from the project's calls: a popup shown at
// the bottom of the screen, as wide as it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // The popup sits at the bottom with no swipe-down to dismiss, which the library's
            // bottom popup allows.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
