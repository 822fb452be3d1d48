/*
 * Keeps a list of device-name strings for an abstract filter that also holds a device-found
 * listener for subclasses. The list is filled either from a fixed table chosen by an integer type
 * or from a caller's list. Both fillers clear the list first, so each call replaces the list
 * rather than adding to it. getDeviceNames returns the live list, so any change a caller makes to
 * it changes the filter.
 */
package app.device.filter;

import com.lanlavo.sdk.client.callback.printer.OnDevFoundListener;

import java.util.ArrayList;
import java.util.List;

public abstract class DeviceNameFilter {

     protected OnDevFoundListener  listener;
    protected List<String>  deviceNames =  new ArrayList<>();
    public  List<String> getDeviceNames(){
        return deviceNames;
    }
    /**
     * Replaces the list with the fixed set for pType. For example, 4 yields three names (those of
     * 0 plus the one of 1), and 6 is 4's set plus the one name of 5.
     */
    public void selectDeviceNames(int  pType){
        deviceNames.clear();

        switch (pType){
            case 0:
               deviceNames.add("MiaoMiaoJi");
                deviceNames.add("Lanlavo");
                break;
            case 1:
                deviceNames.add("Lanlavo_P2");
                break;
            case 2:
                deviceNames.add("Lanlavo_P2S");
                break;
            case 3:
                deviceNames.add("Lanlavo_C1");
                break;
            case 4:
                deviceNames.add("MiaoMiaoJi");
                deviceNames.add("Lanlavo");
                deviceNames.add("Lanlavo_P2");
                break;
            case 5:
                deviceNames.add("bang-S1");
    break;
            case 6:
                deviceNames.add("MiaoMiaoJi");
                deviceNames.add("Lanlavo");
                deviceNames.add("Lanlavo_P2");
                deviceNames.add("bang-S1");
                break;
            // Case 9 is case 7's eight names followed by the name from case 5. The order of the
            // cases does not matter because each case ends with break.
            case 9:
                deviceNames.add("MiaoMiaoJi");
                deviceNames.add("Lanlavo");
                deviceNames.add("Lanlavo_P2");
                deviceNames.add("Lanlavo_C1");
                deviceNames.add("Lanlavo_P2S");
                deviceNames.add("Lanlavo_D1");
                deviceNames.add("Lanlavo_P3");
                deviceNames.add("Lanlavo_P3 Pro");
                deviceNames.add("bang-S1");
                break;
            case 7:
                deviceNames.add("MiaoMiaoJi");
                deviceNames.add("Lanlavo");
                deviceNames.add("Lanlavo_P2");
                deviceNames.add("Lanlavo_C1");
                deviceNames.add("Lanlavo_P2S");
                deviceNames.add("Lanlavo_D1");
                deviceNames.add("Lanlavo_P3");
                deviceNames.add("Lanlavo_P3 Pro");
                break;
            // Any unmatched type, such as 8 or a negative value, leaves the list empty because it
            // was cleared above.
            default:
                break;
        }
    }

    /**
     * Copies the entries into the existing list instead of keeping pNames, so later changes to
     * pNames do not reach the filter. A null pNames makes addAll throw after the list has already
     * been cleared.
     */
    public  void  setDeviceNames(List<String> pNames){
        deviceNames.clear();
        deviceNames.addAll(pNames);
    }
}
