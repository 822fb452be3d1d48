/*
 * PrintPPAdapter calls this once per request, with the two-byte reply decoded high byte first.
 */
package com.example.sdk;

/**
 * Told the label height the printer measured.
 */
public interface OnGetHeightListener {
    void ongetLabelSuccess(int height);
}
