/*
 * Shared string keys and integer codes, declared in an interface so every field is implicitly
 * public static final and can be read as Constant.NAME, or unqualified inside an implementing
 * class.
 */
package com.obreno.thacustomer.base;

public interface Constant {
    /**
     * Keys are matched by exact text, so casing matters. Most are camelCase, but some, such as
     * HISTORY_DATA, Waybill, Paste and user_type, are not. Every value is currently distinct, and
     * a new key must not reuse an existing string.
     */
    String NEW_ORDER_DATA = "newOrderData";
    String PICKUP_ORDER_DATA = "pickupOrderData";
    String VIP_USER_INFO = "vipUserInfo";

    String VIP_USER_NAME = "vipUserName";
    String USER_NAME = "userName";
    String USER_TYPE = "user_type";
    String PASS_WORD = "password";
    String WAYBILL = "Waybill";
    String PASTE = "Paste";

    String REMEBER_PASS_WORD = "remember_password";
    String TOKEN = "token";
    String SYSTEM_HEIGHT = "system_height";
    String SYSTEM_WIDTH = "system_width";

    String BILL_CODE = "billCode";
    String BK_DATA = "bundle_key_data";
    String BANK = "bank";


    String ORDER_RESULT_DATA = "OrderResultData";
    String PURE_WEB = "PureWebBean";
    String HISTORY_DATA = "HISTORY_DATA";

    String ORDER_DETAILS = "orderDetails";
    String CURRENT_USER_STATUS = "currentUserStatus";
    String SHOW_FARE = "showFare";
    String PACK_DATA = "packData";
    String JUMP_GOODS = "jumpGoods";
    String SORT_RECEIVE = "sortreceive";
    String SORT_SEND = "sortsend";
    String SORT_CANCELED = "sortcanceled";

    String INFO_USER = "infoUser";
    String INFO_SITE_CODE = "infoSiteCode";
    String INFO_USER_CODE = "infoUserCode";
    String INFO_USER_NAME = "infoUserName";
    String INFO_SITE_NAME = "infoSiteName";

    String INFO_PAY_TYPE = "infoPayType";


    String SORT_PICKEDUP = "sortpickedup";
    String SORT_PICKINGUP = "sortpickingup";
    String SELECTED_TAB = "selectedTab";
    String SHOW_NEXT_DAY = "showNextDay";

    /**
     * The filter dialog keys all share the filter_dialog_ prefix in snake_case, which keeps them
     * apart from the camelCase keys above.
     */
    String FILTERDIALOG_TYPE = "filter_dialog_type";
    String FILTERDIALOG_HIGH = "filter_dialog_high";
    String FILTERDIALOG_PRINT = "filter_dialog_print";
    String FILTERDIALOG_DATE = "filter_dialog_date";
    String FILTERDIALOG_TIME_START = "filter_dialog_time_start";
    String FILTERDIALOG_TIME_END = "filter_dialog_time_end";

    /**
     * The integer codes are all distinct: 1004 to 1006 and 10001 to 10003. A new code should avoid
     * these values so a check against one code never matches another.
     */
    int ADD_ORDER = 1006;
    int PICKUP_ORDER = 1005;
    int SENDADDRBOOK = 1004;
    int SENDADDR = 10001;
    int MY_RECEIVE_ADDRESS = 10002;
    int PACK = 10003;
}
