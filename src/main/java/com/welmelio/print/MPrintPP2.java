package com.welmelio.print;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.sdk.PrintPP;
import com.welmelio.print.listener.OnPrintSdkListener;
import com.welmelio.print.listener.OnSetThicknessListener;
import com.welmelio.print.model.DevInfo;
import com.welmelio.print.model.OperteType;
import com.welmelio.print.util.LogUtil;
import com.welvevio.a3.PrintPort;
import com.welvevio.a3.PrintPortA3;

import java.util.ArrayList;
import java.util.List;

import app.print.bridge.A3PrinterEventAdapter;
import app.print.bridge.PrintSdkEventAdapter;

/**
 * The app's printer: the serial facade PrintPP with its events going to a PrintSdk, which keeps
 * the job. Made once by getInstance(Context) when the printer is set up; the print calls then use
 * getInstance().
 */
public class MPrintPP2 extends PrintPP {
    public static volatile MPrintPP2 instance;

    public final PrintSdk sdk;
    public final OnPrintSdkListener listener;
    public int thicknessLevel = 1;

    public MPrintPP2(Context context, PrintSdk sdk, OnPrintSdkListener listener) {
        super(context, listener);
        this.sdk = sdk;
        this.listener = listener;
        sdk.printPP = this;
    }

    public static MPrintPP2 getInstance(Context context) {
        if (instance == null) {
            synchronized (MPrintPP2.class) {
                if (instance == null) {
                    PrintSdk sdk = new PrintSdk(context.getApplicationContext());
                    instance = new MPrintPP2(context.getApplicationContext(), sdk, new PrintSdkEventAdapter(sdk));
                    // the A3 port's handler needs this (the main) thread's looper; connect then uses it
                    PrintPort.getInstance(context.getApplicationContext(), new A3PrinterEventAdapter(sdk));
                }
            }
        }
        return instance;
    }

    public static MPrintPP2 getInstance() {
        return instance;
    }

    /**
     * An A3 printer (DevInfo.isA3Type) is connected through PrintPortA3, which checks the device
     * first; any other through the serial facade.
     */
    @Override
    public boolean connect(String name, String address) {
        sdk.devInfo = new DevInfo(name, address);
        if (sdk.devInfo.isA3Type()) {
            sdk.printPortA3 = new PrintPortA3(sdk.context, new A3PrinterEventAdapter(sdk));
            return sdk.printPortA3.connect(address, name);
        }
        sdk.printPortA3 = null;
        return super.connect(name, address);
    }

    /**
     * Prints the bitmap count times at the given thickness.
     */
    public void startPrintBitmap(int count, int thickness, Bitmap bitmap, OnSetThicknessListener thicknessListener) {
        List<Bitmap> one = new ArrayList<>();
        one.add(bitmap);
        sdk.operationType = OperteType.OPETATE_PRINT;
        sdk.pages = one;
        sdk.labelPages = null;
        sdk.printedIndex = 0;
        sdk.printIndex = count;
        thicknessLevel = thickness;
        sdk.setThickness(thickness, thicknessListener);
        start(count, one);
    }

    /**
     * Prints the set of label pages count times at the thickness last set.
     */
    public void startPrintBitmaps(int count, List<Bitmap> bitmaps, OnSetThicknessListener thicknessListener) {
        sdk.operationType = OperteType.OPETATE_PRINT_LABEL;
        sdk.labelPages = bitmaps;
        sdk.pages = null;
        sdk.printIndex = count;
        sdk.setThickness(thicknessLevel, thicknessListener);
        start(count, bitmaps);
    }

    /**
     * An A3 printer reports each page printed (A3PrinterEventAdapter sends the next); the serial
     * printer acknowledges each dot row, so its pages follow one another here.
     */
    private void start(int count, List<Bitmap> bitmaps) {
        if (sdk.printPortA3 != null) {
            if (sdk.operationType == OperteType.OPETATE_PRINT_LABEL) {
                sdk.printBitmapsAsync(count, bitmaps);
            } else {
                sdk.printBitmapAsync(count, bitmaps.get(0));
            }
            return;
        }
        PrintSdk.setPrintingFlag(sdk, true);
        for (int i = count; i > 0; i--) {
            for (Bitmap bitmap : bitmaps) {
                sdk.printPage(bitmap);
            }
            listener.onPrintProgress(i - 1, 100f);
        }
        listener.onPrintComplete();
    }

    @Override
    public void onConnected() {
        if (sdk.devInfo == null) {
            sdk.devInfo = new DevInfo(getBtName(), print.address);
        }
        listener.onConnected();
        listener.onGetBLEName(getBtName());
    }

    @Override
    public void onReceive(byte[] b) {
        LogUtil.e("onReceive: " + (b == null ? 0 : b.length) + " bytes");
    }

    @Override
    public void ondisConnected() {
        listener.ondisConnected();
    }
}
