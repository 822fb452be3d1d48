/*
 * Turns each Message posted by the response reader into one call on the printer's callback, chosen
 * by msg.what, and pulls any payload from the message's Bundle under a fixed key. Codes 6 and 14
 * carry an int, codes 7 to 13 carry a string, and codes 1 to 4, 15, 16 and 17 carry nothing. Code
 * 5 and any other value fall through to the default and are dropped. The callback is fetched from
 * the printer again for every message, so whatever callback the printer holds at that moment
 * receives the event.
 */
package com.welvevio.a3;

import android.os.Bundle;
import android.os.Message;

public class CallbackHandler extends MyHandler{
    /**
     * Set once in the constructor; the same object supplies the callback for every message handled
     * here.
     */
    public final PrintPort printer;

    public CallbackHandler(PrintPort p){
        printer=p;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data ;
        // The numbering must match the what values that ResponseReader assigns, for example a
        // two-byte alert {0xFF, 3} becomes what 3 and ends in onOverHeat.
        switch (msg.what) {
            case 1:
                printer.getCallback().onOutPaper();
                break;
            case 2:
                printer.getCallback().onOpenCover();
                break;
            case 3:
                printer.getCallback().onOverHeat();
                break;
            case 4:
                printer.getCallback().onLowVal();
                break;
            case 6:
                // Bundle.getInt yields 0 when the key is absent, so a message without data reports
                // volume 0 rather than failing.
                data = msg.getData();
                int vol = data.getInt("vol");
                printer.getCallback().printerVol(vol);
                break;
            case 7:
                data = msg.getData();
                // The string cases read with getString, which yields null for a missing key, and
                // that null is passed straight to the callback.
                String btname = data .getString("btname");
                printer.getCallback().printerBTName(btname);
                break;
            case 8:
                data = msg.getData();
                String mac = data .getString("mac");
                printer.getCallback().printerMac(mac);
                break;
            case 9:
                data = msg.getData();
                String btVersion = data .getString("btVersion");
                printer.getCallback().printerBtVersion(btVersion);
                break;
            case 10:
                data = msg.getData();
                String fwVersion = data .getString("fwVersion");
                printer.getCallback().printerFramVer(fwVersion);
                break;
            case 11:
                data = msg.getData();
                String sn = data .getString("sn");
                printer.getCallback().printerSN(sn);
                break;
            case 12:
                data = msg.getData();
                String model = data .getString("model");
                printer.getCallback().printerModel(model);
                break;
            case 13:
                data = msg.getData();
                String status = data .getString("status");
                printer.getCallback().printerStatus(status);
                break;
            case 14:
                data = msg.getData();
                // The height arrives already combined from two bytes by the reader, for example
                // 300 from {0x01, 0x2C}.
                int LabelHeight = data .getInt("labelheight");
                printer.getCallback().labelHeight(LabelHeight);
                break;
            case 15:
                printer.getCallback().sendOver();
                break;
            case 16:
                printer.getCallback().printOver();
                break;
            case 17:
                printer.getCallback().setDensitySuccessful();
                break;
            default:
                break;
        }
    }
}
