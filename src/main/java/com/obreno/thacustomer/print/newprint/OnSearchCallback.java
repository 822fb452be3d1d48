/*
 * Receives the start, end and each found device of a Bluetooth scan.
 */
package com.obreno.thacustomer.print.newprint;

import android.bluetooth.BluetoothDevice;

public interface OnSearchCallback {
   void begin();//开始搜索
   void finish();//结束
   void searchForDevice(BluetoothDevice scanResult);//搜索到一个设备
}
