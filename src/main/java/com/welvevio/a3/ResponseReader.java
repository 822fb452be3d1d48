/*
 * Runs an endless polling loop that reads replies from the printer connection and turns them into
 * Messages for the printer's handler, which CallbackHandler dispatches to the callback. Each pass
 * stores the freshly read bytes on the PrintPort as the current response, then decodes them
 * according to the PrintPort's response code, shared state that tells which kind of reply is
 * expected. Code 0 treats bytes as unsolicited alerts, while codes 1 to 10 decode status, volume,
 * text fields, label height or a density acknowledgement. After a handled reply the code is put
 * back to 0. Unknown codes and a code 9 reply that fails its check leave the code untouched so the
 * next read is decoded the same way. While the printer is not ready the loop sleeps ten seconds
 * between checks.
 */
package com.welvevio.a3;

import android.os.Bundle;
import android.os.Message;

import java.io.UnsupportedEncodingException;

public class ResponseReader extends MyRunnable{

    public final PrintPort printer;

    public ResponseReader(PrintPort p){
        printer=p;
    }

    @Override
    public void run() {
        // The loop has no exit; InterruptedException is caught inside it, so an interrupt does not
        // end the thread.
        while(true){
            try {
                if(printer.isReady()){

                    // Every pass overwrites the stored response with this read's result, so each
                    // case below sees only the bytes from this one read.
                    printer.setResponse(printer.getConnection().read(2000));

                    // The response code selects how the same raw bytes are interpreted; it is read
                    // from the PrintPort each pass.
                    switch (printer.getResponseCode()){
                        case 0:
                            Message msg=null;
                            // An alert is exactly two bytes whose first is 0xFF, which is -1 as a
                            // signed byte; the second byte picks what 1 to 4.
                            if(printer.getResponse() != null && printer.getResponse().length==2 && printer.getResponse()[0]==-1){
                                // At most one of the following checks can match; if the second
                                // byte is outside 1 to 4 the message is created but never sent.
                                msg=new Message();
                                if(printer.getResponse()[1]==1){
                                    msg.what=1;
                                    printer.getHandler().sendMessage(msg);
                                }
                                if(printer.getResponse()[1]==2){
                                    msg.what=2;
                                    printer.getHandler().sendMessage(msg);
                                }
                                if(printer.getResponse()[1]==3){
                                    msg.what=3;
                                    printer.getHandler().sendMessage(msg);
                                }
                                if(printer.getResponse()[1]==4){
                                    msg.what=4;
                                    printer.getHandler().sendMessage(msg);
                                }
                            }else if(printer.getResponse() != null && printer.getResponse().length==1
                                    && printer.getResponse()[0]==(byte)0xAA){
                                msg=new Message();
                                msg.what = 15;
                                printer.getHandler().sendMessage(msg);
                            }else if(printer.getResponse() != null && printer.getResponse().length==1
                                    && printer.getResponse()[0]==(byte)0xBB){
                                msg=new Message();
                                msg.what = 16;
                                printer.getHandler().sendMessage(msg);
                            }

                            break;
                        case 1:



                            msg=null;
                            // The bit checks run in order and each later match overwrites the
                            // earlier one, so 0x11 gives "NoPaper" and 0x0D gives "BatteryLow".
                            if(printer.getResponse() != null && printer.getResponse().length==2){
                                String status="";
                                if(printer.getResponse()[0]=='O'){
                                    byte battery=printer.getResponse()[1];
                                }
                                if((printer.getResponse()[0]&0x10)!=0){
                                    status = "CoverOpened";
                                }else {
                                    status = "OK";
                                }
                                if((printer.getResponse()[0]&0x01)!=0){
                                    status = "NoPaper";
                                }
                                if((printer.getResponse()[0]&0x08)!=0){
                                    status = "Printing";
                                }
                                if((printer.getResponse()[0]&0x04)!=0){
                                    status = "BatteryLow";
                                }

                                msg=new Message();
                                msg.what=13;
                                Bundle data = new Bundle();
                                data.putString("status", status);
                                msg.setData(data);
                                printer.getHandler().sendMessage(msg);
                                // Both paths leave the switch and reach the reset below, so a
                                // reply of the wrong length also clears the response code, just
                                // without a message.
                                break;
                            }
                            break;
                        case 2:
                            // A volume message is always sent; vol stays 0 when the reply is
                            // missing or not two bytes long.
                            msg=new Message();
                            msg.what=6;
                            int vol=0;
                            if(printer.getResponse() != null && printer.getResponse().length==2){
                                // The byte is widened with its sign, so 0x64 gives 100 while 0xC8
                                // gives -56.
                                vol=printer.getResponse()[1];
                            }
                            Bundle data = new Bundle();
                            data.putInt("vol", vol);
                            msg.setData(data);
                            printer.getHandler().sendMessage(msg);

                            break;
                        case 3:
                            msg=new Message();
                            String btname="";
                            // The whole reply is decoded as GB2312; if it is null or the charset
                            // is rejected, the empty string is sent instead.
                            if(printer.getResponse() != null){
                                try {
                                    btname=new String(printer.getResponse(), "GB2312");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            msg.what=7;
                            data = new Bundle();
                            data.putString("btname", btname);
                            msg.setData(data);
                            printer.getHandler().sendMessage(msg);
                            break;
                        case 4:
                            msg=new Message();
                            String mac="";
                            if(printer.getResponse() != null){
                                // The raw reply bytes are handed to the PrintPort for formatting;
                                // a null reply sends an empty MAC string.
                                mac=printer.formatMac(printer.getResponse());
                            }
                            msg.what=8;
                            data = new Bundle();
                            data.putString("mac", mac);
                            msg.setData(data);
                            printer.getHandler().sendMessage(msg);
                            break;
                        case 5:
                            msg=new Message();
                            String btVersion="";
                            if(printer.getResponse() != null){
                                try {
                                    btVersion=new String(printer.getResponse(), "GB2312");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            msg.what=9;
                            data = new Bundle();
                            data.putString("btVersion", btVersion);
                            msg.setData(data);
                            printer.getHandler().sendMessage(msg);
                            break;
                        case 6:
                            msg=new Message();
                            String fwVersion="";
                            if(printer.getResponse() != null){
                                try {
                                    fwVersion=new String(printer.getResponse(), "GB2312");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            msg.what=10;
                            data = new Bundle();
                            data.putString("fwVersion", fwVersion);
                            msg.setData(data);
                            printer.getHandler().sendMessage(msg);
                            break;
                        case 7:
                            msg=new Message();
                            String sn="";
                            if(printer.getResponse() != null){
                                try {
                                    sn=new String(printer.getResponse(), "GB2312");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            msg.what=11;
                            data = new Bundle();
                            data.putString("sn", sn);
                            msg.setData(data);
                            printer.getHandler().sendMessage(msg);
                            break;
                        case 8:
                            msg=new Message();
                            String model="";
                            if(printer.getResponse() != null){
                                try {
                                    model=new String(printer.getResponse(), "GB2312");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            msg.what=12;
                            data = new Bundle();
                            data.putString("model", model);
                            msg.setData(data);
                            printer.getHandler().sendMessage(msg);

                            break;
                        case 9:
                            msg=null;
                            int labelHeight=0;
                            if(printer.getResponse() != null && printer.getResponse().length==2){
                                // Big-endian height with both bytes masked to unsigned, so {0x01,
                                // 0x2C} gives 256*1 + 44 = 300.
                                labelHeight=256*(printer.getResponse()[0]&0xFF)+(printer.getResponse()[1]&0xFF);

                                msg=new Message();
                                msg.what=14;
                                data = new Bundle();
                                data.putInt("labelheight", labelHeight);
                                msg.setData(data);
                                printer.getHandler().sendMessage(msg);
                                break;
                            }
                            // no valid label height: the response code is kept
                            Thread.sleep(1);
                            // continue bypasses the reset at the bottom of the loop, so the next
                            // read is again decoded as a label-height reply.
                            continue;
                        case 10:
                            msg=null;
                            // Only the exact bytes 'O','K' produce message 17; any other reply is
                            // consumed silently and the code is still reset.
                            if(printer.getResponse() != null && printer.getResponse().length==2
                                    && printer.getResponse()[0]=='O'
                                    && printer.getResponse()[1]=='K'){

                                msg=new Message();
                                msg.what=17;
                                printer.getHandler().sendMessage(msg);
                                break;
                            }

                            break;
                        default:
                            // unknown response codes are kept
                            Thread.sleep(1);
                            // As in case 9, skipping the reset keeps the unknown code in place for
                            // the next read.
                            continue;
                    }
                    // Returning to 0 makes the following reads count as unsolicited alerts until
                    // another response code is set.
                    printer.setResponseCode(0);
                    Thread.sleep(1);
                }else{
                    // Not ready means no read is attempted; the thread waits ten seconds before
                    // checking again.
                    Thread.sleep(10000);
                }
            } catch (InterruptedException e) {
                // The interruption is only printed and the loop resumes with the next pass.
                e.printStackTrace();
            };
        }
    }

}
