package com.welvevio.a3;

/**
 * Stand-in for the printer maker's A3 device-authenticity library (outside code, not to be had).
 * It refuses every device: no name is taken as a genuine printer, and the challenge it hands out
 * asks for answer values outside 0..255, which no printer's reply bytes can match.
 */
public class A3SDK {

    public static boolean CheckPrinter(String deviceName) {
        return false;
    }

    /** Four challenge bytes, then the four answer bytes expected back. */
    public static int[] CheckValidPrinter(int key) {
        return new int[]{0, 0, 0, 0, -1, -1, -1, -1};
    }
}
