/*
 * Drives a label printer over a PrinterConnection by building text command lines and short binary
 * commands and sending them in chunks of at most 10 bytes. One shared instance comes from
 * getInstance, and its constructor starts a ResponseReader thread bound to that instance. connect
 * and connectWithAddress open the link, verify the device, and set deviceValid, printerType and
 * ready before notifying the listener. The drawing methods then queue commands through writeText
 * or write, both gated by connection.connected and writeEnabled, and printForm sends the print
 * command. The query methods write a request directly and store a code in state, which
 * getResponseCode exposes.
 */
package com.welvevio.a3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class PrintPort {

    /**
     * Receives onConnected after a successful verification and ondisConnected after a close that
     * returns true; every call site checks it for null first.
     */
    public OnPrinterListener listener;

    public Context context;

    /**
     * Marked volatile so the double-checked locking in getInstance never hands out a reference to
     * a partly built object.
     */
    public static volatile PrintPort instance = null;

    /**
     * Starts at 0 in the constructor; the query methods, feed, cutPaper and setResponseCode
     * overwrite it, and getResponseCode reads it back.
     */
    public int state;

    /**
     * Devices whose SDK_INT is at or below this value take the status-byte check when connecting,
     * and checkValidPrinter returns true for them at once.
     */
    public final int SDK_LIMIT = 19;

    public PrinterConnection connection = null;

    /**
     * Passed to connection.open by both connect methods.
     */
    public int timeout = 3000;

    /**
     * Font ids placed into text commands; normalFont serves several font selectors, and
     * defaultFont is used when a selector falls outside 1 to 9.
     */
    public int normalFont = 24;
    public int defaultFont = 55;

    /**
     * Gates printForm; it is set true only after a connect method passes verification and is
     * cleared at the start of every connect attempt.
     */
    public boolean deviceValid = false;

    // 1 for "380" printers and old Android versions, 0 otherwise
    public int printerType = 0;

    /**
     * ready is set by a successful connect and cleared by failures and disconnect; writeEnabled
     * gates write and writeText only, not the query methods.
     */
    public boolean ready = false;
    public boolean writeEnabled = true;

    /**
     * Filled only through setResponse; no method in this class assigns it otherwise.
     */
    public byte[] response = null;
    /**
     * Codes stored in state; the query methods use 1 to 4 and 6 to 8, queryTemperature uses a
     * literal 5, and feed and cutPaper use 9 and 10.
     */
    public final int PAPER_STATE = 1;
    public final int COVER_STATE = 2;
    public final int BATTERY_STATE = 3;
    public final int HEAD_STATE = 4;
    public final int VOLTAGE_STATE = 6;
    public final int FEED_STATE = 7;
    public final int MODE_STATE = 8;
    public final int FEED_DONE_STATE = 9;
    public final int CUT_PAPER_DONE_STATE = 10;
    public final int MSG_PRINTER_1 = 11;
    public final int MSG_PRINTER_2 = 12;
    public final int MSG_PRINTER_3 = 13;
    public final int MSG_PRINTER_4 = 14;
    public final int MSG_PRINTER_5 = 15;
    public final int MSG_PRINTER_6 = 16;
    public final int DATA_RECEIVED = 17;

    /**
     * The handler is created with this instance, so it exists before the constructor body runs.
     */
    public MyHandler handler = new CallbackHandler(this);

    /**
     * Each construction starts a new reader thread; through getInstance this happens only once per
     * process.
     */
    public PrintPort(Context context, OnPrinterListener listener) {
        this.connection = new PrinterConnection();
        this.context = context;
        this.listener = listener;
        this.state = 0;
        new Thread(new ResponseReader(this)).start();
    }

    /**
     * Only the first call builds the instance, so the context and listener passed to any later
     * call are ignored.
     */
    public static PrintPort getInstance(Context context, OnPrinterListener listener) {
        if (instance == null) {
            synchronized (PrintPort.class) {
                if (instance == null) {
                    instance = new PrintPort(context, listener);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the value it stores, so the call can be used inline.
     */
    public int setResponseCode(int state) {
        this.state = state;
        return state;
    }

    public boolean isReady() {
        return this.ready;
    }

    public byte[] setResponse(byte[] response) {
        this.response = response;
        return response;
    }

    public PrinterConnection getConnection() {
        return this.connection;
    }

    /**
     * Delegates to toSpacedHex, which appends the per-byte text from byteToHex followed by one
     * space for each byte, so the result ends with a space whenever the array is non-empty.
     */
    public String formatMac(byte[] bytes) {
        return this.toSpacedHex(bytes);
    }

    public int getResponseCode() {
        return this.state;
    }

    public byte[] getResponse() {
        return this.response;
    }

    public MyHandler getHandler() {
        return this.handler;
    }

    public OnPrinterListener getCallback() {
        return this.listener;
    }

    public String getModelName() {
        return "ThermoPrint";
    }

    /**
     * Copies length bytes starting at start; throws ArrayIndexOutOfBoundsException when start plus
     * length exceeds the array. For example, start 4 and length 3 copy indices 4, 5 and 6.
     */
    private byte[] sliceBytes(byte[] bytes, int start, int length) {
        byte[] subBytes = new byte[length];
        for(int i = 0; i < length; i++){
            subBytes[i] = bytes[start + i];
        }
        return subBytes;
    }

    // Sends the data in chunks of at most 10 bytes
    public boolean write(byte[] bytes) {
        // _length counts the bytes still unsent, and bytes.length minus _length is the offset of
        // the next chunk. A 25-byte array goes out as 10 bytes at offset 0, 10 at offset 10, then
        // the final 5 at offset 15, whose result is returned. A failed full chunk returns false,
        // and an empty array reaches the final branch with a zero-length write.
        if(this.connection.connected && this.writeEnabled) {
            int _length = bytes.length;
            while(true) {
                try{
                    // Pauses about 1 ms before every chunk, so a long payload adds roughly one
                    // millisecond per 10 bytes.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(_length > 10) {
                    boolean ret = this.connection.write(bytes, bytes.length - _length, 10);
                    if(!ret) {
                        break;
                    }
                    _length -= 10;
                }
                else {
                    return this.connection.write(bytes, bytes.length - _length, _length);
                }
            }
            return false;
        }
        return false;
    }

    private String byteToHex(Byte b){
        return String.format("", b).toUpperCase();
    }

    private String toSpacedHex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for(byte v : bytes) {
            b.append(byteToHex(v));
            b.append(" ");
        }
        return b.toString();
    }

    /**
     * Returns false for null text, when writing is disabled, or when the encoding is rejected;
     * otherwise the bytes follow the same chunked path and connection check as write.
     */
    public boolean writeText(String text) {
        if(text == null || !this.writeEnabled) {
            return false;
        }
        else {
            byte[] bytes;
            try {
                bytes = text.getBytes("");
            }
            catch(UnsupportedEncodingException e) {
                return false;
            }
            return this.write(bytes);
        }
    }

    /**
     * Delegates to the connection's readBytes with the requested length.
     */
    public byte[] read(int length) {
        return this.connection.readBytes(length);
    }

    /**
     * Builds lowercase hex, two digits per byte; masking with 255 turns a negative byte into 0 to
     * 255, so -1 becomes "ff" and 10 is padded to "0a".
     */
    private String toHex(byte[] bytes) {
        String strHex = "";
        int i = 0;
        while(i < bytes.length) {
            String strTmp = Integer.toHexString(bytes[i] & 255);
            if(strTmp.length() == 1) {
                strTmp = "0" + strTmp;
            }
            strHex = strHex + strTmp;
            ++i;
        }
        return strHex;
    }

    // Sends a challenge from A3SDK and compares the printer's 4-byte answer
    private boolean checkValidPrinter(String deviceAddress) {
        // On newer SDKs this clears pending input, asks A3SDK.CheckValidPrinter for an int array,
        // sends a two-byte header plus params[0] to params[3], then compares a four-byte reply
        // with params[4] to params[7]. Only a mismatching byte makes it return false; the other
        // paths end at the final return true.
        if(this.connection.connected) {
            if(this.getSdkVersion() <= SDK_LIMIT) {
                return true;
            }
            byte[] _command = new byte[4];
            this.connection.clearInput();
            int[] params = A3SDK.CheckValidPrinter(77175792);
            byte[] _p = new byte[8];
            for(int i = 0; i < 8; i++){
                _p[i] = (byte)(params[i] & 0xff);
            }

            // The casts keep only the low 8 bits of each of the first four params.
            byte[] checkSum = {0X1E, 0X65, (byte)params[0], (byte)params[1], (byte)params[2], (byte)params[3]};
            // The six-byte write and the four-byte read must both succeed before the answer is
            // compared; otherwise only a log line is written.
            if(this.connection.write(checkSum, 0, 6) == true && this.connection.read(_command, 4, 3000)){
                int[] cs = new int[4];
                for(int i = 0; i < 4 ; i ++){
                    // Masking makes a reply byte such as -1 compare as 255 against the int in
                    // params.
                    cs[i] = _command[i] & 0xFF;
                    if(params[i + 4] != cs[i]){
                        Log.e("checkValidPrinter", "false");
                        return false;
                    }
                }
                Log.e("checkValidPrinter", "success");
            }
            else
            {
                Log.e("checkValidPrinter", "false");
            }
        }
        return true;
    }

    /**
     * Clears pending input, writes the status request and reads one reply byte; it succeeds only
     * when that byte is an ASCII digit from 0x30 to 0x39. A closed link, failed write or failed
     * read returns false.
     */
    private boolean checkPrinterStatus(String deviceAddress) {
        if(this.connection.connected) {
            byte[] _command = new byte[1];
            this.connection.clearInput();
            byte[] checkSum = {};
            if(this.connection.write(checkSum, 0, 3) && this.connection.read(_command, 1, 3000)){
                if(_command[0] >= 0X30 && _command[0] <= 0x39){
                    return true;
                }
                else
                    return false;
            }
            else
                return false;
        }
        return false;
    }

    /**
     * Resets the verification flags, then requires a non-empty name and address. Any existing link
     * is closed before opening anew. Every failing path closes the link and clears ready, while
     * success sets deviceValid and ready and calls onConnected.
     */
    public boolean connectWithAddress(String deviceName, String deviceAddress) {
        this.deviceValid = false;
        this.printerType = 0;
        if(!isEmpty(deviceAddress) && !isEmpty(deviceName)) {
            if(this.connection.connected) {
                this.connection.close();
            }

            // The result of open is not checked here; the branches below test connection.connected
            // or the status reply instead.
            this.connection.open(deviceAddress, this.timeout);

            // A name containing 380 or an SDK at or below SDK_LIMIT selects the status-byte check
            // and sets printerType to 1; any other name must pass A3SDK.CheckPrinter and
            // checkValidPrinter and keeps printerType 0.
            if (deviceName.contains("380") || this.getSdkVersion() <= SDK_LIMIT) {
                if (this.checkPrinterStatus(deviceAddress) == true) {
                    this.deviceValid = true;
                    printerType = 1;
                    ready = true;
                    if (this.listener != null) {
                        this.listener.onConnected();
                    }
                    return true;
                }
                else {
                    this.deviceValid = false;
                    if (this.connection.connected) {
                        this.connection.close();
                    }
                    this.ready = false;
                    return false;
                }
            }
            else {
                // This path also requires the link to be up before the name check runs.
                if(this.connection.connected && A3SDK.CheckPrinter(deviceName) == true){
                    if(this.checkValidPrinter(deviceAddress) == true)
                    {
                        this.deviceValid = true;
                        ready = true;
                        if (this.listener != null) {
                            this.listener.onConnected();
                        }
                        return true;
                    }
                    else {
                        this.deviceValid = false;
                        if (this.connection.connected) {
                            this.connection.close();
                        }
                        this.ready = false;
                        return false;
                    }
                }
                else{
                    this.deviceValid = false;
                    if (this.connection.connected) {
                        this.connection.close();
                    }
                    this.ready = false;
                    return false;
                }
            }
        }
        else {
            this.ready = false;
            this.deviceValid = false;
            return false;
        }
    }

    /**
     * Returns "Invalid Device" before any write when verification has not passed, and an empty
     * string otherwise, whatever the writes return. Type 0 printers with pageCount above 0 first
     * get GAP-SENSE and FORM; feedType 0 sends PRINT and any other value sends POPRINT. Type 1
     * printers with pageCount above 0 get a binary write after the print command.
     */
    public String printForm(int feedType, int pageCount) {
        if(!this.deviceValid) {
            return "Invalid Device";
        }
        else {
            if(printerType != 1) {
                if(pageCount > 0) {
                    this.writeText("GAP-SENSE\r\nFORM\r\n");
                }
            }

            String feedTypeCmd;
            if(feedType == 0) {
                feedTypeCmd = "PRINT\r\n";
            } else {
                feedTypeCmd = "POPRINT\r\n";
            }

            this.writeText(feedTypeCmd);
            if(printerType == 1 && pageCount > 0) {
                this.write(new byte[]{});
            }
            return "";
        }
    }

    /**
     * Works like connectWithAddress, except that the device name is read from the connection after
     * open succeeds and a failed open returns false at once.
     */
    public boolean connect(String deviceAddress) {
        deviceValid = false;
        printerType = 0;

        connection.getDeviceName();

        if(isEmpty(deviceAddress)) {
            ready = false;
            deviceValid = false;
            return false;
        }

        // Closing first means a reconnect to another address always starts from a fresh link.
        if(connection.connected) {
            connection.close();
        }

        if(!connection.open(deviceAddress, timeout)) {
            ready = false;
            return false;
        } else {
            // An empty name from the connection is treated as an unverifiable device and closes
            // the link.
            String deviceName = this.connection.getDeviceName();
            if(isEmpty(deviceName)) {
                deviceValid = false;
                if(this.connection.connected) {
                    this.connection.close();
                }
                ready = false;
                return false;
            }
            else {
                if (deviceName.contains("380") || this.getSdkVersion() <= SDK_LIMIT) {
                    if (this.checkPrinterStatus(deviceAddress) == true) {
                        deviceValid = true;
                        printerType = 1;
                        ready = true;
                        if (this.listener != null) {
                            this.listener.onConnected();
                        }
                        return true;
                    }
                    else {
                        deviceValid = false;
                        if (this.connection.connected) {
                            this.connection.close();
                        }
                        ready = false;
                        return false;
                    }
                }
                else {
                    if(A3SDK.CheckPrinter(deviceName) == true) {
                        if (this.checkValidPrinter(deviceAddress) == true) {
                            deviceValid = true;
                            ready = true;
                            if (this.listener != null) {
                                this.listener.onConnected();
                            }
                            return true;
                        }
                        else {
                            deviceValid = false;
                            if (this.connection.connected) {
                                this.connection.close();
                            }
                            ready = false;
                            return false;
                        }
                    } else {
                        deviceValid = false;
                        if (this.connection.connected) {
                            this.connection.close();
                        }
                        ready = false;
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Overrides the connection's flag without touching the link, which changes what write,
     * writeText and the query methods will attempt.
     */
    public void setConnected(boolean connected) {
        this.connection.connected = connected;
    }

    /**
     * Stores state 9 before the write, so the state changes even when the write fails.
     */
    public void feed(int count) {
        state = 9;

       byte[] buffer = {};
        if(!this.write(buffer)) {
            return;
        }
    }

    /**
     * Stores state 10 before the write, so the state changes even when the write fails.
     */
    public void cutPaper(int type) {
        state = 10;
        byte[] buffer = {};
        if(!this.write(buffer)) {
            return;
        }
    }

    /**
     * Blocks write and writeText, but the query methods and the connect checks call
     * connection.write directly and still send.
     */
    public void disableWrite() {
        this.writeEnabled = false;
    }

    public void enableWrite() {
        this.writeEnabled = true;
    }

    public boolean isConnected() {
        return this.connection.connected;
    }

    public void flush() {
        byte[] buffer = {};
        if(!this.write(buffer)) {
            return;
        }
    }

    /**
     * Clears ready first, even when not connected. When connected it waits 100 ms before closing,
     * and the listener hears ondisConnected only when close returns true.
     */
    public void disconnect() {
        this.ready = false;
        if(this.connection.connected) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(this.connection.close() &&
                    this.listener != null) {
                this.listener.ondisConnected();
            }
        }
    }

    /**
     * Clears pending input so a stale reply is not mistaken for the answer, then writes directly,
     * bypassing writeEnabled and chunking. state becomes PAPER_STATE only after the write
     * succeeds.
     */
    public void queryPaper() {
        if(this.connection.connected) {
            byte[] buffer = {};
            this.connection.clearInput();
            if(!this.connection.write(buffer, 0, 3)) {
                return;
            }

            this.state = PAPER_STATE;
        }
    }

    /**
     * Same pattern as queryPaper: clear input, write the request directly, and store COVER_STATE
     * only on success.
     */
    public void queryCover() {
        if(this.connection.connected) {
            byte[] buffer = {};
            this.connection.clearInput();
            if(!this.connection.write(buffer, 0, 4)) {
                return;
            }
            this.state = COVER_STATE;
        }
    }

    /**
     * Same pattern, storing BATTERY_STATE after a successful write.
     */
    public void queryBattery() {
        if(this.connection.connected) {
            byte[] buffer = {};
            this.connection.clearInput();
            if(!this.connection.write(buffer, 0, 4)) {
                return;
            }
            this.state = BATTERY_STATE;
        }
    }

    /**
     * Same pattern, storing HEAD_STATE after a successful write.
     */
    public void queryHead() {
        if(this.connection.connected) {
            byte[] buffer = {};
            this.connection.clearInput();
            if(!this.connection.write(buffer, 0, 4)) {
                return;
            }
            this.state = HEAD_STATE;
        }
    }

    /**
     * Same pattern; stores the literal 5, the one value between HEAD_STATE and VOLTAGE_STATE.
     */
    public void queryTemperature() {
        if(this.connection.connected) {
            byte[] buffer = {};
            this.connection.clearInput();
            if(!this.connection.write(buffer, 0, 4)) {
                return;
            }
            this.state = 5;
        }
    }

    /**
     * Same pattern, storing VOLTAGE_STATE after a successful write.
     */
    public void queryVoltage() {
        if(this.connection.connected) {
            byte[] buffer = {};
            this.connection.clearInput();
            if(!this.connection.write(buffer, 0, 4)) {
                return;
            }
            this.state = VOLTAGE_STATE;
        }
    }

    /**
     * Same pattern, storing FEED_STATE after a successful write.
     */
    public void queryFeed() {
        if(this.connection.connected) {
            byte[] buffer = {};
            this.connection.clearInput();
            if(!this.connection.write(buffer, 0, 4)) {
                return;
            }
            this.state = FEED_STATE;
        }
    }

    /**
     * Same pattern, storing MODE_STATE after a successful write.
     */
    public void queryMode() {
        if(this.connection.connected) {
            byte[] buffer = {};
            this.connection.clearInput();
            if(!this.connection.write(buffer, 0, 4)) {
                return;
            }
            this.state = MODE_STATE;
        }
    }

    public void setPrintDensity(int density) {
        // The cast keeps only the low 8 bits of density, so 300 is sent as 44.
        byte[] buffer = {16, -1, -8, (byte)density};
        this.write(buffer);
    }

    public void setPageWidth(int iWidth, int iHight) {
        String strCmd = "";
        // Writes the height followed by " 1", then a PAGE-WIDTH line; for width 576 and height 400
        // the text ends with "400 1\r\nPAGE-WIDTH 576\r\n".
        this.writeText(strCmd + String.valueOf(iHight) + " 1\r\nPAGE-WIDTH " + String.valueOf(iWidth) + "\r\n");
    }

    /**
     * Clamps only the X coordinates to 575; Y values and negative X pass through unchanged. For
     * example, drawBox(2, 600, 10, 100, 50) sends "BOX 575 10 100 50 2\r\n", with the line width
     * placed last.
     */
    public void drawBox(int iLineWidth, int iTopLeftX, int iTopLeftY, int iBottomRightX, int iBottomRightY) {
        String strCmd = "BOX ";

        if(iTopLeftX > 575) {
            iTopLeftX = 575;
        }

        if(iBottomRightX > 575) {
            iBottomRightX = 575;
        }

        this.writeText(strCmd + String.valueOf(iTopLeftX) + " " + String.valueOf(iTopLeftY) + " " + String.valueOf(iBottomRightX) + " "
                + String.valueOf(iBottomRightY) + " " + String.valueOf(iLineWidth) + "\r\n");
    }

    public void drawLine(int iLineWidth, int iStartX, int iStartY, int iEndX, int iEndY, boolean bRound) {
        String strCmd = "";

        if(iStartX > 575) {
            iStartX = 575;
        }

        if(iEndX > 575) {
            iEndX = 575;
        }

        // bRound true selects LINE and false selects LPLINE; the argument order and X clamping
        // match drawBox.
        if(bRound) {
            strCmd = "LINE ";
        } else {
            strCmd = "LPLINE ";
        }

        this.writeText(strCmd + String.valueOf(iStartX) + " " + String.valueOf(iStartY) + " " + String.valueOf(iEndX) + " "
                + String.valueOf(iEndY) + " " + String.valueOf(iLineWidth) + "\r\n");
    }

    public void setPrintSpeed(int speed) {
        // Speed is split into high and low bytes, high first, so 1000 becomes 3 and 232.
        byte[] buffer = {16, -1, -9, 0, (byte)(speed / 256), (byte)(speed % 256)};
        this.write(buffer);
    }

    /**
     * The byte width rounds up to whole bytes, so a width of 100 pixels gives 13. Requests wider
     * than 999 bytes or taller than 65535 rows are dropped silently. The header text, the raw
     * bytes and two line endings go out as three separate writes, and bData is not checked against
     * the dimensions.
     */
    public void printRawBitmap(int iPosX, int iPosY, int iWidth, int iHight, byte[] bData) {
        String strCmd = "";
        int iByteWidth;
        if(iWidth % 8 == 0) {
            iByteWidth = iWidth / 8;
        } else {
            iByteWidth = iWidth / 8 + 1;
        }

        if(iByteWidth > 999 || iHight > '\uffff') {
            return;
        }

        strCmd = strCmd + iByteWidth + " ";
        strCmd = strCmd + iHight + " ";
        strCmd = strCmd + iPosX + " ";
        strCmd = strCmd + iPosY + " ";
        this.writeText(strCmd);
        this.write(bData);
        this.writeText("\r\n\r\n");
    }

    /**
     * Same header, limits and framing as printRawBitmap, with the bitmap packed by bitmapToBytes
     * first.
     */
    public void printBitmapAt(int iPosX, int iPosY, int iWidth, int iHight, Bitmap bmImage) {
        String strCmd = "";

        int iByteWidth;
        if(iWidth % 8 == 0) {
            iByteWidth = iWidth / 8;
        } else {
            iByteWidth = iWidth / 8 + 1;
        }

        if(iByteWidth > 999 || iHight > '\uffff') {
            return;
        }

        byte[] data = bitmapToBytes(bmImage, iWidth, iHight);
        strCmd = strCmd + iByteWidth + " ";
        strCmd = strCmd + iHight + " ";
        strCmd = strCmd + iPosX + " ";
        strCmd = strCmd + iPosY + " ";
        this.writeText(strCmd);
        this.write(data);
        this.writeText("\r\n\r\n");
    }

    /**
     * Packs each row into iBytesWidth bytes, most significant bit first, and sets a bit when a
     * pixel is not -1 and its average of red, green and blue is below 128. pixcount runs 1 to 8
     * within a byte, so the first pixel sets bit 0x80. With width 10 a row uses 2 bytes, and pixel
     * 9 moves to the second byte's 0x80 bit. Any exception, such as a bitmap smaller than the
     * requested area, returns null.
     */
    private byte[] bitmapToBytes(Bitmap map, int width, int height) {
        try {
            int iBytesWidth;
            if(width % 8 == 0) {
                iBytesWidth = width / 8;
            } else {
                iBytesWidth = width / 8 + 1;
            }

            byte[] buff = new byte[iBytesWidth * height];

            int i;
            for(i = 0; i < buff.length; ++i) {
                buff[i] = 0;
            }

            i = 0;
            int pixcount = 0;

            // bafIndex is declared in the loop header while i, already set to 0, is the row
            // counter.
            for(int bafIndex = 0; i < height; ++i) {
                int pix = 0;
                int[] allpix = new int[width];
                map.getPixels(allpix, 0, width, 0, i, width, 1);
                // pix is still 0 here, so this resets the bit position at the start of every row.
                pixcount = pix;

                for(pix = 0; pix < width; ++pix) {
                    ++pixcount;
                    int color = allpix[pix];
                    if(pixcount > 8) {
                        ++bafIndex;
                        pixcount = 1;
                    }

                    if(color != -1) {
                        int bit = 1 << 8 - pixcount;
                        int pixelVal = (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
                        if(pixelVal < 128) {
                            buff[bafIndex] |= bit;
                        }
                    }
                }

                // Moves bafIndex to the first byte of the next row, so each row starts on a byte
                // boundary whatever its last byte held.
                bafIndex = iBytesWidth * (i + 1);
            }

            return buff;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the bitmap as hex rows in blocks of less than 1024 bytes
    public void printBitmap(int iX, int iY, int iWidth, int iHight, Bitmap bitmap) {
        // The expression rounds up, so a width of 100 gives 13 bytes per row. Each pixel's bit is
        // set when the masked pixel value is below the threshold and cleared otherwise. Rows
        // accumulate until they reach at least 1024 bytes or the last row is done; with 13 bytes
        // per row the 79th row reaches 1027 and triggers a send. Each block is its own command
        // line carrying the row count and the Y value iY plus iLineStart. A height of 0 sends
        // nothing.
        int iByteWidth = (iWidth - 1) / 8 + 1;
        byte[] maBuff = new byte[iByteWidth * iHight];
        int iBaseOffset = 0;
        int iLineStart = 0;
        int iOffset = 0;

        for(int iCurLine = 0; iCurLine < iHight; ++iCurLine) {
            for(int iLineBytePtr = 0; iLineBytePtr < iWidth; ++iLineBytePtr) {
                iOffset = iCurLine * iByteWidth + iLineBytePtr / 8;
                if((bitmap.getPixel(iLineBytePtr, iCurLine) & 16777215) < 3092271) {
                    maBuff[iOffset] = (byte)(maBuff[iOffset] | 128 >> iLineBytePtr % 8);
                } else {
                    maBuff[iOffset] = (byte)(maBuff[iOffset] & ~(128 >> iLineBytePtr % 8));
                }
            }

            int iLineCount = iCurLine + 1 - iLineStart;
            if(iLineCount * iByteWidth >= 1024 || iCurLine + 1 == iHight) {
                // iOffset points at the last byte of the current row, so the slice spans every
                // byte since the previous block, and toHex sends it as lowercase hex.
                this.writeText("" + iByteWidth + " " + iLineCount + " " + iX + " " + (iY + iLineStart) + " "
                        + this.toHex(this.sliceBytes(maBuff, iBaseOffset, iOffset - iBaseOffset + 1)) + "\r\n");
                // The next block starts at the following row and at the byte after the one just
                // sent.
                iLineStart = iCurLine + 1;
                iBaseOffset = iOffset + 1;
            }
        }

    }

    public void printBarcode(int iX, int iY, String strData, int iType, int iRotation, int iWidth, int iHight) {
        String strCmd = "";

        if(iRotation == 0 || iRotation == 2) {
            strCmd = "";
        } else if(iRotation == 1 || iRotation == 3) {
            strCmd = "";
        }

        String strType;
        // Selectors 0, 2, 3, 6 and 7 have their own symbology text; 1 and any value not listed
        // fall to the default 128.
        switch(iType) {
            case 0:
                strType = "39";
                break;
            case 2:
                strType = "93";
                break;
            case 3:
                strType = "CODABAR";
                break;
            case 4:
                strType = "";
                break;
            case 5:
                strType = "";
                break;
            case 6:
                strType = "UPCA";
                break;
            case 7:
                strType = "UPCE";
                break;
            case 8:
                strType = "";
                break;
            default:
                strType = "128";
                break;
        }

        // The width goes out reduced by one, so iWidth 3 sends 2, followed by a fixed 2, the
        // height, X, Y and the data unchanged.
        this.writeText(strCmd + " " + strType + " " + String.valueOf(iWidth - 1) + " 2 "
                + String.valueOf(iHight) + " " + String.valueOf(iX) + " "
                +   String.valueOf(iY) + " " + strData +
                "\r\n");


    }

    public void printQrCode(int iX, int iY, String strData, int iD, int iType, int iVersion) {
        String _iD = "";
        String _iVersion = "";
        // SETQRVER receives iVersion exactly as given, before any mapping below.
        this.writeText("SETQRVER " + iVersion + "\n");
        switch (iD){
            case 0:
                _iD = "";
                break;
            case 1:
                _iD = "";
                break;
            case 2:
                _iD = "";
                break;
            case 3:
                _iD = "";
                break;
            default:
                _iD = "";
                break;
        }
        // Clamps iType to the range 2 to 20, so 1 becomes 2 and 25 becomes 20.
        if(iType < 2)
            iType = 2;
        if(iType > 20)
            iType = 20;
        switch (iVersion){
            case 0:
                _iVersion = "";
                break;
            case 1:
                _iVersion = "";
                break;
            case 2:
                _iVersion = "";
                break;
        }
        // The block is closed by ENDQR so the data line is framed between the placement line and
        // the end marker.
        this.writeText(_iD + "" + iX + " " + iY + "" + iType + "\n" + _iVersion + ""  + strData + "\nENDQR\r\n");
    }

    /**
     * Treats both null and zero length as empty.
     */
    private boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Sends underline, bold and magnification settings before the text itself, so they stay in
     * effect for later commands too. The font selector picks a font id, magnification and size
     * from a table that depends on printerType, and for type 0 it also picks the character width
     * iWidth used for the inverse line. Direction 1, 2 and 3 choose the rotated TEXT commands; any
     * other value keeps TEXT.
     */
    public void printTextAligned(int iX, int iY, String strData, int iFont, int iDirection, int iBold, boolean bDrawLine, boolean bUnderLine) {
        String strCmd = "TEXT ";
        String strPrefix = "";
        int iWidth = 24;

        if(bUnderLine) {
            this.writeText("UNDERLINE ON\r\n");
        } else {
            this.writeText("UNDERLINE OFF\r\n");
        }

        this.writeText("SETBOLD " + iBold + "\r\n");
        int iFontId;
        int iMagX = 1;
        int iMagY = 1;
        int iSize = 0;

        if(this.printerType == 1) {

            switch(iFont) {
                case 1: iFontId = 55; break;
                case 2: iFontId = normalFont; break;
                case 3: iFontId = 4; break;
                case 4: iFontId = normalFont; iMagX = 2; iMagY = 2; break;
                case 5: iFontId = 4; iMagX = 2; iMagY = 2; break;
                case 6: iFontId = normalFont; iMagX = 3; iMagY = 3; break;
                case 7: iFontId = 4; iMagX = 3; iMagY = 3; break;
                case 8: iFontId = 3; iSize = 1; break;
                case 9: iFontId = 4; iSize = 3; break;
                default: iFontId = defaultFont; break;
            }

        } else {
            switch(iFont) {
                case 1: iFontId = 55; iWidth = 8; break;
                case 2: iFontId = normalFont; break;
                case 3: iFontId = 4; iWidth = 32; break;
                case 4: iFontId = normalFont; iWidth = 48; iMagX = 2; iMagY = 2; break;
                case 5: iFontId = 4; iWidth = 64; iMagX = 2; iMagY = 2; break;
                case 6: iFontId = normalFont; iWidth = 72; iMagX = 3; iMagY = 3; break;
                case 7: iFontId = 4; iWidth = 96; iMagX = 3; iMagY = 3; break;
                case 8: iFontId = 6; iWidth = 20; break;
                case 9: iFontId = 7; iWidth = 56; iSize = 3; break;
                default: iFontId = defaultFont; break;
            }

        }

        this.writeText("SETMAG " + iMagX + " " + iMagY + "\r\n");
        switch(iDirection) {
            case 1:
                strCmd = "TEXT90 ";
                break;
            case 2:
                strCmd = "TEXT180 ";
                break;
            case 3:
                strCmd = "TEXT270 ";
        }

        if(bDrawLine) {
            // Type 1 printers send the text command and return here, so no inverse line is drawn
            // for them.
            if(this.printerType == 1) {
                if(iFont >= 1 && iFont <= 7) {
                    strCmd = strPrefix + iFontId + " " + iSize + " " + iX + " " + iY + " " + strData + "\r\n";
                }
                this.writeText(strCmd);
                return;
            }

            this.writeText(strCmd + iFontId + " " + iSize + " " + iX + " " + iY + " " + strData + "\r\n");

            int iLength;
            try {
                // The byte length of strData drives the line length; if the encoding is rejected
                // the length falls back to 0.
                iLength = strData.getBytes("").length;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                iLength = 0;
            }
            int iStartX;
            int iEndX;
            int iLineY;
            int iLineWidth;
            // Lengths use iWidth / 2 per byte with integer division first. For direction 0, font 3
            // (width 32) and 5 bytes, the line runs from iX to iX + 80 and is 32 thick.
            switch(iDirection) {
                case 1:
                    iStartX = iX;
                    iEndX = iX + iWidth;
                    iLineY = iY - iWidth / 2 * iLength;
                    iLineWidth = iWidth / 2 * iLength;
                    break;
                case 2:
                    iStartX = iX - iWidth / 2 * iLength;
                    iEndX = iX;
                    iLineY = iY - iWidth;
                    iLineWidth = iWidth;
                    break;
                case 3:
                    iStartX = iX - iWidth;
                    iEndX = iX;
                    iLineY = iY;
                    iLineWidth = iWidth / 2 * iLength;
                    break;
                default:
                    iStartX = iX;
                    iEndX = iWidth / 2 * iLength + iX;
                    iLineY = iY;
                    iLineWidth = iWidth;
                    break;
            }

            // Both ends share iLineY, and iLineWidth is sent as the line's thickness.
            strCmd = "INVERSE-LINE " + String.valueOf(iStartX) + " " + String.valueOf(iLineY) + " "
                    + String.valueOf(iEndX) + " " + String.valueOf(iLineY) + " " + String.valueOf(iLineWidth) + "\r\n";
        } else {
            strCmd = strCmd + iFontId + " " + iSize + " " + iX + " " + iY + " " + strData + "\r\n";
        }

        this.writeText(strCmd);

    }

    /**
     * Breaks strData into several text commands so no line's estimated width passes iMaxWidth.
     * Cases 3, 5 and 7 keep font id 4, and case 9 keeps a character width of 56. When a character
     * pushes the running width over the limit, the line so far is sent, iY moves down by
     * iCharWidth plus 6, and the new line starts with that character. The last line is always
     * sent, even when strData is empty, and a null strData throws.
     */
    public void printWrappedText(int iX, int iY, int iMaxWidth, int iLineWidth, String strData, int iFont, int iDirection, int iBold, boolean bUnderLine, boolean bDrawLine) {
        String strCmd = "TEXT ";
        if(bUnderLine) {
            this.writeText("UNDERLINE ON\r\n");
        } else {
            this.writeText("UNDERLINE OFF\r\n");
        }

        this.writeText("SETBOLD " + iBold + "\r\n");
        int iCharWidth = 56;
        int iFontId = 4;
        int iMagX = 1;
        int iMagY = 1;
        int iSize = 0;
        switch(iFont) {
            case 1:
                iFontId = 55;
                iCharWidth = 16;
                break;
            case 2:
                iFontId = normalFont;
                iCharWidth = 24;
                break;
            case 3:
                iCharWidth = 32;
                break;
            case 4:
                iFontId = normalFont;
                iCharWidth = 48;
                iMagX = 2;
                iMagY = 2;
                break;
            case 5:
                iCharWidth = 64;
                iMagX = 2;
                iMagY = 2;
                break;
            case 6:
                iFontId = normalFont;
                iCharWidth = 72;
                iMagX = 3;
                iMagY = 3;
                break;
            case 7:
                iCharWidth = 96;
                iMagX = 3;
                iMagY = 3;
                break;
            case 8:
                iFontId = this.printerType == 1 ? 3 : 6;
                iCharWidth = 20;
                iSize = 1;
                break;
            case 9:
                iFontId = this.printerType == 1 ? 4 : 7;
                iSize = 3;
                break;
            default:
                iFontId = defaultFont;
                iCharWidth = 16;
                break;
        }

        this.writeText("SETMAG " + iMagX + " " + iMagY + "\r\n");
        switch(iDirection) {
            case 1:
                strCmd = "TEXT90 ";
                break;
            case 2:
                strCmd = "TEXT180 ";
                break;
            case 3:
                strCmd = "TEXT270 ";
        }

        char[] chars = strData.toCharArray();
        String strLine = "";
        int iAccWidth = 0;

        // Characters outside single-byte range count as full width, others as half width
        for(int i = 0; i < chars.length; ++i) {
            // The round trip through byte keeps only chars 0 to 127 unchanged, so those count as
            // half width while 128 and above, such as é, count as full width.
            if((char)(byte)chars[i] != chars[i]) {
                iAccWidth += iCharWidth;
                if(iAccWidth > iMaxWidth) {
                    this.writeText(strCmd + iFontId + " " + iSize + " " + iX + " " + iY + " " + strLine + "\r\n");
                    iY += iCharWidth + 6;
                    strLine = String.valueOf(chars[i]);
                    // A new line's width is reset to the full character width even when the
                    // character that started it is half width.
                    iAccWidth = iCharWidth;
                } else {
                    strLine = strLine + chars[i];
                }
            } else {
                iAccWidth += iCharWidth / 2;
                if(iAccWidth > iMaxWidth) {
                    this.writeText(strCmd + iFontId + " " + iSize + " " + iX + " " + iY + " " + strLine + "\r\n");
                    iY += iCharWidth + 6;
                    strLine = String.valueOf(chars[i]);
                    iAccWidth = iCharWidth;
                } else {
                    strLine = strLine + chars[i];
                }
            }
        }

        this.writeText(strCmd + iFontId + " " + iSize + " " + iX + " " + iY + " " + strLine + "\r\n");
        // The inverse line spans iMaxWidth from the last line's Y to one character height below
        // it, whatever the actual text length.
        if(bDrawLine) {
            this.writeText("INVERSE-LINE " + String.valueOf(iX) + " " + String.valueOf(iY) + " " + String.valueOf(iX + iMaxWidth) + " "
                    + String.valueOf(iY + iCharWidth) + " " + String.valueOf(iLineWidth) + "\r\n");
        }
    }

    public void setPaperWidth(int aIWidth) {
        // Width is sent high byte first, so 576 becomes 2 and 64.
        byte[] bCmd = new byte[]{16, -1, 20, (byte)(aIWidth / 256), (byte)(aIWidth % 256)};
        this.write(bCmd);
    }

    /**
     * Sends a fixed form 576 dots wide with gap sensing, only when connected; it still goes
     * through writeText, so writeEnabled must be true.
     */
    public void printSelfTest() {
        if(this.connection.connected) {
            String cmd = "! 0 200 200 0 1\r\nPAGE-WIDTH 576\r\nGAP-SENSE\r\nFORM\r\nPRINT\r\n";
            this.writeText(cmd);
        }
    }

    /**
     * Sets ready directly without checking the connection or verification.
     */
    public void setReady() {
        this.ready = true;
    }

    public void setNotReady(){
        this.ready = false;
    }

    /**
     * Only clears pending input; it does not test the link or change any flag.
     */
    public void checkConnection(){
        this.connection.clearInput();
    }

    /**
     * Compared with SDK_LIMIT to choose the verification path during connect.
     */
    private int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public void flushBuffer() {
        byte[] buffer = {};
        if(!this.write(buffer)) {
            return;
        }
    }
}
