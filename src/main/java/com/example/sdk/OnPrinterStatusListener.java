/*
 * BasePrinter receives this listener in its constructor and passes it on to PrintTransport.
 */
package com.example.sdk;

/**
 * Status frames of a serial printer (FF 01 to FF 05), handed on by StatusHandler.
 */
public interface OnPrinterStatusListener {
    void onOutPaper();

    void onOpenCover();

    void onOverHeat();

    void onLowVal();

    void onCloseCover();
}
