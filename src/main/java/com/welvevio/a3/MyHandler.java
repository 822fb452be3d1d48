/*
 * Handler subclass that adds no handling of its own, so every message goes through Handler's
 * default handleMessage.
 */
package com.welvevio.a3;

import android.os.Handler;
import android.os.Message;

public class MyHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
