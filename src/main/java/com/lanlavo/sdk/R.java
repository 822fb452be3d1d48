package com.lanlavo.sdk;

/**
 * Contains compile time constants for the library.
 */
public final class R {

    private R() {
        // no instances
    }

    public static final class string {
        // Resource id of the app name string.
        public static final int app_name = 2131820695;

        private string() {
            // no instances
        }
    }
}
