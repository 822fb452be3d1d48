/*
 * Shared activation gate for the static API classes: checkClient and clientCheckFailed both depend
 * only on ClientInfo.isAllowed(), and the latter also logs an error when it is false. setTestEnv
 * switches ApiClient debug mode.
 */
package com.lanlavo.sdk.client;

import android.util.Log;

import com.lanlavo.sdk.network.ApiClient;

class ApiBase {
    protected static boolean checkClient() {
        return isActivated();
    }

    protected static boolean clientCheckFailed() {
        boolean activated = isActivated();
        if (!activated) {
            Log.e("LANLAVO.Api", "client check failed!!!");
        }
        return !activated;
    }

    protected static boolean isActivated() {
        return ClientInfo.isAllowed();
    }

    public static void setTestEnv(boolean test) {
        ApiClient.setDebugMode(test);
    }
}
