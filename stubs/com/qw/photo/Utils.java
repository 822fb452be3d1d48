// Stand-in for the CoCo library's helpers (com.qw.photo), written from the project's calls (CoCo.kt):
// whether an activity can still host work (exists, not finishing, not destroyed).
package com.qw.photo;

import android.app.Activity;

public class Utils {

    public static boolean isActivityAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
