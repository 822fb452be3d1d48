/*
 * Lays out waybill labels and sends them to a BluetoothPrinter as drawing calls. The constructor
 * decodes three bitmaps from app resources. printViOrder then walks order.receiverInfos and, for
 * each recipient, sets the page size and stores that recipient and its waybill code in the shared
 * fields vipReceiveAndGoods and billcode. It then calls the three section painters, which read
 * those fields and so must run after they are set. Positions are written in millimetres and turned
 * into printer dots by setSize at 8 dots per millimetre, with raw dot offsets sometimes added on
 * top; small helpers format money, mask phones, trim names and wrap long text into fixed-width
 * lines before drawing.
 */
package com.obreno.thacustomer.print.newprint;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.obreno.thacustomer.R;

import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * @describe:打印样式
 */
public class ThPrintStyle {
    private BluetoothPrinter zpSDK;//打印机的实例
    private Context mContext;
    public String SelectedBDAddress;//传递的mac 地址
    public static BluetoothAdapter myBluetoothAdapter=null;
    /**
     * Source of the sender fields and of receiverInfos, the list printViOrder walks.
     */
    private VipReqCreatOrder order; // 运单实体
    private final Bitmap senderBmp; // 发件人图片
    private final Bitmap logoBmp; // logo图片
    private final Bitmap logoBmp2; // logo图片
    /**
     * Current recipient's waybill code; it and vipReceiveAndGoods are overwritten on each pass of
     * printViOrder and read by the painters instead of being passed as arguments.
     */
    private String billcode;
    private VipReceiveAndGoods vipReceiveAndGoods;
    /**
     * Millimetre offsets added before setSize in printYueNanNum3, so textY + 131 lands at 132 mm,
     * which is 1056 dots.
     */
    int textX = 2;
    int textY = 1;
    /**
     * 创立一个标签样式
     *
     * @param order 物流信息
     * @param zpSDK 打印机实例
     */
    public ThPrintStyle(VipReqCreatOrder order, BluetoothPrinter zpSDK, Context mContext) {
        this.order = order;
        this.zpSDK = zpSDK;
        this.mContext = mContext;
        // Each bitmap is decoded once here, through the deprecated BitmapDrawable(InputStream)
        // constructor, and reused for every label this instance prints.
        @SuppressWarnings("deprecation")
        InputStream is = this.mContext.getResources().openRawResource(R.mipmap.location_print);
        senderBmp = new BitmapDrawable(is).getBitmap();

        InputStream isLogo = this.mContext.getResources().openRawResource(R.mipmap.print_brc);
        logoBmp = new BitmapDrawable(isLogo).getBitmap();

        InputStream isLogo2 = this.mContext.getResources().openRawResource(R.mipmap.pic_hd);
        logoBmp2=new BitmapDrawable(isLogo2).getBitmap();
    }

    /**
     * 打印运单
     */
    public void printViOrder() {
        // 设置标签宽度和高度(dot,200dpi 1mm=8dot)
        for (int i = 0; i < order.receiverInfos.size(); i++) {
            // Page is 75 mm by 180 mm less 4 dots, that is 600 by 1436 dots, and is set again at
            // the start of each recipient's drawing calls.
            zpSDK.pageSetup(setSize(75), setSize(90*2)-4);
            // These two assignments must come before the painters, which read the recipient only
            // through the fields.
            vipReceiveAndGoods=order.receiverInfos.get(i);
            billcode=vipReceiveAndGoods.waybillCode;
            printYueNanNum1();
            printYueNanNum2();
            printYueNanNum3();
            mContext.getResources().openRawResource(R.mipmap.pic_hd);
            // printerStatus runs on a new BluetoothPrinter built from the context, not on zpSDK,
            // once after each recipient's three sections.
            new BluetoothPrinter(mContext).printerStatus();
        }

    }

    /**
     * Draws the upper section: a fixed barcode and text, sender and receiver blocks, a boxed row
     * of weight, service and COD values, a fee summary, a QR code, a logo and the transport text
     * when present. Y positions below the 9 mm rule are built by adding dot offsets to 80 dots (10
     * mm). For example, the box row text sits at 80 + 24 + 20 + 25 + 43 = 192 dots, between the
     * rules at 184 and 224 dots, and the QR code sits at 190 dots.
     */
    private void printYueNanNum1() {
        //1毫米8个像素点
        zpSDK.drawBarCode(setSize(29), setSize(0), "JT123456789", 1, false, 2, 45);//画一维码
        zpSDK.drawText(setSize(30), setSize(6), "JT123456789", 2, 0, 0, false, false);//画文本
        zpSDK.drawLine(1, setSize(0), setSize(9), setSize(71), setSize(9), true);//画直线
/*发件人*/
        zpSDK.drawGraphic(setSize(1), setSize(10), setSize(0), setSize(0), senderBmp);


        zpSDK.DrawVietnamText(setSize(6) , setSize(10), order.sendername, 18, false, false, false);
        // Sender address and city are joined with '|' and wrapped at 33 characters a line, up to
        // four lines, starting 24 dots below the sender name.
        viMorePrintText1(setSize(6), setSize(10)+24,  order.senderaddr + "|" + order.sendercity, 33, 18, false, false, false);
/*收件人*/
        drawVietnamText(setSize(6) , setSize(10)+24+20, vipReceiveAndGoods.receivername, 18, false, false, false);
        viMorePrintText1(setSize(6),setSize(10)+24+20+25,vipReceiveAndGoods.receiveraddr+"|"+vipReceiveAndGoods.receiverphone,33,18,false,false,false);
/* 小框框*/
        drawVietnamText(setSize(2), setSize(10)+24+20+25+43, "18KG", 18, false, false, false);//一毫米=8个像素点
        zpSDK.drawLine(1, setSize(11), setSize(23), setSize(11), setSize(28), true);//画直线
        drawVietnamText(setSize(12), setSize(10)+24+20+25+43, "EZ", 16, false, false, false);//一毫米=8个像素点
        zpSDK.drawLine(1, setSize(16), setSize(23), setSize(16), setSize(28), true);//画直线
        // Rules at 23 mm and 28 mm (184 and 224 dots) bound the box row, and the vertical lines at
        // 11, 16, 34 and 53 mm split it into cells.
        zpSDK.drawLine(1, setSize(0), setSize(23), setSize(71), setSize(23), true);//画直线
        zpSDK.drawLine(1, setSize(0), setSize(28), setSize(53), setSize(28), true);//画直线
        drawVietnamText(setSize(19), setSize(10)+24+20+25+43, "abcdefghijk", 16, false, false, false);//一毫米=8个像素点
        zpSDK.drawLine(1, setSize(34), setSize(23), setSize(34), setSize(38), true);//画直线
        drawVietnamText(setSize(37), setSize(10)+24+20+25+43, "COD:10 THB", 16, false, false, false);//一毫米=8个像素点
        zpSDK.drawLine(1, setSize(53), setSize(23), setSize(53), setSize(38), true);//画直线

/*默认显示合计运费*/
        drawVietnamText(setSize(2), setSize(10)+24+20+25+43+41, "abcdefghijk:0     Sub Total:0", 16, false, false, false);//一毫米=8个像素点
        drawVietnamText(setSize(2), setSize(10)+24+20+25+43+41+22, "AAAAAAAAAAA:0     VAT 7%:0", 16, false, false, false);//一毫米=8个像素点
        drawVietnamText(setSize(2), setSize(10)+24+20+25+43+41+22+22, "abcdefghijk:0    Total:0.1", 16, false, false, false);//一毫米=8个像素点
        drawVietnamText(setSize(36), setSize(10)+24+20+25+43+41, "poiuyyttrrr", 16, false, false, false);//一毫米=8个像素点
        drawVietnamText(setSize(37), setSize(10)+24+20+25+43+41+22, "280.1  THB", 16, false, false, false);//一毫米=8个像素点
        drawVietnamText(setSize(36), setSize(10)+24+20+25+43+41+22+22, "mnbvccxx", 16, false, false, false);//一毫米=8个像素点

/*二维码和logo*/
        zpSDK.drawQrCode(setSize(55), setSize(10)+24+20+25+41, "JT123456122", 10, 6, 0);
        zpSDK.drawGraphic(setSize(0), setSize(10)+24+20+25+43+41+22+22+20, 0, 0, logoBmp);

        if (!TextUtils.isEmpty(vipReceiveAndGoods.transport)) {
            drawVietnamText(setSize(57), setSize(36), vipReceiveAndGoods.transport, 44, false, true, false);
        }
    }


    /**
     * 格式化运费数据
     */
    private String getRMB(String totalfee) {
        // Groups the integer part of an amount with DecimalFormat and keeps the fraction only when
        // it is not zero. For example, 12345.50 becomes 12,345.50, while 1000.00 loses its .00 and
        // becomes 1,000. Null or empty input, or an integer part that Long.parseLong rejects,
        // returns the empty string.
        String result = "";
        if (totalfee != null  && totalfee.length() > 0) {
            try {
                String isDecimal = "";
                if (totalfee.indexOf(".") != -1) {
                    isDecimal = totalfee.substring(totalfee.indexOf("."), totalfee.length());
                    try {
                        if (Double.parseDouble(isDecimal) == 0) {
                            isDecimal = "";
                        }
                    } catch (Exception e) {
                    }
                    totalfee = totalfee.substring(0, totalfee.indexOf("."));
                }
                long l = Long.parseLong(totalfee);
                DecimalFormat df = new DecimalFormat("#,###");
                result = df.format(l);
                // A '.' used as the grouping separator by the default locale becomes ',' before
                // the kept fraction is appended, so the fraction's own dot survives.
                result = result.replace(".", ",") + isDecimal;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 处理接收地市级
     */
    private String getReceiverDistrict() {
        // Keeps the part of receiverarea before the first '-', so A-B-C gives A. A '-' at index 0
        // is not cut, and null or empty values are returned as they are.
        String remove = vipReceiveAndGoods.receiverarea;
        if (remove != null && remove.length() > 0) {
            if (remove.indexOf("-") > 0) {
                remove = remove.substring(0, remove.indexOf("-"));
            }

        }
        return remove;
    }

    private void printYueNanNum2() {
        // Second logo at x 1 mm, y 200 mm (8 and 1600 dots), with zero passed for the two size
        // arguments, as in the other drawGraphic calls here.
        zpSDK.drawGraphic(setSize(1), setSize(200), setSize(0), setSize(0), logoBmp2);
    }

    /**
     * Draws the lower section: the waybill code as a barcode and as text, then rows between
     * full-width rules at 132, 137, 148, 154, 160 and 166 mm. The rows hold the sender, the
     * receiver with a masked phone, the address, goods name, weight, fees, COD and payment. Labels
     * go at textX mm in the left column and at textX + 35 mm in the right one, beside the vertical
     * rule drawn at 35 mm from 154 to 174 mm.
     */
    private void printYueNanNum3() {
        /*模板2*/
        //1毫米8个像素点
        zpSDK.drawBarCode(setSize(10), setSize(120), billcode, 1, false, 4, 70);//画一维码
        zpSDK.drawText(setSize(25), setSize(129), billcode, 2, 0, 0, false, false);//画文本

        zpSDK.drawLine(1, setSize(0), setSize(132), setSize(71), setSize(132), true);//画直线

        /*******************************寄件人*********************************/
        drawVietnamText(setSize(textX + 0), setSize(textY + 131), order.sendername, 24, false, false, false);

        drawVietnamText(setSize(40), setSize(131 + textY), checkPhone(order.senderphone), 24, false, false, false);
        zpSDK.drawLine(1, setSize(0), setSize(137), setSize(71), setSize(137), true);//画直线

        /*********************收件人******************************/
        drawVietnamText(setSize(1), setSize(137), vipReceiveAndGoods.receivername, 24, false, false, false);
        drawVietnamText(setSize(40), setSize(137), checkPhone(vipReceiveAndGoods.receiverphone), 24, false, false, false);

        // Receiver address, city and province are joined with '|' into at most 84 characters,
        // printed as two 42-character lines.
        viMorePrintText3(setSize(1), setSize(141) - 4,
                vipReceiveAndGoods.receiveraddr + "|" + vipReceiveAndGoods.receivercity + "|" + vipReceiveAndGoods.receiverprov,
                42, 24, false, false, false);
        zpSDK.drawLine(1, setSize(0), setSize(148), setSize(71), setSize(148), true);//画直线
        zpSDK.DrawVietnamText(setSize(textX + 0), setSize(textY + 148), "Nội dung hàng hóa", 24, false, false, false);
        drawVietnamText(setSize(37), setSize(148 + textY), setGoodsName(), 24, false, false, false);
        zpSDK.drawLine(1, setSize(0), setSize(154), setSize(71), setSize(154), true);//画直线

        zpSDK.drawLine(1, setSize(35), setSize(154), setSize(35), setSize(174), true);//画直线


        zpSDK.DrawVietnamText(setSize(textX + 0), setSize(textY + 154), "TL tính phí", 24, false, false, false);
        drawVietnamText(setSize(25), setSize(textY + 154), vipReceiveAndGoods.weight, 24, false, false, false);

        zpSDK.DrawVietnamText(setSize(textX + 35), setSize(154 + textY), "Phí ngoại thành xa", 24, false, false, false);
        zpSDK.drawLine(1, setSize(0), setSize(160), setSize(71), setSize(160), true);//画直线


        zpSDK.DrawVietnamText(setSize(textX + 0), setSize(textY + 160), "Phí bảo hiểm", 24, false, false, false);
        // insurance + "" turns a null insurance into the text null, which getRMB cannot parse, so
        // an empty string is returned and nothing is drawn.
        drawVietnamText(setSize(22), setSize(textY + 160), getRMB(vipReceiveAndGoods.insurance+""), 24, false, false, false);

        zpSDK.DrawVietnamText(setSize(textX + 35), setSize(textY + 160), "Khác", 24, false, false, false);
        drawVietnamText(setSize(55), setSize(160 + textY), getRMB(vipReceiveAndGoods.otherfee), 24, false, false, false);
        zpSDK.drawLine(1, setSize(0), setSize(166), setSize(71), setSize(166), true);//画直线

        zpSDK.DrawVietnamText(setSize(textX + 0), setSize(textY + 166), "Tiền thu hộ", 24, false, false, false);
        // The COD amount is printed only when showcost is exactly "1"; the label beside it is
        // printed either way.
        if (!TextUtils.isEmpty(vipReceiveAndGoods.showcost) && "1".equals(vipReceiveAndGoods.showcost)) {
            drawVietnamText(setSize(textX + 0), setSize(171), getRMB(vipReceiveAndGoods.cod), 24, false, true, false);
        }


        zpSDK.DrawVietnamText(setSize(textX + 35), setSize(166 + textY), "PTTT / Tổng cước phí", 24, false, false, false);
        // Passing 3 selects the branches of getPaytypeAndTotalfreight that append the fee for
        // PP_CASH and, when showcost is "1", for PP_PM.
        drawVietnamText(setSize(35 + textX), setSize(171), getPaytypeAndTotalfreight(3), 24, false, false, false);

    }


    /**
     * 处理货物标题的长度
     */
    private String setGoodsName() {
        // Keeps the first 20 characters of the goods name; null is returned unchanged and then
        // skipped by drawVietnamText.
        String goodsName = vipReceiveAndGoods.goodsname;
        if (goodsName != null) {
            if (goodsName.length() > 20) {
                goodsName = goodsName.substring(0, 20);
            }
        }
        return goodsName;
    }

    /**
     * 隐藏号码，只显示后四位
     */
    private String checkPhone(String receiverPhone) {
        // Replaces every character except the last four with '*', so 0912345678 becomes
        // ******5678. Null, empty or values of four characters or fewer come back unchanged.
        String phone = receiverPhone;
        if (!TextUtils.isEmpty(phone) && phone.length() > 4) {
            StringBuffer buffer;
            buffer = new StringBuffer();
            //隐藏电话号码显示
            for (int i = 0; i < phone.length() - 4; i++) {
                buffer.append("*");
            }
            phone = buffer.append(phone.substring(phone.length() - 4)).toString();
        }
        return phone;
    }

    /**
     * 越南文多行打印（最多四行）
     * @param textX 位置：X点
     * @param textY 位置：Y点
     * @param vipStr 多行打印的内容
     * @param SPEC 每行打印的字数
     * @param FONT 字体大小
     * @param Bold 字体是否加粗
     * @param Italic 字体是否倾斜
     * @param underline 字体是否下划线
     */
    private void viMorePrintText1(int textX, int textY, String vipStr, int SPEC, int FONT, boolean Bold, boolean Italic, boolean underline) {
        if (vipStr == null || vipStr.length() == 0) {
            return;
        }
        /*最大能显示的长度是SPEC*4*/
            if (vipStr.length() > SPEC * 4) {
                // Text past SPEC * 4 characters (132 when SPEC is 33) is dropped, not wrapped.
                vipStr = vipStr.substring(0, SPEC * 4);
            }
               if (vipStr.length() > SPEC * 3) {
                   String first = vipStr.substring(0, SPEC);
                   String second = vipStr.substring(SPEC, SPEC * 2);
                   String three = vipStr.substring(SPEC * 2, SPEC * 3);
                   String four = vipStr.substring(SPEC * 3, vipStr.length());
                   zpSDK.DrawVietnamText(textX, textY, first, FONT, Bold, Italic, underline);
                   zpSDK.DrawVietnamText(textX, textY + 28, second, FONT, Bold, Italic, underline);
                   zpSDK.DrawVietnamText(textX, textY + 56, three, FONT, Bold, Italic, underline);
                   zpSDK.DrawVietnamText(textX, textY + 84, four, FONT, Bold, Italic, underline);
        }
            else {
                 if (vipStr.length() > SPEC * 2) {
                     textY += +8;
                       String first = vipStr.substring(0, SPEC);
                       String second = vipStr.substring(SPEC, SPEC * 2);
                       String three = vipStr.substring(SPEC * 2, vipStr.length());
                       zpSDK.DrawVietnamText(textX, textY, first, FONT, Bold, Italic, underline);
                       zpSDK.DrawVietnamText(textX, textY + 32, second, FONT, Bold, Italic, underline);
                       zpSDK.DrawVietnamText(textX, textY + 64, three, FONT, Bold, Italic, underline);
                   }
                   else {
                         if (vipStr.length() > SPEC) {
                             textY += +12;
                              String first = vipStr.substring(0, SPEC);
                              String second = vipStr.substring(SPEC, vipStr.length());
                              zpSDK.DrawVietnamText(textX, textY, first, FONT, Bold, Italic, underline);
                              zpSDK.DrawVietnamText(textX, textY + 40, second, FONT, Bold, Italic, underline);
                 } else {
                            zpSDK.DrawVietnamText(textX, textY, vipStr, FONT, Bold, Italic, underline);
                        }
                   }
           }
    }
    /**
     * 越南文多行打印（最多三行）
     * @param textX 位置：X点
     * @param textY 位置：Y点
     * @param vipStr 多行打印的内容
     * @param SPEC 每行打印的字数
     * @param FONT 字体大小
     * @param Bold 字体是否加粗
     * @param Italic 字体是否倾斜
     * @param underline 字体是否下划线
     */
    private void viMorePrintText2(int textX, int textY, String vipStr, int SPEC, int FONT, boolean Bold, boolean Italic, boolean underline) {
        if (vipStr == null || vipStr.length() == 0) {
            return;
        }
      /*最大能显示的长度是SPEC*3*/

            if (vipStr.length() > SPEC * 3) {
               vipStr = vipStr.substring(0, SPEC * 3);
            }
                if (vipStr.length() > SPEC * 2) {
                    String first = vipStr.substring(0, SPEC);
                    String second = vipStr.substring(SPEC, SPEC * 2);
                    String three = vipStr.substring(SPEC * 2, vipStr.length());
                    zpSDK.DrawVietnamText(textX, textY, first, FONT, Bold, Italic, underline);
                    zpSDK.DrawVietnamText(textX, textY + 28, second, FONT, Bold, Italic, underline);
                    zpSDK.DrawVietnamText(textX, textY + 56, three, FONT, Bold, Italic, underline);
                }
                else {
                     if (vipStr.length() > SPEC) {
                         textY += +8;
                        String first = vipStr.substring(0, SPEC);
                        String second = vipStr.substring(SPEC, vipStr.length());
                        zpSDK.DrawVietnamText(textX, textY, first, FONT, Bold, Italic, underline);
                        zpSDK.DrawVietnamText(textX, textY + 32, second, FONT, Bold, Italic, underline);
                       }
                        else {
                          zpSDK.DrawVietnamText(textX, textY, vipStr, FONT, Bold, Italic, underline);
                           }

                     }
    }
    /**
     * 越南文多行打印（最多两行）
     * @param textX 位置：X点
     * @param textY 位置：Y点
     * @param vipStr 多行打印的内容
     * @param SPEC 每行打印的字数
     * @param FONT 字体大小
     * @param Bold 字体是否加粗
     * @param Italic 字体是否倾斜
     * @param underline 字体是否下划线
     */
    private void viMorePrintText3(int textX, int textY, String vipStr, int SPEC, int FONT, boolean Bold, boolean Italic, boolean underline) {
        // Two-line version: text is cut to SPEC * 2 characters; two lines go at y and y + 28,
        // while a single line moves down to y + 8. With SPEC 42, a 50-character address prints 42
        // characters, then the remaining 8.
        if (vipStr == null || vipStr.length() == 0) {
            return;
        }
            if (vipStr.length() > SPEC * 2) {
                vipStr = vipStr.substring(0, SPEC * 2);
            }

        if (vipStr.length() > SPEC) {
           String first = vipStr.substring(0, SPEC);
        String second = vipStr.substring(SPEC, vipStr.length());
                    zpSDK.DrawVietnamText(textX, textY, first, FONT, Bold, Italic, underline);
                    zpSDK.DrawVietnamText(textX, textY + 28, second, FONT, Bold, Italic, underline);
        }
        else {
               zpSDK.DrawVietnamText(textX, textY + 8, vipStr, FONT, Bold, Italic, underline);
           }


    }
    /**
     * 越南文-二级派件站点.<br/>
     * 长于6位时,前4位和剩余部分分两行打印；否则前3位和剩余部分分两行打印.
     */
    private void viPrintTargetSite() {
        // Prints the dispatch site as two large lines at 29 mm and 37 mm. If it is longer than six
        // characters, the first four go on the first line at size 44 and x 58 mm, so ABCDEFG gives
        // ABCD and EFG. Otherwise the first three go first at size 48 and x 59 mm, so ABCDE gives
        // ABC and DE.
        String piecesite = vipReceiveAndGoods.piecesite;

        if (piecesite != null && piecesite.length() != 0) {
            if (piecesite.length() > 6) {
                String first = piecesite.substring(0, 4);
                String second = piecesite.substring(4, piecesite.length());
                drawVietnamText(setSize(58), setSize(29), first, 44, false, true, false);
                drawVietnamText(setSize(58), setSize(37), second, 44, false, true, false);
            } else {
                    String first = piecesite.substring(0, 3);
                    String second = piecesite.substring(3, piecesite.length());
                    drawVietnamText(setSize(59), setSize(29), first, 48, false, true, false);
                    drawVietnamText(setSize(59), setSize(37), second, 48, false, true, false);


            }
        }
    }

    /**
     * 画文本
     */
    private void drawVietnamText(int x, int y, String param, int spec, boolean Bold, boolean Italic, boolean underline) {
        // Skips null, empty and the literal text null, which concatenating a null field produces;
        // any other text goes to DrawVietnamText unchanged.
        if (param != null && param.length() > 0 && !param.equals("null")) {
            zpSDK.DrawVietnamText(x, y, param, spec, Bold, Italic, underline);
        }
    }

    /**
     * 支付方式及运费文本
     *
     */
    private String getPaytypeAndTotalfreight(int spec) {
        // Starts from the bare payment type and appends two spaces and the formatted actualfee.
        // This happens for CC_CASH in every case, for PP_CASH only when spec is 3, and for PP_PM
        // only when spec is 3 and showcost is "1". Any other type, including null, is returned as
        // it is; for example, CC_CASH with actualfee 25000 gives CC_CASH  25,000.
        String backvalue = vipReceiveAndGoods.paytype;
        //如果是到付现结
        if ("CC_CASH".equals(vipReceiveAndGoods.paytype)) {
            backvalue = vipReceiveAndGoods.paytype + "  " + getRMB(vipReceiveAndGoods.actualfee);
        } else if ("PP_CASH".equals(vipReceiveAndGoods.paytype)) {
            if (spec == 3) {
                backvalue = vipReceiveAndGoods.paytype + "  " + getRMB(vipReceiveAndGoods.actualfee);
            }
        } else if ("PP_PM".equals(vipReceiveAndGoods.paytype)) {
            if (spec == 3) {
                if (!TextUtils.isEmpty(vipReceiveAndGoods.showcost) && "1".equals(vipReceiveAndGoods.showcost)) {
                    backvalue = vipReceiveAndGoods.paytype + "  " + getRMB(vipReceiveAndGoods.actualfee);
                }else{
                    backvalue = vipReceiveAndGoods.paytype;
                }
            }
        }
        return backvalue;
    }


    /**
     * 打印水印
     */
    private void printWatermark() {
        // COD marks at 24, 81 and 136 mm appear only when cod parses as a positive int. A value
        // such as 10.5 throws NumberFormatException, which is logged, and no COD mark is drawn.
        // CC_CASH orders separately get three CC marks at 50, 103 and 159 mm.
        if (vipReceiveAndGoods.cod != null && vipReceiveAndGoods.cod.length() > 0) {
            try {
                if (Integer.parseInt(vipReceiveAndGoods.cod) > 0) {
                    zpSDK.DrawWatermarkText("COD", setSize(16), setSize(24), 80, 8);
                    zpSDK.DrawWatermarkText("COD", setSize(16), setSize(81), 80, 8);
                    zpSDK.DrawWatermarkText("COD", setSize(16), setSize(136), 80, 8);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if ("CC_CASH".equals(vipReceiveAndGoods.paytype)) {
            zpSDK.DrawWatermarkText("CC", setSize(27), setSize(50), 80, 7);
            zpSDK.DrawWatermarkText("CC", setSize(27), setSize(103), 80, 6);
            zpSDK.DrawWatermarkText("CC", setSize(27), setSize(159), 80, 6);
        }
    }

    /**
     * 换算
     * @param mm 计量mm
     * @return 点数（毫米乘以8）
     */
    private int setSize(int mm) {
        // For example, the 75 mm width becomes 600 dots, and 180 mm becomes 1440, from which the
        // page height in printViOrder subtracts 4 to give 1436.
        return mm*8;
    }
}
