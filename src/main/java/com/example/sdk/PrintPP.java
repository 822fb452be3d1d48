/*
 * Public printer facade that an app subclasses to receive connection and data callbacks. The
 * constructor builds a PrintPPAdapter around this object, the context and the status listener.
 * Nearly every public method then forwards straight to that BasePrinter, and updatePrinter also
 * starts a firmware updater. A method's effect is set by the call it forwards to, not by its own
 * name.
 */
package com.example.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

public abstract class PrintPP{
    public static boolean isDebug = true;
    /**
     * Codes whose names end in _BT take the values 1 to 6 and those ending in _PRINTER take 241 to
     * 244, so the two sets never share a value.
     */
    public static final int MSG_UPDATE_PROGRESS_BAR_BT = 1;
    public static final int MSG_OTA_START_COMMAND_DATA_INVALID_BT = 2;
    public static final int MSG_OTA_START_COMMAND_SEND_FAILED_BT = 3;
    public static final int MSG_OTA_DATA_COMMAND_SEND_FAILED_BT = 4;
    public static final int MSG_OTA_DATA_START_BT = 5;
    public static final int MSG_OTA_FINISHED_BT = 6;
    public static final int MSG_UPDATE_PROGRESS_BAR_PRINTER = 241;
    public static final int MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER = 242;
    public static final int MSG_OTA_DATA_START_PRINTER = 243;
    public static final int MSG_OTA_FINISHED_PRINTER = 244;
    /**
     * The subclass must implement these. This class never calls them itself, so when they fire
     * depends on the adapter built in the constructor.
     */
    public abstract void onConnected();
    public abstract void onReceive(byte b[]);
    public abstract void ondisConnected();
    /**
     * Set once in the constructor; every forwarding method dereferences it, so replacing this
     * public field redirects all calls.
     */
    public BasePrinter print;




    public PrintPP(Context context, OnPrinterStatusListener statusListener) {
        // Logs the host package name at error level, with an empty tag, on every construction.
        Log.e("","name: " +context.getPackageName() );
        // Passing this lets the adapter call back into the subclass's abstract methods.
        print = new PrintPPAdapter(this,context,statusListener);
    }
    public void PrinterModel(){
        print.flushPrinter();
    }
    public void PrinterSN(){
        print.abortJob();
    }
    public void backoffPaperLinedots(int size){
        print.setDensity(size);
    }
    public byte[] bitmap2BytesWithGray(Bitmap bmp){
        return print.convertBitmap(bmp);
    }
    /**
     * Returns whatever the adapter's connect reports; this class keeps no connection state of its
     * own.
     */
    public boolean connect(String name,String address){
        return print.connect(name,address);

    }
    public void disableBackoffPaperFunction(){
        print.setCalibration();
    }
    public void disableGrayFunction(){
        print.sendEnd();
    }
    public void disconnect(){
        print.disconnect();
    }
    public void enableBackoffPaperFunction(){
        print.setPaperType();
    }
    public void enableGrayFunction(){
        print.sendInit();
    }
    public void enablePrinter(){
        print.prepareLabel();
    }
    public void flush(){
        print.flush();
    }
    public String getBtName(){
    return print.getModel();
    }
    /**
     * The count and the optional listener are forwarded unchanged; the height arrives through that
     * listener, not as a return value.
     */
    public void getLabelHeight(int count,OnGetHeightListener optional){
        print.getLabelHeight(count,optional);
    }
    public void getShutTime(){
        print.setPageMode();
    }
    public boolean isConnected(){
        return print.isConnected();
    }
    public void learnLabelGap(){
        print.cutPaper();
    }
    public boolean portSendCmd(String cmd){
        return print.sendText(cmd);
    }
    public boolean portSendCmd(byte[] cmd){
        return print.sendBytes(cmd);
    }
    /**
     * The Bitmap form passes a count; the byte[] form below passes raw data with its width, height
     * and type for the adapter to interpret.
     */
    public void printBitmap(Bitmap bitmap,int count){
        print.printBitmap(bitmap,count);
    }
    public void printBitmap(byte[] bmp,int width,int height,int type){
        print.printData(bmp,width,height,type);
    }
    public void printBitmapWithGray(Bitmap bitmap){
        print.printImage(bitmap);
    }
    public void printBytesWithGray(byte[] bytes,int offset,int length){
        print.printRawData(bytes,offset,length);
    }
    public void printLinedots(int count){
        print.feedPaper(count);
    }
    public void printerBatteryVol(){
        print.sendStatusCheck();
    }
    public void printerBtVersion(){
        print.resetPrinter();
    }
    public void printerBtname(){
        print.sendCoverCheck();
    }
    public void printerMac(){
        print.sendErrorCheck();
    }
    public void printerPosition(){
        print.resetFormat();
    }
    public boolean printerStatus(){
    return print.isReady();
    }
    public void printerVersion(){
        print.cancelPrint();
    }
    public void printerWakeup(){
        print.setPrintMode();
    }
    /**
     * timeout is passed unchanged to readResponse, which sets its unit.
     */
    public byte[] read(int timeout){
        return print.readResponse(timeout);
    }
    public void setIsConnect(boolean connect){
        print.setConnected(connect);
    }

    public void setShutTime(int time){
        print.setLabelSize(time);
    }
    public void setThickness(int size){
        print.setSpeed(size);
    }
    public void setThicknessA9(int size){
        print.setIndent(size);
    }
    public void stopPrintJob(){
        print.prepareHeight();
    }
    public void updatePrinter(byte[] bytes,Handler handler){
        // resetTransport runs before the FirmwareUpdater is built with this facade, the firmware
        // bytes and the caller's Handler, and then started.
        print.resetTransport();
    new com.example.sdk.PrinterUpdate.FirmwareUpdater(this,bytes,handler).startUpdate();
    }

}
