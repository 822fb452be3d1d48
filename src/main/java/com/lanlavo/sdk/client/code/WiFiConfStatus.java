/*
 * Wi-Fi configuration results: zero means success, and the negative values mark failure, with -2
 * set apart for a wrong password.
 */
package com.lanlavo.sdk.client.code;

public final class WiFiConfStatus {

    public final static int WiFi_Conf_Success = 0;

    /**
     * ====================================
     * ---小于0的问题表示错误---
     * ====================================
     **/
    public final static int WiFi_Conf_Failed_PwdError = -2;
    public final static int WiFi_Conf_Failed_Error = -1;


}
