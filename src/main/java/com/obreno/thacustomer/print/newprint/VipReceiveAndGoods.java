/*
 * Serializable holder for one recipient and the goods sent to them, with public mutable fields
 * that the label printer reads directly. Amounts, weight and codes are kept as String values, so
 * parsing and formatting happen where they are printed.
 */
package com.obreno.thacustomer.print.newprint;

import java.io.Serializable;

/**
 * 收件人及货物信息.
 */
public class VipReceiveAndGoods implements Serializable {

    public String orderNumber;//关键字段(专递邮件编号)
    /**
     * Compared with CC_CASH, PP_CASH and PP_PM to choose the payment text and the CC watermark on
     * a label.
     */
    public String paytype;//关键字段(支付方式)
    public String actualfee;//关键字段(实际费用)
    public String totalfee;//关键字段(合计运费)
    public String id;//关键参数
    public String piecesite;//派件站点
    public String code;//揽件单号.
    public String waybillCode;//运单号
    public String orderid;//订单id
    public String createordertime;//生成的单据的日期。

    /**
     * Boxed, so the Float fields stay null until set, unlike the int fields quantity, addinsurance
     * and savereceiver, which default to 0.
     */
    public Float dimensionh;//高度
    public Float dimensionl;//长度
    public Float dimensionw;//宽度
    public String insurance;//保价费
    /**
     * Parsed as an int for the COD watermark, where only a positive whole number draws it;
     * elsewhere it is formatted with digit grouping.
     */
    public String cod;//代收货款

    public String goodsname;//货物名称
    public String note;//备注
    public String receiveraddr;//收件人地址
    public String receivername;//收件人名称


    public String producttype;//产品类型

    public String weight;//重量(不包括计量单位).
    public Float itemvalue;//客户申报价值

    public int quantity;//件数

    public String sptype;//送货方式

    /**
     * Every new instance starts with this fixed source tag.
     */
    public String source = "VIP-APP-ANDROID";//来源

    public int addinsurance;//1表示保价


    public String receiverpostcode;//收件人邮政编码
    public String receiverprov;//收件人所在省份
    public String receivercity;//收件人所在城市

    public String receiverarea;//收件人所在地区
    public String receiverareacode;//收件人所在地区 代码
    public String receivermobile;//手机
    public String receiverphone;//收件人电话
    public int savereceiver;//是否新增收件人信息到收件人簿0或不传，新增；1不新增

    public String partsign;
    public String otherfee;
    public String transport;
    /**
     * Only the exact value "1" makes the COD amount and the PP_PM fee appear on the label.
     */
    public String showcost;


    /**
     * Leaves out sptype, source, partsign, otherfee, transport and showcost; null fields show as
     * null.
     */
    @Override
    public String toString() {
        return "VipReceiveAndGoods{" +
                "insurance=" + insurance +
                ", dimensionw=" + dimensionw +
                ", receiverphone='" + receiverphone + '\'' +
                ", receivermobile='" + receivermobile + '\'' +
                ", weight='" + weight + '\'' +
                ", receiverareacode='" + receiverareacode + '\'' +
                ", quantity=" + quantity +
                ", addinsurance=" + addinsurance +
                ", receiverpostcode='" + receiverpostcode + '\'' +
                ", producttype='" + producttype + '\'' +
                ", dimensionh=" + dimensionh +
                ", receiverprov='" + receiverprov + '\'' +
                ", receivercity='" + receivercity + '\'' +
                ", receiverarea='" + receiverarea + '\'' +
                ", savereceiver=" + savereceiver +
                ", dimensionl=" + dimensionl +
                ", itemvalue=" + itemvalue +
                ", receiveraddr='" + receiveraddr + '\'' +
                ", receivername='" + receivername + '\'' +
                ", goodsname='" + goodsname + '\'' +
                ", note='" + note + '\'' +
                ", cod='" + cod + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", paytype='" + paytype + '\'' +
                ", actualfee='" + actualfee + '\'' +
                ", totalfee='" + totalfee + '\'' +
                ", id='" + id + '\'' +
                ", piecesite='" + piecesite + '\'' +
                ", code='" + code + '\'' +
                ", waybillCode='" + waybillCode + '\'' +
                ", orderid='" + orderid + '\'' +
                ", createordertime='" + createordertime + '\'' +
                '}';
    }
}
