// Stand-in for the StatusBarCompat library (com.githang.statusbar), written from the project's calls:
// sets the colour of the activity's status bar.
package com.githang.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The icons stay light or dark as they were, while the library also switches to dark icons
        // for a light colour.
        window.setStatusBarColor(color);
    }
}
