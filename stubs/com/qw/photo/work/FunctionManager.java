// Stand-in for the CoCo library (com.qw.photo.work), written from the project's calls (CoCo.kt): the
// photo functions' entry, bound to its host (an activity or a fragment of either kind). Nothing in the
// project calls a function on it, so it holds only its host.
package com.qw.photo.work;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class FunctionManager {
    private final Object host;

    private FunctionManager(Object host) {
        this.host = host;
    }

    public static FunctionManager create(Activity activity) {
        return new FunctionManager(activity);
    }

    public static FunctionManager create(Fragment fragment) {
        return new FunctionManager(fragment);
    }

    public static FunctionManager create(android.app.Fragment fragment) {
        return new FunctionManager(fragment);
    }
}
