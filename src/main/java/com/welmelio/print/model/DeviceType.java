/*
 * Holds plain int constants that callers use as device model codes, with -1 for no device; the
 * class has no methods or fields beyond them, so callers compare the ints directly.
 */
package com.welmelio.print.model;

public class DeviceType {
    public final static int DEV_NONE=-1;
    /**
     * Values are not assigned in declaration order and are ordinary ints, so any new code must be
     * checked by hand against every value already used, both in this block and in the group at the
     * bottom.
     */
    public final static int DEV_A6_200=0;
    public final static int DEV_A6_200_LOW=1;
    public final static int DEV_A6_300=2;
    public final static int DEV_A6_300_LOW=3;
    public final static int DEV_A8_200=4;
    public final static int DEV_A8_300=5;
    public final static int DEV_A3_200=6;
    public final static int DEV_A3_300=7;
    public final static int DEV_PRT_300=13;
    public final static int DEV_A9S_200_INNER=15;
    public final static int DEV_A9S_300=14;
    public final static int DEV_Q9S_300=16;
    public final static int DEV_Q9S_200_INNER=17;
    public final static int DEV_Q7PRO_300=18;
    public final static int DEV_Q9_Pro_300=33;
    public final static int DEV_Q9_Pro_300_INNER=34;
    public final static int DEV_C6_203=20;
    public final static int DEV_Q7_200=19;
    public final static int DEV_L1PRO_203=21;
    public final static int DEV_L1_203=22;
    public final static int DEV_A9SMAX_300=23;
    public final static int DEV_A9SMAX_300_INNER=24;
    public final static int DEV_A9SMAX_300_OUTER=25;

    public final static int DEV_A9MAX_203=26;
    public final static int DEV_A9MAX_203_INNER=27;
    public final static int DEV_A9MAX_203_OUTER=28;
    public final static int DEV_C6_300=29;
    public final static int DEV_Q10_300=30;
    public final static int DEV_Q10_300_INNER=31;
    public final static int DEV_Q10_300_OUTER=32;

    /**
     * This group is declared last but uses the low values 7 to 12, so the numbers do not follow
     * declaration order.
     */
    public final static int DEV_A9_200=7;
    public final static int DEV_A9_200_INNER=8;
    public final static int DEV_A9_300=9;
    public final static int DEV_A9_300_INNER=10;
    public final static int DEV_A9_GRAY=11;
    public final static int DEV_A9_GRAY_INNER=12;
}
