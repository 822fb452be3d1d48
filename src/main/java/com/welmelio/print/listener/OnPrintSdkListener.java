package com.welmelio.print.listener;

import com.example.sdk.OnPrinterStatusListener;

/**
 * Events of a serial printer driven through MPrintPP2: its status frames and what the SDK learns
 * of the device and the print job.
 */
public interface OnPrintSdkListener extends OnPrinterStatusListener {
    void onConnected();

    void ondisConnected();

    void onGetBattery(int battery);

    void onGetPrinterVer(String printerVer);

    void onGetSN(String sn);

    void onGetBLEName(String bleName);

    void onPrintComplete();

    void onPrintProgress(int printIndex, float progress);
}
