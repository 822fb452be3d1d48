/*
 * Serializable request body for creating an order. Its public mutable fields describe the sender
 * and how the parcel is handed over, and receiverInfos holds one VipReceiveAndGoods entry per
 * receiver. Callers fill the fields directly, nothing here checks them, and toString renders every
 * field in declaration order.
 */
package com.obreno.thacustomer.print.newprint;

import java.io.Serializable;
import java.util.List;

public class VipReqCreatOrder implements Serializable {
    public String sendername;
    public String createordertime;
    public String isdropoff;
    public String senderprov;
    public String sendercity;
    public String senderarea;
    /**
     * This is an int, so it reads 0 until it is set, whereas the String fields stay null.
     */
    public int savesender;
    public String senderpostcode;
    public String senderphone;
    public String sendermobile;
    //取件地区码
    public int senderareacode;
    //送件方式
    public String dropofftype;
    public String senderaddr;
    public String sprinterremark;//Customer Remarks
    public List<VipReceiveAndGoods> receiverInfos;

    @Override
    public String toString() {
        // Strings are quoted and numbers are not. receiverInfos is appended through the list's own
        // toString, so each receiver's text depends on VipReceiveAndGoods.toString, and a null
        // field or list prints as null.
        return "VipReqCreatOrder{" +
            "sendername='" + sendername + '\'' +
            ", createordertime='" + createordertime + '\'' +
            ", isdropoff='" + isdropoff + '\'' +
            ", senderprov='" + senderprov + '\'' +
            ", sendercity='" + sendercity + '\'' +
            ", senderarea='" + senderarea + '\'' +
            ", savesender=" + savesender +
            ", senderpostcode='" + senderpostcode + '\'' +
            ", senderphone='" + senderphone + '\'' +
            ", sendermobile='" + sendermobile + '\'' +
            ", senderareacode=" + senderareacode +
            ", dropofftype='" + dropofftype + '\'' +
            ", senderaddr='" + senderaddr + '\'' +
            ", sprinterremark='" + sprinterremark + '\'' +
            ", receiverInfos=" + receiverInfos +
            '}';
    }
}
