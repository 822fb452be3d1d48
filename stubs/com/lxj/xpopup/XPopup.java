// Stand-in for the XPopup library (com.lxj.xpopup), written from the project's calls: the builder that
// takes a custom popup view and its touch-outside setting and hands the popup back to be shown.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view the popup belongs to; a bottom popup shows at the bottom of the screen all the same. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            return popupView;
        }
    }
}
