/*
 * Turns A3 printer callbacks into calls on a shared PrintSdk and reads and writes that SDK's
 * public fields directly. A multi-page print runs as a countdown: each printOver lowers
 * printIndex, and while pages remain it starts the next async print. Device info is fetched as a
 * chain. The name callback requests the version, the version callback requests the SN, and the SN
 * callback requests the battery level and reports devInfo.
 */
package app.print.bridge;

import android.text.TextUtils;

import com.welmelio.print.PrintSdk;
import com.welmelio.print.model.OperteType;
import com.welmelio.print.model.PrintPorgress;
import com.welmelio.print.util.LogUtil;
import com.welvevio.a3.OnPrinterListener;

public class A3PrinterEventAdapter implements OnPrinterListener {

    public final PrintSdk sdk;

    public A3PrinterEventAdapter(PrintSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onConnected() {
        sdk.onDeviceConnected();
    }

    @Override
    public void onOpenCover() {
        // The printing flag is cleared only when the cover opens during a label print; for other
        // operation types it stays set.
        if (sdk.operationType == OperteType.OPETATE_PRINT_LABEL) {
            PrintSdk.setPrintingFlag(sdk, false);
        }
        sdk.onDeviceOpenCover();
    }

    @Override
    public void ondisConnected() {
        sdk.onDisConnect();
        PrintSdk.setPrintingFlag(sdk, false);
    }

    @Override
    public void onOutPaper() {
        sdk.onDeviceOutPaper();
    }

    @Override
    public void onOverHeat() {
        sdk.onDeviceOverHeat();
    }

    @Override
    public void onLowVal() {
    }

    @Override
    public void sendOver() {
    }

    @Override
    public void printOver() {
        PrintSdk.setPrintingFlag(sdk, false);
        // printIndex counts the prints still to go. With 3 queued, the first printOver leaves 2
        // and starts the next print; when it reaches 0 the else branch ends the job.
        sdk.printIndex--;

        LogUtil.e("printOver: a3PrintCount = " + sdk.printIndex + ",a3Bitmap = " + (sdk.lastBitmap == null ? "a3Bitmap == null" : "a3Bitmap isRecycled ? " + sdk.lastBitmap.isRecycled()));

        sdk.onPrintProgress(new PrintPorgress(sdk.printIndex, 100f));
        if (sdk.printIndex > 0) {
            LogUtil.e("printOver");
            // Label pages take priority over plain pages whenever both lists are non-empty.
            if (sdk.labelPages != null && sdk.labelPages.size() > 0) {
                sdk.printBitmapsAsync(sdk.printIndex, sdk.labelPages);
            } else if (sdk.pages != null && sdk.pages.size() > 0) {
                // The plain page is chosen by printedIndex, which this method does not advance; it
                // only resets it to 0 at the end.
                sdk.lastBitmap = sdk.pages.get(sdk.printedIndex);
                // A null or recycled page stops the chain without calling onPrintOver.
                if (sdk.lastBitmap == null || sdk.lastBitmap.isRecycled()) {
                    LogUtil.e("bitmaps == null || bitmaps.size() == 0");
                } else {
                    sdk.printBitmapAsync(sdk.printIndex, sdk.lastBitmap);
                }
            }
        } else {//最后一张打完
            // printedIndex is reset before onPrintOver so that the next job starts from the first
            // page.
            sdk.printedIndex = 0;
            sdk.onPrintOver();
        }
    }

    @Override
    public void printerBTName(String printerBTName) {
        // A null or empty name skips the devInfo update and the connect result, but the version is
        // still requested.
        if (!TextUtils.isEmpty(printerBTName)) {
            // Only names starting with "WelveVio" replace the stored name; any other name keeps
            // the current one.
            if (printerBTName.startsWith("WelveVio")) {
                sdk.devInfo.setName(printerBTName);
            }
            sdk.devInfo.setNameTwo(sdk.devInfo.getName());
            sdk.applyDevInfo(sdk.devInfo);
            sdk.onConnectResult(true, sdk.devInfo);
        }
        if (sdk.printPortA3 != null) {
            sdk.printPortA3.getPrinterVersion();
        }
    }

    @Override
    public void printerVol(int printBatteryVol) {
        sdk.devInfo.setBattery(printBatteryVol);
        sdk.onDevInfoCallBack(sdk.context, sdk.devInfo);
    }

    @Override
    public void printerModel(String printerModel) {
        // Continues the info chain by requesting the firmware version.
        sdk.printPortA3.getPrinterVersion();
    }

    @Override
    public void printerFramVer(String printerFramVer) {
        sdk.devInfo.setVersion(printerFramVer);
        if (sdk.printPortA3 != null) {
            sdk.printPortA3.getPrinterSN();
        }
    }

    @Override
    public void printerBtVersion(String printerBtVersion) {
    }

    @Override
    public void printerSN(String printerSN) {
        sdk.devInfo.setSn(printerSN);
        if (sdk.printPortA3 != null) {
            sdk.printPortA3.getPrinterBatteryVol();
            // devInfo is reported here only when the port exists; printerVol reports it again once
            // the battery level arrives.
            sdk.onDevInfoCallBack(sdk.context, sdk.devInfo);
        }
    }

    @Override
    public void printerMac(String printerMac) {
    }

    @Override
    public void printerStatus(String printerStatus) {

    }

    @Override
    public void labelHeight(int height) {
        // Heights of zero or less are ignored.
        if (sdk.heightListener != null && height > 0) {
            sdk.heightListener.ongetLabelSuccess(height);
        }
    }

    @Override
    public void setDensitySuccessful() {
        LogUtil.e(("A3 setDensitySuccessful 浓度设置成功"));
        // Removes any pending message with what 1 from the SDK handler before the result is
        // reported.
        sdk.handler.removeMessages(1);
        if (null != sdk.thicknessListener) {
            sdk.thicknessListener.onSetThickness(true, "浓度设置成功");
            // The listener is cleared after use, so each density request is acknowledged only
            // once.
            sdk.thicknessListener = null;
        }
    }
}
