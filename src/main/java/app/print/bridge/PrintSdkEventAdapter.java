/*
 * Passes OnPrintSdkListener callbacks to a shared PrintSdk, updating its devInfo, printing flag
 * and off-paper setting. Device-info callbacks do nothing while devInfo is null. The BLE name
 * callback completes the connection by applying devInfo and reporting success.
 */
package app.print.bridge;

import com.welmelio.print.PrintSdk;
import com.welmelio.print.listener.OnPrintSdkListener;
import com.welmelio.print.model.DevInfo;
import com.welmelio.print.model.OperteType;
import com.welmelio.print.model.PrintPorgress;
import com.welmelio.print.util.DevUtils;

public class PrintSdkEventAdapter implements OnPrintSdkListener {

    public final PrintSdk sdk;

    public PrintSdkEventAdapter(PrintSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onCloseCover() {
        sdk.onDeviceCloseCover();
    }

    @Override
    public void onOutPaper() {
        sdk.onDeviceOutPaper();
    }

    @Override
    public void onLowVal() {

    }

    @Override
    public void onOverHeat() {
        sdk.onDeviceOverHeat();
    }

    @Override
    public void ondisConnected() {
        sdk.onDisConnect();
        // The SDK is notified of the disconnect first, then the printing flag is cleared.
        PrintSdk.setPrintingFlag(sdk, false);
    }

    @Override
    public void onGetBattery(int battery) {
        if (sdk.devInfo != null) {
            sdk.devInfo.setBattery(battery);
            sdk.onDevInfoCallBack(sdk.context, sdk.devInfo);
        }
    }

    @Override
    public void onGetPrinterVer(String printerVer) {
        if (sdk.devInfo != null) {
            // The version is stored without a callback; it is reported with the next SN or battery
            // update.
            sdk.devInfo.setVersion(printerVer);
        }
    }

    @Override
    public void onGetSN(String sn) {
        if (sdk.devInfo != null) {
            sdk.devInfo.setSn(sn);
            sdk.onDevInfoCallBack(sdk.context, sdk.devInfo);
        }
    }

    @Override
    public void onGetBLEName(String bleName) {
        if (sdk.devInfo == null) {
            return;
        }
        // Only names starting with "WelveVio" replace the stored name. Any other name keeps the
        // current one, which is still copied to nameTwo and reported as a successful connection.
        if (bleName.startsWith("WelveVio")) {
            sdk.devInfo.setName(bleName);
            // A device saved under the same address supplies the off-paper value; if none is
            // found, the value from the current devInfo is used.
            DevInfo devInfo = DevUtils.getDevice(sdk.context, sdk.devInfo.getAddress());
            if (devInfo != null) {
                PrintSdk.setOffPaperFor(sdk, devInfo.getOffBack());
            } else {
                PrintSdk.setOffPaperFor(sdk, sdk.devInfo.getOffBack());
            }
        }
        sdk.devInfo.setNameTwo(sdk.devInfo.getName());
        sdk.applyDevInfo(sdk.devInfo);
        sdk.onConnectResult(true, sdk.devInfo);
    }

    @Override
    public void onPrintComplete() {
        // The flag is cleared before onPrintOver, so code run from that callback sees printing as
        // finished.
        PrintSdk.setPrintingFlag(sdk, false);
        sdk.onPrintOver();
    }

    @Override
    public void onPrintProgress(int printIndex, float progress_index) {
        sdk.onPrintProgress(new PrintPorgress(printIndex, progress_index));
    }

    @Override
    public void onOpenCover() {
        // As with the A3 printer, only a label print clears the printing flag when the cover
        // opens.
        if (sdk.operationType == OperteType.OPETATE_PRINT_LABEL) {
            PrintSdk.setPrintingFlag(sdk, false);
        }
        sdk.onDeviceOpenCover();
    }
}
