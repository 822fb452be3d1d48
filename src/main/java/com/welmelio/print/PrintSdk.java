package com.welmelio.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.sdk.OnGetHeightListener;
import com.example.sdk.PrintPP;
import com.welmelio.print.listener.OnSetThicknessListener;
import com.welmelio.print.model.DevInfo;
import com.welmelio.print.model.OperteType;
import com.welmelio.print.model.PrintPorgress;
import com.welmelio.print.util.DevUtils;
import com.welmelio.print.util.LogUtil;
import com.welvevio.a3.PrintPortA3;

import java.util.List;

/**
 * State of the printer the app prints to: the connected device, its last status and the job in
 * progress. An A3 printer is driven through printPortA3 (its events come back through
 * A3PrinterEventAdapter), any other through the serial facade printPP (PrintSdkEventAdapter).
 */
public class PrintSdk {
    /** Message what of the pending thickness request; it fails when this comes first. */
    public static final int MSG_THICKNESS_TIMEOUT = 1;
    public static final long THICKNESS_TIMEOUT_MS = 3000;

    public Context context;
    public DevInfo devInfo;
    public OperteType operationType = OperteType.OPETATE_NONE;
    public PrintPortA3 printPortA3;
    public PrintPP printPP;

    /** Pages (or copies of the label set) still to print, and the page of pages printed next. */
    public int printIndex;
    public int printedIndex;
    public Bitmap lastBitmap;
    public List<Bitmap> pages;
    public List<Bitmap> labelPages;
    public PrintPorgress progress;

    public boolean printing;
    public boolean connected;
    public int status;
    public int offPaper;

    public OnGetHeightListener heightListener;
    public OnSetThicknessListener thicknessListener;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_THICKNESS_TIMEOUT && thicknessListener != null) {
                thicknessListener.onSetThickness(false, "thickness not set");
                thicknessListener = null;
            }
        }
    };

    public PrintSdk(Context context) {
        this.context = context;
    }

    public static void setPrintingFlag(PrintSdk sdk, boolean printing) {
        sdk.printing = printing;
    }

    public static void setOffPaperFor(PrintSdk sdk, int offBack) {
        sdk.offPaper = offBack;
    }

    /**
     * Sets the thickness. An A3 printer answers it (setDensitySuccessful); without an answer
     * within THICKNESS_TIMEOUT_MS the listener is told it failed. The serial printer sends no
     * answer, and its listener is not called.
     */
    public void setThickness(int thickness, OnSetThicknessListener listener) {
        if (printPortA3 != null) {
            thicknessListener = listener;
            handler.removeMessages(MSG_THICKNESS_TIMEOUT);
            handler.sendEmptyMessageDelayed(MSG_THICKNESS_TIMEOUT, THICKNESS_TIMEOUT_MS);
            printPortA3.setThickness(thickness);
        } else if (printPP != null) {
            printPP.setThickness(thickness);
        }
    }

    public void printBitmapAsync(final int count, final Bitmap bitmap) {
        printing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                printPage(bitmap);
            }
        }).start();
    }

    public void printBitmapsAsync(final int count, final List<Bitmap> bitmaps) {
        printing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Bitmap bitmap : bitmaps) {
                    printPage(bitmap);
                }
            }
        }).start();
    }

    /**
     * One page: on an A3 printer a form with the bitmap at 0,0; on the serial printer its dot rows.
     */
    public void printPage(Bitmap bitmap) {
        lastBitmap = bitmap;
        if (printPortA3 != null) {
            printPortA3.pageSetup(bitmap.getWidth(), bitmap.getHeight());
            printPortA3.drawGraphic(0, 0, bitmap.getWidth(), bitmap.getHeight(), bitmap);
            printPortA3.print(0, 1);
        } else if (printPP != null) {
            printPP.printBitmap(bitmap, 1);
        }
    }

    public void onDeviceConnected() {
        connected = true;
    }

    public void onConnectResult(boolean success, DevInfo devInfo) {
        connected = success;
        status = success ? DevInfo.STATUS_CONNECT_SUCCESS : DevInfo.STATUS_DIS_CONNECT;
        LogUtil.e("onConnectResult: " + success + ", " + devInfo);
    }

    public void onDisConnect() {
        connected = false;
        status = DevInfo.STATUS_DIS_CONNECT;
    }

    public void onDeviceOpenCover() {
        status = DevInfo.STATUS_OPENCOVER;
    }

    public void onDeviceCloseCover() {
        status = DevInfo.STATUS_CLOSE_OVER;
    }

    public void onDeviceOutPaper() {
        status = DevInfo.STATUS_OUT_PAPER;
    }

    public void onDeviceOverHeat() {
        status = DevInfo.STATUS_OVER_HEAT;
    }

    public void onPrintProgress(PrintPorgress progress) {
        this.progress = progress;
    }

    public void onPrintOver() {
        printing = false;
        operationType = OperteType.OPETATE_NONE;
    }

    public void applyDevInfo(DevInfo devInfo) {
        this.devInfo = devInfo;
    }

    /**
     * Saves the device record, so that the next connect to this address finds it.
     */
    public void onDevInfoCallBack(Context context, DevInfo devInfo) {
        if (devInfo != null && devInfo.getAddress() != null) {
            DevUtils.saveDevice(context, devInfo);
        }
    }
}
