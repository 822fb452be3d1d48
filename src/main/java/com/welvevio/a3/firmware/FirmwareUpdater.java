/*
 * Pushes a firmware image to a printer over a PrintPort in a fixed request-reply sequence and
 * reports progress to a Handler. startUpdate splits the image into a DataBlock at a base address
 * and, when that succeeds, runs the transfer on a new thread through UpdateRunnable, doUpdate and
 * finishUpdate. sendFirmware sends a header and polls status 0x02, then announces the address
 * range with 0x03 and sends each block with 0x04. It then checks the printer's checksum from 0x06
 * and finishes with 0x66, 0x02 and 0x77. Every exchange goes through sendCommand, which writes one
 * PacketCodec packet and reads one reply, and replies are judged by PacketCodec.parsePacket and
 * PacketCodec.getStatus.
 */
package com.welvevio.a3.firmware;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welvevio.a3.PrintPort;
import com.welvevio.a3.PrintPortA3;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FirmwareUpdater {
    public static final String TAG = "UpdatePrinter";
    /**
     * Raw image handed in by the caller; when it is null, startUpdate does nothing.
     */
    public byte[] firmware;
    public Handler handler;
    /**
     * Last percentage sent with PROGRESS_UPDATE, computed per block in sendFirmware.
     */
    public int progress = 0;
    public PrintPort port;
    /**
     * Base address passed to DataBlock.splitData; startUpdate resets it to this value before each
     * split.
     */
    public int address = 0x802D800;
    /**
     * Cleared on the failure paths of sendFirmware, and in finishUpdate on any nonzero result.
     */
    public boolean updating = false;

    /**
     * Filled by startUpdate (description, note, command byte, blocks) and read by sendFirmware on
     * the worker thread, so the split must happen before the transfer starts.
     */
    public DataBlock data = new DataBlock();
    public int offset = 0;

    public FirmwareUpdater(PrintPort port,byte[] firmware, Handler handler) {
        this.firmware = firmware;
        this.handler = handler;
        this.port = port;
    }

    /**
     * 升级固件
     */
    private int sendFirmware(DataBlock ud) {
        // Returns SUCCESS (0) only when every step's reply has the expected status and the 0x06
        // checksum matches ud.getChecksum(). Otherwise it returns ERR_COMMANDSEND for the status
        // queries, ERR_COMMADN_START for the 0x03 range command, ERR_DATA_SEND for the blocks,
        // ERR_CHECK for the checksum step, or ERR_UNFINISH for the final query. revbuf holds each
        // raw reply and revdata its parsed payload, and both are reused by every step.
        byte[] revbuf = null;
        byte[] revdata = null;

        //发送头部指令
        byte[] headCmd = new byte[]{0x10, (byte) 0xFF, 0x12, (byte) 0xAA, (byte) 0xAA};
        // The header goes out raw, not through PacketCodec.buildPacket, and no reply is read for
        // it.
        port.write(headCmd);
        try {
            // An interrupt during this wait is only printed; the update carries on.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Up to ten status queries; the loop breaks at the first reply whose status is 0x02. A
        // null or unparseable reply on the tenth try stops the update and returns ERR_COMMANDSEND;
        // earlier ones are retried without a stop event. Ten parsed replies
        // with the wrong status fall through to the query below instead.
        for (int i = 0; i < 10; i++) {
            revbuf = sendQuery((byte) 0x02);
//          如果0x02 查询状态为0x02， 才是正常走下面的流程．
            if (null != revbuf) {
                revdata = PacketCodec.parsePacket(revbuf);
                if (null != revdata) {
                    if (PacketCodec.getStatus() != 0x02) {
                        continue;
                    }
                    if (PrintPortA3.isDebug)
                        Log.e("UpdatePrinter", "the length of " + " 0x02 " + " the revdata is:" + revdata.length + "，the revdata is:" + bytesToHex(revdata));
                    handler.sendEmptyMessage(UPDATE_VERSION);
                    break;

                } else {
                    //----------失败查询状态------------
                    //数据解析错误
                    if (i == 9) {
                        updating = false;
                        handler.sendEmptyMessage(UPDATE_STOP);
                        return ERR_COMMANDSEND;
                    }
                }

            } else {
                //----------失败查询状态------------
                if (i == 9) {
                    updating = false;
                    handler.sendEmptyMessage(UPDATE_STOP);
                    return ERR_COMMANDSEND;
                }
            }
        }


        // This query's reply, not the loop's, decides whether the transfer starts. A null reply,
        // an unparseable reply or any status other than 0x02 ends with ERR_COMMANDSEND, and
        // UPDATE_STOP is sent only in the wrong-status case.
        revbuf = sendQuery((byte) 0x02);
//          如果0x02 查询状态为0x02， 才是正常走下面的流程．
        if (null != revbuf) {
            revdata = PacketCodec.parsePacket(revbuf);
            if (null != revdata) {
                if (PacketCodec.getStatus() != 0x02) {
                    handler.sendEmptyMessage(UPDATE_STOP);
                    updating = false;
                    return ERR_COMMANDSEND;
                }
                if (PrintPortA3.isDebug)
                    Log.e("UpdatePrinter", "the length of " + " 0x02 " + " the revdata is:" + revdata.length + "，the revdata is:" + bytesToHex(revdata));


                // Nine-byte range payload: byte 0 is the DataBlock command (0x00 from
                // startUpdate), bytes 1-4 are ud.getStart() and bytes 5-8 are ud.getEnd(), each
                // written by PacketCodec.writeInt. The same layout is reused for 0x06 and 0x66.
                byte[] start = new byte[9];
                start[0] = ud.getCommand(); // 升级
                ud.getStart();
                ud.getEnd();

                PacketCodec.writeInt(start, 1,  ud.getStart() );
                PacketCodec.writeInt(start, 5,  ud.getEnd() );

                // sendCommand waits two extra seconds for 0x03 before reading, and a reply with
                // status 0x03 is required before any block is sent.
                revbuf = sendCommand((byte) 0x3, start);
                if (null != revbuf) {
                    revdata = PacketCodec.parsePacket(revbuf);
                    if (null != revdata) {
                        if (PrintPortA3.isDebug)
                            Log.e("UpdatePrinter", "the length of " + " 0x03 " + " the revdata is:" + revdata.length + "，the revdata is:" + bytesToHex(revdata));
                        if (PacketCodec.getStatus() == 0x03) {
                            //第一位写数据类别
                            //再写数据
                            byte[] datasend = new byte[7];
                            // Seven-byte block header: byte 0 is the command, bytes 1-4 the block
                            // index and bytes 5-6 the block length, high byte then low byte; for
                            // example, a 1024-byte block gives 0x04, 0x00.
                            datasend[0] = ud.getCommand(); // 升级
                            // Blocks go out in index order. The first missing, unparseable or
                            // wrong-status reply returns ERR_DATA_SEND and leaves the remaining
                            // blocks unsent, with UPDATE_STOP sent only for a wrong status.
                            for (int i = 0; i < ud.getBlockCount(); i++) {
                                PacketCodec.writeInt(datasend, 1, i);

                                byte[] data = ud.getBlock(i);
                                datasend[5] = (byte) (data.length / 256);
                                datasend[6] = (byte) (data.length % 256);
                                //4.组数据包
                                byte[] sdata = new byte[data.length + datasend.length];

                                // The header fills sdata[0..6], and the block bytes follow from
                                // sdata[7].
                                for (int j = 0; j < datasend.length; j++) {
                                    sdata[j] = datasend[j];
                                }
                                for (int j = 0; j < data.length; j++) {
                                    sdata[j + datasend.length] = data[j];
                                }
                                revbuf = sendCommand((byte) 0x4, sdata);
                                if (null != revbuf) {

                                    revdata = PacketCodec.parsePacket(revbuf);
                                    if (null != revdata) {
                                        if (PrintPortA3.isDebug)
                                            Log.e("UpdatePrinter", "the length of " + " 0x04 " + " the revdata is:" + revdata.length + "，the revdata is:" + bytesToHex(revdata));
                                        if (PacketCodec.getStatus() != 0x04) {
                                            //发错误消息  固件数据发送错误
                                            handler.sendEmptyMessage(UPDATE_STOP);
                                            //执行失败
                                            updating = false;
                                            return ERR_DATA_SEND;
                                        }
                                        Message msg = new Message();
                                        // Percent of blocks already sent before this one, in
                                        // integer math. With 50 blocks, i = 25 gives 50 and the
                                        // last block (i = 49) gives 98, so this loop never reports
                                        // 100.
                                        progress = i * 100 / ud.getBlockCount();
                                        msg.what = PROGRESS_UPDATE;
                                        msg.obj = progress;
                                        handler.sendMessage(msg);
                                    } else {
                                        //执行失败
                                        updating = false;
                                        return ERR_DATA_SEND;

                                    }
                                } else {
                                    //执行失败
                                    updating = false;
                                    return ERR_DATA_SEND;
                                }

                            }


                            // start still holds the range from the 0x03 step and is rewritten with
                            // the same values before 0x06.
                            start[0] = ud.getCommand(); // 升级
                            PacketCodec.writeInt(start, 1, ud.getStart());
                            PacketCodec.writeInt(start, 5, ud.getEnd());

                            //传输结果
                            revbuf = sendCommand((byte) 0x6, start);
                            if (null != revbuf) {
                                revdata = PacketCodec.parsePacket(revbuf);
                                if (null != revdata) {
                                    if(PrintPortA3.isDebug)
                                    Log.e("UpdatePrinter", "the length of " + " 0x06 " + " the revdata is:" + revdata.length + "，the revdata is:" + bytesToHex(revdata));
                                    // The result is accepted only if the status is 0x06 and
                                    // payload byte 0 is 0x00; bytes 1-4 then carry the printer's
                                    // checksum.
                                    if (PacketCodec.getStatus() == 0x06 && 0x00 == revdata[0]) {

                                        //解析打印机返回的校验和
                                        int sum = 0;
                                        // Bytes 1-4 are combined big-endian, each made unsigned by
                                        // adding 256 when negative. For example, 0x01, 0x02, 0x03,
                                        // 0xFF gives 16777216 + 131072 + 768 + 255 = 16909311. The
                                        // compound += narrows each long product back to int.
                                        sum += (revdata[1] < 0 ? (revdata[1] + 256) : revdata[1]) * (long) (Math.pow(2, (8 * 3)));
                                        sum += (revdata[2] < 0 ?  (revdata[2] + 256) : revdata[2]) * (long) (Math.pow(2, (8 * 2)));
                                        sum += (revdata[3] < 0 ?  (revdata[3] + 256) : revdata[3]) * (long) (Math.pow(2, (8 * 1)));
                                        sum += (revdata[4] < 0 ?  (revdata[4] + 256) : revdata[4]);

                                        int rchack = sum;


                                        if (ud.getChecksum() == rchack) {
                                            Log.e("UpdatePrinter", "the check is success : the ud.getCheck " + ud.getChecksum() + "the rchack is " + rchack);

                                            // The 0x66 reply is only logged, and its status does
                                            // not affect the result.
                                            revbuf = sendCommand((byte) 0x66, start);
                                            if (null != revbuf) {
                                                revdata = PacketCodec.parsePacket(revbuf);
                                                if (null != revdata)
                                                    if (PrintPortA3.isDebug)
                                                        Log.e("UpdatePrinter", "sendComm((byte) 0x66, sendbuf)" + bytesToHex(revdata));
                                            }

                                            // A final status reply of 0x02 is required for
                                            // SUCCESS; anything else returns ERR_UNFINISH.
                                            revbuf = sendQuery((byte) 0x02);
//          如果0x02 查询状态为0x02， 才是正常走下面的流程．
                                            if (null != revbuf) {
                                                revdata =PacketCodec.parsePacket(revbuf);
                                                if (null != revdata) {
                                                    if(PrintPortA3.isDebug)
                                                        Log.e("UpdatePrinter", "the length of " + " 0x02 " + " the revdata is:" + revdata.length + "，the revdata is:" + bytesToHex(revdata));
                                                    if (PacketCodec.getStatus() == 0x02) {


                                                        // The 0x77 reply is not examined, and UPDATE_FINISH
                                                        // follows regardless.
                                                        sendQuery((byte) 0x77);
                                                        //通知主线程升级情况
                                                        handler.sendEmptyMessage(UPDATE_FINISH);
                                                        progress = (int) (progress + 0.01);
                                                        return SUCCESS;
                                                    }
                                                    else {
                                                        //发错误消息
                                                        handler.sendEmptyMessage(UPDATE_STOP);
                                                        //执行失败
                                                        updating = false;
                                                        return ERR_UNFINISH;
                                                    }
                                                } else {
                                                    //执行失败
                                                    updating = false;
                                                    return ERR_UNFINISH;

                                                }
                                            } else {
                                                //执行失败
                                                updating = false;
                                                return ERR_UNFINISH;
                                            }

                                        } else {

                                            // A mismatch returns ERR_CHECK without sending
                                            // UPDATE_STOP or clearing updating here; finishUpdate
                                            // clears updating afterwards.
                                            Log.e("UpdatePrinter", "the check is fail : the ud.getCheck " + ud.getChecksum() + "the rchack is " + rchack);
                                            //校验和不相等
                                            //执行失败
                                            return ERR_CHECK;
                                        }

                                    } else {
                                        //发错误消息
                                        handler.sendEmptyMessage(UPDATE_STOP);
                                        //执行失败
                                        updating = false;
                                        return ERR_CHECK;

                                    }
                                } else {
                                    //执行失败
                                    updating = false;
                                    return ERR_CHECK;
                                }
                            } else {
                                //执行失败
                                updating = false;
                                return ERR_CHECK;
                            }

                        } else {
                            // A parsed 0x03 reply with another status is the only start failure
                            // that sends UPDATE_STOP.
                            handler.sendEmptyMessage(UPDATE_STOP);
                            updating = false;

                            return ERR_COMMADN_START;
                        }
                    } else {
                        if(PrintPortA3.isDebug)
                            Log.e("UpdatePrinter", "para = DataAnalyze isSuccess = false;");
                        //执行失败
                        updating = false;
                        return ERR_COMMADN_START;
                    }
                } else {
                    if(PrintPortA3.isDebug)
                        Log.e("UpdatePrinter", "revdata = sendComm isSuccess = false;");
                    //执行失败
                    updating = false;

                    return ERR_COMMADN_START;
                }

            } else {
                //----------失败查询状态------------
                updating = false;
                return ERR_COMMANDSEND;
            }
        } else {
            //----------失败查询状态------------
            updating = false;
            return ERR_COMMANDSEND;
        }
    }


    /**
     * Formats each byte as "0x" plus two upper-case hex digits and a trailing comma. For example,
     * {0x0A, (byte) 0xFF} gives "0x0A,0xFF,", and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        String result = "";
        String sTemp;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF keeps a negative byte from printing as FFFFFFxx.
            sTemp = Integer.toHexString(0xFF & bytes[i]);
            sTemp = sTemp.toUpperCase();
            if (1 == sTemp.length()) sTemp = "0" + sTemp;
            result += "0x" + sTemp + ",";
        }
        return result;
    }

    /**
     * 发送指令并返回
     */
    private byte[] sendCommand(byte command, byte[] data) {
        // Builds a packet from the command and the full payload, writes it, and returns whatever
        // port.read(10000) yields; callers treat null as a failed exchange.
        int len = data.length;
        byte[] sendbuf = PacketCodec.buildPacket(command, data, len);
        port.write(sendbuf);

        // Only the 0x03 range command gets the extra two-second wait before reading.
        if (command == (byte) 0x3) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        byte[] revbuf = port.read(10000);
        return revbuf;
    }

    /**
     * Entry point used by UpdateRunnable on the worker thread; it returns finishUpdate's code.
     */
    public static int doUpdate(FirmwareUpdater updater) {
        return updater.finishUpdate();
    }

    private int finishUpdate() {

        // Runs the whole transfer, then calls port.setReady and port.disconnect on both outcomes;
        // a nonzero code also clears updating.
        int ret = sendFirmware(data);
        port.setReady();
        Log.e(TAG, "the err is" + ret);


        if (0 != ret) {
            port.disconnect();
            updating = false;
            return ret;
        } else {
            port.disconnect();
            return SUCCESS;
        }

    }

    private byte mixNibbles(byte value) {
        int high = (value >> 4);
        int low = value & 0x0F;
        return (byte) ((high | low) << 4 | low & high);
    }

    /**
     * Queries carry an empty payload, and port.checkConnection runs before each one.
     */
    private byte[] sendQuery(byte query) {


        byte[] data = new byte[0];
        port.checkConnection();
        byte[] revbuf = sendCommand(query, data);
        return revbuf;
    }

    /**
     * Result codes from sendFirmware and finishUpdate; 0 means success.
     */
    private static final int ERR_COMMANDSEND = 6;
    private static final int ERR_COMMADN_START = 7;
    private static final int ERR_DATA_SEND = 8;
    private static final int ERR_CHECK = 9;
    private static final int ERR_UNFINISH = 10;
    private static final int SUCCESS = 0;


    /**
     * Message.what values sent to handler; only PROGRESS_UPDATE carries an object, the Integer
     * percent.
     */
    private static final int PROGRESS_UPDATE = 0xF1;
    private static final int UPDATE_STOP = 0xF2;
    private static final int UPDATE_VERSION = 0xF3;
    private static final int UPDATE_FINISH = 0xF4;

    /**
     * Needs firmware to be set. If splitData returns anything but 0, no thread starts and handler
     * gets no message.
     */
    public void startUpdate() {
        address = 0x802D800;
        if (firmware != null) {
            data.setDescription("APP ");
            data.setNote("未知");
            data.setCommand((byte) 0x00);
            if (data.splitData(address, firmware) == 0) {
                // The transfer runs off the calling thread, so its outcome arrives only through
                // handler messages.
                new Thread(new UpdateRunnable(this)).start();
            }
        }

    }


    /**
     * Reads the whole file into an array sized by File.length(), looping until the array is full
     * or the stream ends; if the stream ends early, the tail stays zero. An Exception closes the
     * stream and returns null, while an Error closes it and is rethrown.
     */
    public byte[] readFile(String path) {
        File file = new File(path);

        // An empty file gives length 0, so the loop never runs and an empty array is returned; a
        // path that cannot be opened makes FileInputStream throw, giving null.
        byte[] buffer = new byte[(int) file.length()];
        byte[] ab = new byte[(int) file.length()];
        InputStream inSream = null;
        try {
            inSream = new FileInputStream(path);
            int len = 0;
            int off = 0;
            // 读满文件长度即停止
            while (off < ab.length && -1 != (len = inSream.read(buffer, 0, ab.length - off))) {

                // Each read fills buffer from index 0 and asks for no more than the bytes still
                // missing, so off never passes ab.length.
                System.arraycopy(buffer, 0, ab, off, len);
                off = off + len;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (inSream != null) {
                try {
                    inSream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        } catch (Error e) {
            if (inSream != null) {
                try {
                    inSream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return null;
                }
            }
            throw e;
        }

        try {
            // The stream is closed on the success path, and a failing close returns null instead
            // of the data.
            inSream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return ab;
    }

}
