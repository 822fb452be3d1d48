/*
 * Print error codes from -10 to -13.
 */
package com.lanlavo.sdk.client.errcode;

public final class DevPrintStatus {

    /**
     * ====================================
     * ---打印---
     * ====================================
     **/

    /*1、没有打印内容*/
    public final static int No_Content = -10;
    /**
     * @deprecated 已经过时，现改为No_Content
     */
    @Deprecated
    public final static int NO_CONTENT = No_Content;

    /*2、蓝牙没有打开*/
    public final static int Bluetooth_Not_Open = -11;
    /**
     * @deprecated 已经过时，现改为Bluetooth_Not_Open
     */
    @Deprecated
    public final static int BLUETOOTH_NOT_OPEN = Bluetooth_Not_Open;


    /*3、设备已经断开链接*/
    public final static int Device_Disconnect = -12;
    /**
     * @deprecated 已经过时，现改为Device_Disconnect
     */
    @Deprecated
    public final static int DEVICE_DISCONNECT = Device_Disconnect;

    /*4、邦定失败*/
    public final static int Device_Bond_Error = -13;
}
