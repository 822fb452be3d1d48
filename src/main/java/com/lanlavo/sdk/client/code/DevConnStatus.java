/*
 * Integer codes for Bluetooth connection, bonding and QR-code binding events, all of them negative
 * and distinct from one another.
 */
package com.lanlavo.sdk.client.code;

/**
 * Holds only constants; since every value differs, callers can branch on them in a switch without
 * collisions.
 */
public final class DevConnStatus {

    /**
     * ====================================
     * ---邦定扫码状态---
     * ====================================
     **/
    public final static int Dev_Print_Conn_QRcode = -20;

    /**
     * ====================================
     * ---广播接受状态---
     * ====================================
     **/

    /*1、手机蓝牙已打开*/
    public final static int Mobile_Bluetooth_On = -24;

    /*2、手机蓝牙已关闭*/
    public final static int Mobile_Bluetooth_Off = -23;

    /*3、手机跟设备已经连接*/
    public final static int Action_ACL_Connected = -21;

    /*4、手机跟设备已经断开*/
    public final static int Action_ACL_Disconnected = -22;

    /*5、手机跟设备连接之中*/
    public final static int Action_State_Connecting = -25;

    /*6、手机跟设备连接状态改变*/
    public final static int Action_Connection_State_Changed = -27;

    /**
     * ====================================
     * ---邦定状态---
     * ====================================
     **/
    public final static int Dev_Bond_Error = -29;

    /**
     * ====================================
     * ---设备信息不存在---
     * ====================================
     **/
    public final static int Dev_BluetoothDevice_IsNull = -28;


}
