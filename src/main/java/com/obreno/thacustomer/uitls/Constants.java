/*
 * Holds shared constants: a default map centre given as separate longitude and latitude, three
 * parallel sets of three-digit string codes, a stored-data key name and a phone number string. The
 * codes run 001 to 011 for the USER_ set, 012 to 022 for VIP_ and 023 to 033 for NOLOGIN_. Each
 * set pairs six service entries with five TAB_ entries.
 */
package com.obreno.thacustomer.uitls;

public final class Constants {

    /**
     * Paired with mapIniLatitude below as the initial map coordinates, in decimal degrees.
     */
    public static final double mapIniLongitude = 101.68685499999992;

    public static final double mapIniLatitude = 3.139003;

    /**
     * These codes are strings, so the leading zeros are part of the value. Within each set the
     * numeric order does not follow declaration order: CRLP is 003 while SMQJ is 002. Choose a new
     * code by the values already used, not by its position.
     */
    public static final String USER_MDJJ = "001";  //门店揽件

    public static final String USER_CRLP = "003";

    public static final String USER_SMQJ = "002";  //上门取件

    public static final String USER_ZXFW = "006";  //咨询服务

    public static final String USER_FJWD = "004";  //附近网点

    public static final String USER_CXYF = "005";  //查询运费

    public static final String USER_TAB_SY = "007";

    public static final String USER_TAB_WDKJ = "008"; //我的快件列表

    public static final String USER_TAB_WDDD = "009"; //我的订单列表

    public static final String USER_TAB_VIP = "010"; //VIP中心

    public static final String USER_TAB_ME = "011";

    public static final String VIP_USER_MDJJ = "012";  //门店揽件

    public static final String VIP_USER_CRLP = "014";

    public static final String VIP_USER_SMQJ = "013";  //上门取件

    public static final String VIP_USER_ZXFW = "017";  //咨询服务

    public static final String VIP_USER_FJWD = "015";  //附近网点

    public static final String VIP_USER_CXYF = "016";  //查询运费

    public static final String VIP_TAB_SY = "018";

    public static final String VIP_TAB_WDKJ = "019"; //我的快件列表

    public static final String VIP_TAB_WDDD = "020"; //我的订单列表

    public static final String VIP_TAB_VIP = "021"; //VIP中心

    public static final String VIP_TAB_ME = "022";

    public static final String NOLOGIN_USER_MDJJ = "023";

    public static final String NOLOGIN_USER_SMQJ = "024";

    public static final String NOLOGIN_USER_CRLP = "025";

    public static final String NOLOGIN_USER_FJWD = "026";

    public static final String NOLOGIN_USER_CXYF = "027";

    public static final String NOLOGIN_USER_ZXFW = "028";

    public static final String NOLOGIN_TAB_SY = "029";

    public static final String NOLOGIN_TAB_WDKJ = "030";

    public static final String NOLOGIN_TAB_WDDD = "031";

    public static final String NOLOGIN_TAB_VIP = "032";

    public static final String NOLOGIN_TAB_ME = "033";


    /**
     * Key name for stored data; DataSave.getDataList returns an empty list when nothing is stored
     * under the key it is given.
     */
    public static final String DROPPOINT_HISTORY_LIST_NAME = "droppointHistory";

    public static final String HOTLINE = "1300000000";

}
