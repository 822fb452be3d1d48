/*
 * Keeps one DevInfo per device address as Gson JSON in a private SharedPreferences file; saving
 * again to the same address replaces the earlier record.
 */
package com.welmelio.print.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welmelio.print.model.DevInfo;
import com.welmelio.print.sp.SPKey;

/**
 * Device records saved per Bluetooth address (key SPKey.DEV_MAC + address).
 */
public class DevUtils {
    private static final String PREFS = "welmelio_print";

    public static DevInfo getDevice(Context context, String address) {
        String json = prefs(context).getString(SPKey.DEV_MAC.getKey(address), null);
        // An address with no saved record gives null, not an empty DevInfo.
        return json == null ? null : new Gson().fromJson(json, DevInfo.class);
    }

    public static void saveDevice(Context context, DevInfo devInfo) {
        // apply() writes to disk in the background.
        prefs(context).edit().putString(SPKey.DEV_MAC.getKey(devInfo.getAddress()), new Gson().toJson(devInfo)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
