package com.welvevio.a3;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.welvevio.a3.firmware.FirmwareUpdater;

/**
 * Thin wrapper: each method forwards to printPP with its arguments unchanged and returns its
 * result where there is one.
 */
public class PrintPortA3 {
    /**
     * Message what-codes 241 to 244. A handler that switches on them must not give other messages
     * these numbers.
     */
    public static final int MSG_UPDATE_PROGRESS_BAR_PRINTER = 241;
    public static final int MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER = 242;
    public static final int MSG_OTA_DATA_START_PRINTER = 243;
    public static final int MSG_OTA_FINISHED_PRINTER = 244;

    public static boolean isDebug = false;
    public PrintPort printPP;

    /**
     * The double-checked locking below relies on volatile, so no thread sees a half-built
     * instance.
     */
    public static volatile PrintPortA3 mSingleInstance = null;

    /**
     * Arguments matter only on the first call. Later calls return the existing instance and ignore
     * them. The lock is PrintPort.class, so it is shared with any other code synchronizing on that
     * class.
     */
    public static PrintPortA3 getInstance(Context context, OnPrinterListener printServiceListener) {
        if (mSingleInstance == null) {
            synchronized (PrintPort.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new PrintPortA3(context, printServiceListener);
                }
            }
        }
        return mSingleInstance;
    }

    /**
     * Public, so extra instances can be built beside mSingleInstance. Each wraps whatever
     * PrintPort.getInstance returns for these arguments.
     */
    public PrintPortA3(Context context, OnPrinterListener printServiceListener) {
        printPP = PrintPort.getInstance(context, printServiceListener);

    }

    /*
     * 1、关闭发送口
     * 2、调用 disableWrite() 方法
     */
    public void closeSendPort() {
        printPP.disableWrite();
    }

    /*
     * 1、连接蓝牙
     * 2、调用 connect(address) 方法
     */
    public boolean connect(String address) {
        return printPP.connect(address);
    }

    /**
     * 1、连接蓝牙
     * 2、调用 connectWithAddress(devName, macAddress) 方法
     *
     * @param macAddress 蓝牙 mac 地址
     * @param devName    设备 name
     */
    public boolean connect(String macAddress, String devName) {
        return printPP.connectWithAddress(devName, macAddress);
    }

    /*
     * 1、蓝牙断开
     * 2、调用 disconnect() 方法
     */
    public void disconnect() {
        printPP.disconnect();
    }

    /*
     * 1、画条码
     * 2、调用 printBarcode() 方法
     */
    public void drawBarCode(int xPos, int yPos, String code, int bctype, int hri, int width, int height) {
        printPP.printBarcode(xPos, yPos, code, bctype, hri, width, height);
    }

    /*
     * 1、画框
     * 2、调用 drawBox(int thickness, int x1, int y1, int x2, int y2) 方法
     */
    public void drawBox(int x1, int y1, int x2, int y2, int thickness) {
        printPP.drawBox(thickness, x1, y1, x2, y2);
    }

    /*
     * 1、画 BitMap
     * 2、调用 printBitmapAt() 方法
     */
    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        printPP.printBitmapAt(x, y, width, height, bitmap);
    }

    /*
     * 1、画 bitmap
     * 2、调用 printRawBitmap() 方法
     */
    public void drawGraphic(int xPos, int yPos, int nWidth, int nHeight, byte[] printBits) {
        printPP.printRawBitmap(xPos, yPos, nWidth, nHeight, printBits);
    }

    /*
     * 1、画直线
     * 2、调用 drawLine() 方法
     */
    public void drawLine(int x1, int y1, int x2, int y2, int lineWidth, boolean bleed) {
        printPP.drawLine(lineWidth, x1, y1, x2, y2, bleed);
    }

    /*
     * 1、画二维码
     * 2、调用 printQrCode() 方法
     */
    public void drawQrCode(int xPos, int yPos, String code, int codeMode, int size, int level) {
        printPP.printQrCode(xPos, yPos, code, codeMode, size, level);
    }

    /*
     * 1、打印文字
     * 2、调用 printWrappedText() 方法
     */
    public void drawText(int xPos, int yPos, int xScale, int yScale, String mStr, int size, int type, int Angle, boolean lineType, boolean bInverse) {
        printPP.printWrappedText(xPos, yPos, xScale, yScale, mStr, size, type, Angle, lineType, bInverse);
    }

    /*
     * 1、打印文字
     * 2、调用 printTextAligned() 方法
     */
    public void drawText(int x, int y, String text, int font, int type, int size, boolean bool1, boolean bInverse) {
        printPP.printTextAligned(x, y, text, font, type, size, bool1, bInverse);
    }

    /*
     * 调用 printSelfTest() 方法
     */
    public void feed() {
        printPP.printSelfTest();
    }

    /*
     * 调用 feed() 方法
     */
    public void getLabelHeight(int len) {
        printPP.feed(len);
    }

    //--------------------------获取打印机信息-----------------------

    /*
     * 1、获取打印机蓝牙版本
     * 2、调用 queryTemperature() 方法
     */
    public void getPrinterBtVersion() {
        printPP.queryTemperature();
    }

    /*
     * 1、获取蓝牙名称
     * 2、调用 queryBattery() 方法
     */
    public void getPrinterBtname() {
        printPP.queryBattery();
    }

    /*
     * 1、获取电池电压
     * 2、调用 queryCover() 方法
     */
    public void getPrinterBatteryVol() {
        printPP.queryCover();
    }

    /*
     * 1、获取打印机的 mac 地址
     * 2、调用 queryHead() 方法
     */
    public void getPrinterMac() {
        printPP.queryHead();
    }

    /*
     * 1、获取打印机型号
     * 2、调用 queryMode() 方法
     */
    public void getPrinterModel() {
        printPP.queryMode();
    }

    /*
     * 1、获取 SN
     * 2、调用 queryFeed() 方法
     */
    public void getPrinterSN() {
        printPP.queryFeed();
    }

    /*
     * 1、获取打印机状态
     * 2、调用 queryPaper() 方法
     */
    public void getPrinterStatus() {
        printPP.queryPaper();
    }

    /*
     * 1、获取打印机型号
     * 2、调用 getModelName() 方法
     */
    public String getPrinterType() {
        return printPP.getModelName();
    }

    /*
     * 1、获取打印机固件版本
     * 2、调用 queryVoltage() 方法
     */
    public void getPrinterVersion() {
        printPP.queryVoltage();
    }

    /*
     * 1、获取蓝牙连接状态
     * 2、调用 isConnected() 方法
     */
    public boolean isConnected() {
        return printPP.isConnected();
    }

    /*
     * 1、学标
     * 2、调用 flushBuffer() 方法
     */
    public void learnLabel() {
        printPP.flushBuffer();
    }

    /*
     * 1、打开发送数据通道
     * 2、调用 enableWrite() 方法
     */
    public void openSendPort() {
        printPP.enableWrite();
    }

    /*
     * 1、设置纸张宽度
     * 2、调用 setPageWidth() 方法
     */
    public void pageSetup(int labelWidth, int gap) {
        printPP.setPageWidth(labelWidth, gap);
    }

    /**
     * The boolean from writeText is passed straight back.
     */
    public boolean portSendCmd(String cmd) {
        return printPP.writeText(cmd);
    }

    public boolean portSendCmd(byte[] cmd) {
        return printPP.write(cmd);
    }

    /*
     * 1、打印页面
     * 2、调用 printForm() 方法
     */
    public String print(int num, int times) {
        // The string from printForm is returned unchanged.
        return printPP.printForm(num, times);
    }

    /*
     * 调用 setPrintSpeed() 方法
     */
    public void setFeedLength(int speed) {
        printPP.setPrintSpeed(speed);
    }

    /*
     * 调用 setPrintDensity() 方法
     */
    public void setFeedMode(int density) {
        printPP.setPrintDensity(density);
    }

    /*
     * 1、设置蓝牙连接状态
     * 2、调用 setConnected(boolean isConnected) 方法
     */
    public void setIsConnect(boolean isConnect) {
        printPP.setConnected(isConnect);
    }

    /*
     * 1、设置超时时间
     * 2、调用 setPaperWidth() 方法
     */
    public void setPoweroffTime(int sec) {
        printPP.setPaperWidth(sec);
    }

    /*
     * 调用 cutPaper(int mode) 方法
     */
    public void setThickness(int cutterMode) {
        printPP.cutPaper(cutterMode);
    }

    /*
     * 1、停止打印
     * 2、调用 flush() 方法
     */
    public void stopPrint() {
        printPP.flush();
    }

    //------------------------------------更新打印机固件------------------------------------------
    public void updatePrinter(byte[] bytes, Handler handlerOfUpdateFirmware) {
        // Marks the port not ready before the pause and the update.
        printPP.setNotReady();
        // Blocks the calling thread for 2 s, so call this off the main thread. If interrupted, the
        // wait ends early, the interrupt status stays cleared, and the update still starts.
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The bytes and handler pass to FirmwareUpdater as given. This method reports no status
        // itself.
        FirmwareUpdater firmwareUpdater = new FirmwareUpdater(printPP, bytes, handlerOfUpdateFirmware);
        firmwareUpdater.startUpdate();
    }

}
