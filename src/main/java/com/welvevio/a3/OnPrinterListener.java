package com.welvevio.a3;

/**
 * Events of an A3 printer: the connection (PrintPort), the status frames and the query replies
 * that CallbackHandler hands on from ResponseReader.
 */
public interface OnPrinterListener {
    void onConnected();

    void ondisConnected();

    void onOutPaper();

    void onOpenCover();

    void onOverHeat();

    void onLowVal();

    void printerVol(int vol);

    void printerBTName(String btName);

    void printerMac(String mac);

    void printerBtVersion(String btVersion);

    void printerFramVer(String fwVersion);

    void printerSN(String sn);

    void printerModel(String model);

    void printerStatus(String status);

    void labelHeight(int height);

    void sendOver();

    void printOver();

    void setDensitySuccessful();
}
