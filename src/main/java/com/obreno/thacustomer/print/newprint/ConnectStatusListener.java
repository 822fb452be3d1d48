package com.obreno.thacustomer.print.newprint;

/**
 * Connection events of the printer that BluetoothService holds.
 */
public interface ConnectStatusListener {
    void onConnecting(String address);//正在连接

    void onConnected(String address);//已连接

    void onDisconnected();//已断开
}
