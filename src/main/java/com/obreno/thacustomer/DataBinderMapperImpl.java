/*
 * Resolves data-binding objects for this module's layouts. The first getDataBinder overload turns
 * an R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view's tag is the one string expected for that layout, and constructs the matching *BindingImpl
 * with the supplied component and view. getLayoutId runs the other way, from a tag string to an
 * R.layout id, using InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding-variable
 * id into its name through InnerBrLookup. Ids outside this module give null or 0.
 * collectDependencies returns two other mappers, one from androidx's base-adapters library and one
 * from com.obreno.baselib. Every table is static, filled once in a static initializer and only
 * read afterwards.
 */
package com.obreno.thacustomer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.databinding.ActivityAboutUsBindingImpl;
import com.obreno.thacustomer.databinding.ActivityAddAttachmentsBindingImpl;
import com.obreno.thacustomer.databinding.ActivityAddPackagingBindingImpl;
import com.obreno.thacustomer.databinding.ActivityBankBindingImpl;
import com.obreno.thacustomer.databinding.ActivityBaseToolBarBindingImpl;
import com.obreno.thacustomer.databinding.ActivityBatchOrderBindingImpl;
import com.obreno.thacustomer.databinding.ActivityBatchOrderParsingBindingImpl;
import com.obreno.thacustomer.databinding.ActivityCanceleOrderTipsBindingImpl;
import com.obreno.thacustomer.databinding.ActivityClaimBindingImpl;
import com.obreno.thacustomer.databinding.ActivityCodCalendarBindingImpl;
import com.obreno.thacustomer.databinding.ActivityCodDetailBindingImpl;
import com.obreno.thacustomer.databinding.ActivityComplaintBindingImpl;
import com.obreno.thacustomer.databinding.ActivityCustomerServiceBindingImpl;
import com.obreno.thacustomer.databinding.ActivityExpressDetailBindingImpl;
import com.obreno.thacustomer.databinding.ActivityForgetPassWordBindingImpl;
import com.obreno.thacustomer.databinding.ActivityFuzzySearchBindingImpl;
import com.obreno.thacustomer.databinding.ActivityHomeBindingImpl;
import com.obreno.thacustomer.databinding.ActivityLanguageSettingBindingImpl;
import com.obreno.thacustomer.databinding.ActivityLoginBindingImpl;
import com.obreno.thacustomer.databinding.ActivityMainBindingImpl;
import com.obreno.thacustomer.databinding.ActivityModifyOrderBindingImpl;
import com.obreno.thacustomer.databinding.ActivityModifyPassWordBindingImpl;
import com.obreno.thacustomer.databinding.ActivityMyInfoBindingImpl;
import com.obreno.thacustomer.databinding.ActivityMyReceiveAddressBindingImpl;
import com.obreno.thacustomer.databinding.ActivityMySendAddressBindingImpl;
import com.obreno.thacustomer.databinding.ActivityNewOrderBindingImpl;
import com.obreno.thacustomer.databinding.ActivityNewReceiveAddressBindingImpl;
import com.obreno.thacustomer.databinding.ActivityNewScanBindingImpl;
import com.obreno.thacustomer.databinding.ActivityNewSendAddressBindingImpl;
import com.obreno.thacustomer.databinding.ActivityNewsBindingImpl;
import com.obreno.thacustomer.databinding.ActivityNewsContentBindingImpl;
import com.obreno.thacustomer.databinding.ActivityNextDayClaimBindingImpl;
import com.obreno.thacustomer.databinding.ActivityOrderDetailBindingImpl;
import com.obreno.thacustomer.databinding.ActivityOrderHistoryBindingImpl;
import com.obreno.thacustomer.databinding.ActivityOrderMoreDetailsBindingImpl;
import com.obreno.thacustomer.databinding.ActivityOrderPrintMemoBindingImpl;
import com.obreno.thacustomer.databinding.ActivityOrderResultBindingImpl;
import com.obreno.thacustomer.databinding.ActivityPackageBindingImpl;
import com.obreno.thacustomer.databinding.ActivityPackagingMaterialBindingImpl;
import com.obreno.thacustomer.databinding.ActivityPickupBindingImpl;
import com.obreno.thacustomer.databinding.ActivityPickupOrderBindingImpl;
import com.obreno.thacustomer.databinding.ActivityPlaceOrderBindingImpl;
import com.obreno.thacustomer.databinding.ActivityPrintBindingImpl;
import com.obreno.thacustomer.databinding.ActivityPureWebBindingImpl;
import com.obreno.thacustomer.databinding.ActivityQueryFerightBindingImpl;
import com.obreno.thacustomer.databinding.ActivityRegisterOnewMainBindingImpl;
import com.obreno.thacustomer.databinding.ActivityRegisterThreeBindingImpl;
import com.obreno.thacustomer.databinding.ActivityRegisterTwoBindingImpl;
import com.obreno.thacustomer.databinding.ActivityScanCodeBindingImpl;
import com.obreno.thacustomer.databinding.ActivitySelectAddressBindingImpl;
import com.obreno.thacustomer.databinding.ActivityServiceRangeBindingImpl;
import com.obreno.thacustomer.databinding.ActivitySetBindingImpl;
import com.obreno.thacustomer.databinding.ActivitySigningBindingImpl;
import com.obreno.thacustomer.databinding.ActivitySiteMapBindingImpl;
import com.obreno.thacustomer.databinding.ActivitySwitchUrlBindingImpl;
import com.obreno.thacustomer.databinding.ActivityTaskDetailsBindingImpl;
import com.obreno.thacustomer.databinding.ActivityThailandLoginBindingImpl;
import com.obreno.thacustomer.databinding.ActivityWayBillTrackBindingImpl;
import com.obreno.thacustomer.databinding.AdapterPopHistoryItemBindingImpl;
import com.obreno.thacustomer.databinding.DialogAddressSelectBindingImpl;
import com.obreno.thacustomer.databinding.DialogAddressSelectBottomBindingImpl;
import com.obreno.thacustomer.databinding.FargementOrderallBindingImpl;
import com.obreno.thacustomer.databinding.FargementOrdercancelBindingImpl;
import com.obreno.thacustomer.databinding.FargementOrderfinishBindingImpl;
import com.obreno.thacustomer.databinding.FargementOrderpendingBindingImpl;
import com.obreno.thacustomer.databinding.FargementOrderpickedBindingImpl;
import com.obreno.thacustomer.databinding.FargmentStatisticsBindingImpl;
import com.obreno.thacustomer.databinding.FragmentCodCalendarBindingImpl;
import com.obreno.thacustomer.databinding.FragmentCustomerLoginBindingImpl;
import com.obreno.thacustomer.databinding.FragmentExpressBindingImpl;
import com.obreno.thacustomer.databinding.FragmentExpressListBindingImpl;
import com.obreno.thacustomer.databinding.FragmentHomeBindingImpl;
import com.obreno.thacustomer.databinding.FragmentLogisticsBindingImpl;
import com.obreno.thacustomer.databinding.FragmentMeBindingImpl;
import com.obreno.thacustomer.databinding.FragmentOrderBindingImpl;
import com.obreno.thacustomer.databinding.FragmentOrdercancelBindingImpl;
import com.obreno.thacustomer.databinding.FragmentPickedupBindingImpl;
import com.obreno.thacustomer.databinding.FragmentPickingupBindingImpl;
import com.obreno.thacustomer.databinding.FragmentProcessingBindingImpl;
import com.obreno.thacustomer.databinding.FragmentTabHomeBindingImpl;
import com.obreno.thacustomer.databinding.FragmentTabMeBindingImpl;
import com.obreno.thacustomer.databinding.FragmentTabMyOrderBindingImpl;
import com.obreno.thacustomer.databinding.FragmentTabVipBindingImpl;
import com.obreno.thacustomer.databinding.FragmentVipLoginBindingImpl;
import com.obreno.thacustomer.databinding.FragmentWaybillDetailBindingImpl;
import com.obreno.thacustomer.databinding.ItemImageAddBindingImpl;
import com.obreno.thacustomer.databinding.ItemImageEditBindingImpl;
import com.obreno.thacustomer.databinding.ItemMessageBindingImpl;
import com.obreno.thacustomer.databinding.ItemOrderRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of androidx DataBinderMapper whose overrides answer the framework's lookup calls. It
 * has no instance fields, and all its state sits in static tables, so every instance answers the
 * same way and nothing changes after class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 89 with no gaps and no repeats. They are used only as
   * switch labels in getDataBinder and as values in INTERNAL_LAYOUT_ID_LOOKUP, and they never
   * leave the class. Renumbering works if both uses change together and no layout is given 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * A layout needs both a put in the static block and a case in getDataBinder. Without the put,
   * the lookup gives 0 and the method returns null. Without the case, the switch finds no match
   * and reaches the same return null.
   */
  private static final int LAYOUT_ACTIVITYADDATTACHMENTS = 2;

  private static final int LAYOUT_ACTIVITYADDPACKAGING = 3;

  private static final int LAYOUT_ACTIVITYBANK = 4;

  private static final int LAYOUT_ACTIVITYBASETOOLBAR = 5;

  private static final int LAYOUT_ACTIVITYBATCHORDER = 6;

  private static final int LAYOUT_ACTIVITYBATCHORDERPARSING = 7;

  private static final int LAYOUT_ACTIVITYCANCELEORDERTIPS = 8;

  private static final int LAYOUT_ACTIVITYCLAIM = 9;

  private static final int LAYOUT_ACTIVITYCODCALENDAR = 10;

  private static final int LAYOUT_ACTIVITYCODDETAIL = 11;

  private static final int LAYOUT_ACTIVITYCOMPLAINT = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 13;

  private static final int LAYOUT_ACTIVITYEXPRESSDETAIL = 14;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYFUZZYSEARCH = 16;

  /**
   * activity_home (17) and fragment_home (72) are separate layouts with separate numbers, tags and
   * binding classes. An id for one never reaches the case of the other, because each R.layout id
   * has exactly one put.
   */
  private static final int LAYOUT_ACTIVITYHOME = 17;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTING = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYMODIFYORDER = 21;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYMYINFO = 23;

  private static final int LAYOUT_ACTIVITYMYRECEIVEADDRESS = 24;

  private static final int LAYOUT_ACTIVITYMYSENDADDRESS = 25;

  private static final int LAYOUT_ACTIVITYNEWORDER = 26;

  private static final int LAYOUT_ACTIVITYNEWRECEIVEADDRESS = 27;

  /**
   * These four constants are declared in the order of their constant names, but their numbers
   * follow the layout file names. In those names activity_new_scan and activity_new_send_address
   * sort ahead of activity_news, because '_' comes before 's'. So NEWS is 30 while NEWSCAN,
   * declared after it, is 28.
   */
  private static final int LAYOUT_ACTIVITYNEWS = 30;

  private static final int LAYOUT_ACTIVITYNEWSCAN = 28;

  private static final int LAYOUT_ACTIVITYNEWSCONTENT = 31;

  /**
   * With 29 here, the block from 26 to 31 is complete again. The switch lists its cases by number,
   * so NEWSCAN (28) and NEWSENDADDRESS (29) appear there before NEWS (30).
   */
  private static final int LAYOUT_ACTIVITYNEWSENDADDRESS = 29;

  private static final int LAYOUT_ACTIVITYNEXTDAYCLAIM = 32;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 33;

  private static final int LAYOUT_ACTIVITYORDERHISTORY = 34;

  private static final int LAYOUT_ACTIVITYORDERMOREDETAILS = 35;

  private static final int LAYOUT_ACTIVITYORDERPRINTMEMO = 36;

  private static final int LAYOUT_ACTIVITYORDERRESULT = 37;

  private static final int LAYOUT_ACTIVITYPACKAGE = 38;

  private static final int LAYOUT_ACTIVITYPACKAGINGMATERIAL = 39;

  private static final int LAYOUT_ACTIVITYPICKUP = 40;

  private static final int LAYOUT_ACTIVITYPICKUPORDER = 41;

  private static final int LAYOUT_ACTIVITYPLACEORDER = 42;

  private static final int LAYOUT_ACTIVITYPRINT = 43;

  private static final int LAYOUT_ACTIVITYPUREWEB = 44;

  /**
   * Layout names are used exactly as the resource files spell them. The constant, the R.layout
   * field, the tag literal and the binding class name all carry the same spelling, and the tag
   * compare is character by character.
   */
  private static final int LAYOUT_ACTIVITYQUERYFERIGHT = 45;

  private static final int LAYOUT_ACTIVITYREGISTERONEWMAIN = 46;

  private static final int LAYOUT_ACTIVITYREGISTERTHREE = 47;

  private static final int LAYOUT_ACTIVITYREGISTERTWO = 48;

  private static final int LAYOUT_ACTIVITYSCANCODE = 49;

  private static final int LAYOUT_ACTIVITYSELECTADDRESS = 50;

  private static final int LAYOUT_ACTIVITYSERVICERANGE = 51;

  private static final int LAYOUT_ACTIVITYSET = 52;

  private static final int LAYOUT_ACTIVITYSIGNING = 53;

  private static final int LAYOUT_ACTIVITYSITEMAP = 54;

  private static final int LAYOUT_ACTIVITYSWITCHURL = 55;

  private static final int LAYOUT_ACTIVITYTASKDETAILS = 56;

  private static final int LAYOUT_ACTIVITYTHAILANDLOGIN = 57;

  private static final int LAYOUT_ACTIVITYWAYBILLTRACK = 58;

  /**
   * Numbers 59 to 61 cover an adapter item layout and two dialog layouts. The mapper handles them
   * exactly like activity layouts, since it works only with layout ids and tags.
   */
  private static final int LAYOUT_ADAPTERPOPHISTORYITEM = 59;

  private static final int LAYOUT_DIALOGADDRESSSELECT = 60;

  private static final int LAYOUT_DIALOGADDRESSSELECTBOTTOM = 61;

  /**
   * fargement_ordercancel (63) and fragment_ordercancel (76) are distinct layouts with distinct
   * numbers, tags and binding classes. A tag meant for one is rejected by the case of the other.
   */
  private static final int LAYOUT_FARGEMENTORDERALL = 62;

  private static final int LAYOUT_FARGEMENTORDERCANCEL = 63;

  private static final int LAYOUT_FARGEMENTORDERFINISH = 64;

  private static final int LAYOUT_FARGEMENTORDERPENDING = 65;

  private static final int LAYOUT_FARGEMENTORDERPICKED = 66;

  private static final int LAYOUT_FARGMENTSTATISTICS = 67;

  private static final int LAYOUT_FRAGMENTCODCALENDAR = 68;

  private static final int LAYOUT_FRAGMENTCUSTOMERLOGIN = 69;

  private static final int LAYOUT_FRAGMENTEXPRESS = 70;

  private static final int LAYOUT_FRAGMENTEXPRESSLIST = 71;

  private static final int LAYOUT_FRAGMENTHOME = 72;

  private static final int LAYOUT_FRAGMENTLOGISTICS = 73;

  private static final int LAYOUT_FRAGMENTME = 74;

  private static final int LAYOUT_FRAGMENTORDER = 75;

  private static final int LAYOUT_FRAGMENTORDERCANCEL = 76;

  private static final int LAYOUT_FRAGMENTPICKEDUP = 77;

  private static final int LAYOUT_FRAGMENTPICKINGUP = 78;

  private static final int LAYOUT_FRAGMENTPROCESSING = 79;

  private static final int LAYOUT_FRAGMENTTABHOME = 80;

  private static final int LAYOUT_FRAGMENTTABME = 81;

  private static final int LAYOUT_FRAGMENTTABMYORDER = 82;

  private static final int LAYOUT_FRAGMENTTABVIP = 83;

  private static final int LAYOUT_FRAGMENTVIPLOGIN = 84;

  private static final int LAYOUT_FRAGMENTWAYBILLDETAIL = 85;

  /**
   * Numbers 86 to 89 are the four item_ layouts, the last group in name order.
   */
  private static final int LAYOUT_ITEMIMAGEADD = 86;

  private static final int LAYOUT_ITEMIMAGEEDIT = 87;

  private static final int LAYOUT_ITEMMESSAGE = 88;

  /**
   * 89 is both the largest local number and the count of layouts. The same count is the starting
   * capacity of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. More layouts would still
   * work, because both containers grow when needed.
   */
  private static final int LAYOUT_ITEMORDERRECORD = 89;

  /**
   * Maps each of this package's R.layout ids to the local number that the switch uses.
   * SparseIntArray.get with one argument returns 0 for an absent key, and callers read that as a
   * layout from elsewhere. The static block below fills it, and after that only the two
   * getDataBinder overloads read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Nothing here depends on the numeric value of an R.layout id, only on each id being paired
    // with its own constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_attachments, LAYOUT_ACTIVITYADDATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_packaging, LAYOUT_ACTIVITYADDPACKAGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank, LAYOUT_ACTIVITYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_tool_bar, LAYOUT_ACTIVITYBASETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_order, LAYOUT_ACTIVITYBATCHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_order_parsing, LAYOUT_ACTIVITYBATCHORDERPARSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancele_order_tips, LAYOUT_ACTIVITYCANCELEORDERTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claim, LAYOUT_ACTIVITYCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cod_calendar, LAYOUT_ACTIVITYCODCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cod_detail, LAYOUT_ACTIVITYCODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_detail, LAYOUT_ACTIVITYEXPRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pass_word, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuzzy_search, LAYOUT_ACTIVITYFUZZYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_setting, LAYOUT_ACTIVITYLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_order, LAYOUT_ACTIVITYMODIFYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pass_word, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_receive_address, LAYOUT_ACTIVITYMYRECEIVEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_send_address, LAYOUT_ACTIVITYMYSENDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_order, LAYOUT_ACTIVITYNEWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_receive_address, LAYOUT_ACTIVITYNEWRECEIVEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_scan, LAYOUT_ACTIVITYNEWSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_send_address, LAYOUT_ACTIVITYNEWSENDADDRESS);
    // activity_news is put after activity_new_send_address, although its constant is declared
    // earlier. SparseIntArray keeps its keys sorted internally, so the order of these put calls
    // has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_content, LAYOUT_ACTIVITYNEWSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_next_day_claim, LAYOUT_ACTIVITYNEXTDAYCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_history, LAYOUT_ACTIVITYORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_more_details, LAYOUT_ACTIVITYORDERMOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_print_memo, LAYOUT_ACTIVITYORDERPRINTMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_result, LAYOUT_ACTIVITYORDERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package, LAYOUT_ACTIVITYPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_packaging_material, LAYOUT_ACTIVITYPACKAGINGMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup, LAYOUT_ACTIVITYPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup_order, LAYOUT_ACTIVITYPICKUPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_order, LAYOUT_ACTIVITYPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print, LAYOUT_ACTIVITYPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pure_web, LAYOUT_ACTIVITYPUREWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_feright, LAYOUT_ACTIVITYQUERYFERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_onew_main, LAYOUT_ACTIVITYREGISTERONEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_three, LAYOUT_ACTIVITYREGISTERTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_two, LAYOUT_ACTIVITYREGISTERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_address, LAYOUT_ACTIVITYSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_range, LAYOUT_ACTIVITYSERVICERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signing, LAYOUT_ACTIVITYSIGNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_map, LAYOUT_ACTIVITYSITEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_url, LAYOUT_ACTIVITYSWITCHURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_details, LAYOUT_ACTIVITYTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thailand_login, LAYOUT_ACTIVITYTHAILANDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_way_bill_track, LAYOUT_ACTIVITYWAYBILLTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pop_history_item, LAYOUT_ADAPTERPOPHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_address_select, LAYOUT_DIALOGADDRESSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_address_select_bottom, LAYOUT_DIALOGADDRESSSELECTBOTTOM);
    // The five fargement_ layouts and fargment_statistics take numbers 62 to 67, ahead of every
    // fragment_ layout, because the puts and numbers follow the layout names as spelled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fargement_orderall, LAYOUT_FARGEMENTORDERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fargement_ordercancel, LAYOUT_FARGEMENTORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fargement_orderfinish, LAYOUT_FARGEMENTORDERFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fargement_orderpending, LAYOUT_FARGEMENTORDERPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fargement_orderpicked, LAYOUT_FARGEMENTORDERPICKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fargment_statistics, LAYOUT_FARGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cod_calendar, LAYOUT_FRAGMENTCODCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_login, LAYOUT_FRAGMENTCUSTOMERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_express, LAYOUT_FRAGMENTEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_express_list, LAYOUT_FRAGMENTEXPRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logistics, LAYOUT_FRAGMENTLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ordercancel, LAYOUT_FRAGMENTORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickedup, LAYOUT_FRAGMENTPICKEDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickingup, LAYOUT_FRAGMENTPICKINGUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_processing, LAYOUT_FRAGMENTPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_me, LAYOUT_FRAGMENTTABME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_my_order, LAYOUT_FRAGMENTTABMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_vip, LAYOUT_FRAGMENTTABVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_login, LAYOUT_FRAGMENTVIPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waybill_detail, LAYOUT_FRAGMENTWAYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_add, LAYOUT_ITEMIMAGEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_edit, LAYOUT_ITEMIMAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    // This is the last of 89 puts, and each layout id appears only once. A repeated key would
    // replace the earlier value, and that layout would then reach the wrong case and fail its tag
    // check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_record, LAYOUT_ITEMORDERRECORD);
  }

  /**
   * Serves a layout with a single root view. The caller passes the inflated root and the R.layout
   * id it came from. Each call constructs a new binding, and this class caches nothing. The result
   * is null for a layout owned elsewhere, and the method throws when the layout is known but the
   * tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for any id it does not hold. Every local constant is
    // 1 or more, so 0 alone means the layout does not belong to this module. For example, an
    // R.layout id from com.obreno.baselib yields 0 here and drops straight to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag test sits inside this branch. So a foreign layout whose view has no tag still
    // returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // getTag returns whatever object is stored on the root view. For these layouts the value
      // expected is a String naming the layout, and the cases below compare against it.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to its expected string, so this
      // check fails early. For example, an activity_login root without a tag throws 'view must
      // have a tag' here, before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal of the form layout/<name>_0. On a match it
      // constructs that layout's binding; otherwise it throws IllegalArgumentException naming the
      // layout and echoing the tag. The literal is the receiver of equals, so a tag of another
      // type, such as an Integer, is simply unequal and leads to the throw, not to a
      // ClassCastException.
      switch(localizedLayoutId) {
        // Worked path: R.layout.activity_about_us looks up to 1, so this case is chosen. The tag
        // 'layout/activity_about_us_0' returns a new ActivityAboutUsBindingImpl. The tag
        // 'layout/activity_about_us_1' fails the equals test and throws, with that value in the
        // message.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // This throw is reached when the id belongs to this module but the view carries another
          // tag, such as one from a different layout. String concatenation calls the tag's
          // toString for the message.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // Each case body is a braced block that ends in either a return or a throw. No case falls
        // through into the next one, so the order of cases has no effect on the result.
        case  LAYOUT_ACTIVITYADDATTACHMENTS: {
          if ("layout/activity_add_attachments_0".equals(tag)) {
            return new ActivityAddAttachmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_attachments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPACKAGING: {
          if ("layout/activity_add_packaging_0".equals(tag)) {
            return new ActivityAddPackagingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_packaging is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANK: {
          if ("layout/activity_bank_0".equals(tag)) {
            return new ActivityBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank is invalid. Received: " + tag);
        }
        // The expected literal is exactly 'layout/activity_base_tool_bar_0'. String.equals does no
        // trimming and no case folding, so a tag with different case or extra spaces is rejected.
        case  LAYOUT_ACTIVITYBASETOOLBAR: {
          if ("layout/activity_base_tool_bar_0".equals(tag)) {
            return new ActivityBaseToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATCHORDER: {
          if ("layout/activity_batch_order_0".equals(tag)) {
            return new ActivityBatchOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATCHORDERPARSING: {
          if ("layout/activity_batch_order_parsing_0".equals(tag)) {
            return new ActivityBatchOrderParsingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_order_parsing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELEORDERTIPS: {
          if ("layout/activity_cancele_order_tips_0".equals(tag)) {
            return new ActivityCanceleOrderTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancele_order_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAIM: {
          if ("layout/activity_claim_0".equals(tag)) {
            return new ActivityClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_claim is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODCALENDAR: {
          if ("layout/activity_cod_calendar_0".equals(tag)) {
            return new ActivityCodCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cod_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODDETAIL: {
          if ("layout/activity_cod_detail_0".equals(tag)) {
            return new ActivityCodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cod_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINT: {
          if ("layout/activity_complaint_0".equals(tag)) {
            return new ActivityComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESSDETAIL: {
          if ("layout/activity_express_detail_0".equals(tag)) {
            return new ActivityExpressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_pass_word_0".equals(tag)) {
            return new ActivityForgetPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUZZYSEARCH: {
          if ("layout/activity_fuzzy_search_0".equals(tag)) {
            return new ActivityFuzzySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuzzy_search is invalid. Received: " + tag);
        }
        // The tag literal must match the key for the same layout in InnerLayoutIdLookup. Then a
        // tag that getLayoutId accepts for R.layout.activity_home is also accepted here for that
        // id.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESETTING: {
          if ("layout/activity_language_setting_0".equals(tag)) {
            return new ActivityLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Local number 20. The trailing _0 is part of the required string. 'layout/activity_main'
        // without it, or with any other suffix, reaches the throw below.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYORDER: {
          if ("layout/activity_modify_order_0".equals(tag)) {
            return new ActivityModifyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_pass_word_0".equals(tag)) {
            return new ActivityModifyPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINFO: {
          if ("layout/activity_my_info_0".equals(tag)) {
            return new ActivityMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYRECEIVEADDRESS: {
          if ("layout/activity_my_receive_address_0".equals(tag)) {
            return new ActivityMyReceiveAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_receive_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSENDADDRESS: {
          if ("layout/activity_my_send_address_0".equals(tag)) {
            return new ActivityMySendAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_send_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWORDER: {
          if ("layout/activity_new_order_0".equals(tag)) {
            return new ActivityNewOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWRECEIVEADDRESS: {
          if ("layout/activity_new_receive_address_0".equals(tag)) {
            return new ActivityNewReceiveAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_receive_address is invalid. Received: " + tag);
        }
        // Number 28 is matched here even though its constant is declared after
        // LAYOUT_ACTIVITYNEWS. A switch on int constants matches by value only.
        case  LAYOUT_ACTIVITYNEWSCAN: {
          if ("layout/activity_new_scan_0".equals(tag)) {
            return new ActivityNewScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSENDADDRESS: {
          if ("layout/activity_new_send_address_0".equals(tag)) {
            return new ActivityNewSendAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_send_address is invalid. Received: " + tag);
        }
        // Number 30. Only 'layout/activity_news_0' passes. A view tagged
        // 'layout/activity_news_content_0' but passed with R.layout.activity_news throws, because
        // each case accepts just its own layout's tag.
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCONTENT: {
          if ("layout/activity_news_content_0".equals(tag)) {
            return new ActivityNewsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEXTDAYCLAIM: {
          if ("layout/activity_next_day_claim_0".equals(tag)) {
            return new ActivityNextDayClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_next_day_claim is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERHISTORY: {
          if ("layout/activity_order_history_0".equals(tag)) {
            return new ActivityOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMOREDETAILS: {
          if ("layout/activity_order_more_details_0".equals(tag)) {
            return new ActivityOrderMoreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_more_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPRINTMEMO: {
          if ("layout/activity_order_print_memo_0".equals(tag)) {
            return new ActivityOrderPrintMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_print_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERRESULT: {
          if ("layout/activity_order_result_0".equals(tag)) {
            return new ActivityOrderResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGE: {
          if ("layout/activity_package_0".equals(tag)) {
            return new ActivityPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGINGMATERIAL: {
          if ("layout/activity_packaging_material_0".equals(tag)) {
            return new ActivityPackagingMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_packaging_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKUP: {
          if ("layout/activity_pickup_0".equals(tag)) {
            return new ActivityPickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pickup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKUPORDER: {
          if ("layout/activity_pickup_order_0".equals(tag)) {
            return new ActivityPickupOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pickup_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACEORDER: {
          if ("layout/activity_place_order_0".equals(tag)) {
            return new ActivityPlaceOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINT: {
          if ("layout/activity_print_0".equals(tag)) {
            return new ActivityPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUREWEB: {
          if ("layout/activity_pure_web_0".equals(tag)) {
            return new ActivityPureWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pure_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUERYFERIGHT: {
          if ("layout/activity_query_feright_0".equals(tag)) {
            return new ActivityQueryFerightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_query_feright is invalid. Received: " + tag);
        }
        // The literal keeps the spelling onew, as the R.layout field and the InnerLayoutIdLookup
        // key do. If the three spellings differ, a view with the matching tag would throw here, or
        // getLayoutId would return 0 for it.
        case  LAYOUT_ACTIVITYREGISTERONEWMAIN: {
          if ("layout/activity_register_onew_main_0".equals(tag)) {
            return new ActivityRegisterOnewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_onew_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERTHREE: {
          if ("layout/activity_register_three_0".equals(tag)) {
            return new ActivityRegisterThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERTWO: {
          if ("layout/activity_register_two_0".equals(tag)) {
            return new ActivityRegisterTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANCODE: {
          if ("layout/activity_scan_code_0".equals(tag)) {
            return new ActivityScanCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTADDRESS: {
          if ("layout/activity_select_address_0".equals(tag)) {
            return new ActivitySelectAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICERANGE: {
          if ("layout/activity_service_range_0".equals(tag)) {
            return new ActivityServiceRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNING: {
          if ("layout/activity_signing_0".equals(tag)) {
            return new ActivitySigningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSITEMAP: {
          if ("layout/activity_site_map_0".equals(tag)) {
            return new ActivitySiteMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_site_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHURL: {
          if ("layout/activity_switch_url_0".equals(tag)) {
            return new ActivitySwitchUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKDETAILS: {
          if ("layout/activity_task_details_0".equals(tag)) {
            return new ActivityTaskDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHAILANDLOGIN: {
          if ("layout/activity_thailand_login_0".equals(tag)) {
            return new ActivityThailandLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thailand_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAYBILLTRACK: {
          if ("layout/activity_way_bill_track_0".equals(tag)) {
            return new ActivityWayBillTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_way_bill_track is invalid. Received: " + tag);
        }
        // From here on the layouts are not activity layouts, but they go through the same steps:
        // one tag literal per layout, one binding class per layout, and no shared cases.
        case  LAYOUT_ADAPTERPOPHISTORYITEM: {
          if ("layout/adapter_pop_history_item_0".equals(tag)) {
            return new AdapterPopHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pop_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDRESSSELECT: {
          if ("layout/dialog_address_select_0".equals(tag)) {
            return new DialogAddressSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDRESSSELECTBOTTOM: {
          if ("layout/dialog_address_select_bottom_0".equals(tag)) {
            return new DialogAddressSelectBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address_select_bottom is invalid. Received: " + tag);
        }
        // Number 62, the first of the fargement_ cases. Its tag prefix layout/fargement_ is
        // compared whole, so a layout/fragment_ tag never matches it.
        case  LAYOUT_FARGEMENTORDERALL: {
          if ("layout/fargement_orderall_0".equals(tag)) {
            return new FargementOrderallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fargement_orderall is invalid. Received: " + tag);
        }
        case  LAYOUT_FARGEMENTORDERCANCEL: {
          if ("layout/fargement_ordercancel_0".equals(tag)) {
            return new FargementOrdercancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fargement_ordercancel is invalid. Received: " + tag);
        }
        case  LAYOUT_FARGEMENTORDERFINISH: {
          if ("layout/fargement_orderfinish_0".equals(tag)) {
            return new FargementOrderfinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fargement_orderfinish is invalid. Received: " + tag);
        }
        case  LAYOUT_FARGEMENTORDERPENDING: {
          if ("layout/fargement_orderpending_0".equals(tag)) {
            return new FargementOrderpendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fargement_orderpending is invalid. Received: " + tag);
        }
        case  LAYOUT_FARGEMENTORDERPICKED: {
          if ("layout/fargement_orderpicked_0".equals(tag)) {
            return new FargementOrderpickedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fargement_orderpicked is invalid. Received: " + tag);
        }
        case  LAYOUT_FARGMENTSTATISTICS: {
          if ("layout/fargment_statistics_0".equals(tag)) {
            return new FargmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fargment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODCALENDAR: {
          if ("layout/fragment_cod_calendar_0".equals(tag)) {
            return new FragmentCodCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cod_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERLOGIN: {
          if ("layout/fragment_customer_login_0".equals(tag)) {
            return new FragmentCustomerLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPRESS: {
          if ("layout/fragment_express_0".equals(tag)) {
            return new FragmentExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPRESSLIST: {
          if ("layout/fragment_express_list_0".equals(tag)) {
            return new FragmentExpressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGISTICS: {
          if ("layout/fragment_logistics_0".equals(tag)) {
            return new FragmentLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        // fragment_ordercancel is number 76 and has its own tag. A view tagged
        // 'layout/fargement_ordercancel_0' but passed with R.layout.fragment_ordercancel reaches
        // this case and throws.
        case  LAYOUT_FRAGMENTORDERCANCEL: {
          if ("layout/fragment_ordercancel_0".equals(tag)) {
            return new FragmentOrdercancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ordercancel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKEDUP: {
          if ("layout/fragment_pickedup_0".equals(tag)) {
            return new FragmentPickedupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickedup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKINGUP: {
          if ("layout/fragment_pickingup_0".equals(tag)) {
            return new FragmentPickingupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickingup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCESSING: {
          if ("layout/fragment_processing_0".equals(tag)) {
            return new FragmentProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_processing is invalid. Received: " + tag);
        }
        // fragment_tab_home (80) and fragment_home (72) are matched by different cases. The
        // literal has to include the tab_ segment exactly.
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABME: {
          if ("layout/fragment_tab_me_0".equals(tag)) {
            return new FragmentTabMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMYORDER: {
          if ("layout/fragment_tab_my_order_0".equals(tag)) {
            return new FragmentTabMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABVIP: {
          if ("layout/fragment_tab_vip_0".equals(tag)) {
            return new FragmentTabVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPLOGIN: {
          if ("layout/fragment_vip_login_0".equals(tag)) {
            return new FragmentVipLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAYBILLDETAIL: {
          if ("layout/fragment_waybill_detail_0".equals(tag)) {
            return new FragmentWaybillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEADD: {
          if ("layout/item_image_add_0".equals(tag)) {
            return new ItemImageAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEEDIT: {
          if ("layout/item_image_edit_0".equals(tag)) {
            return new ItemImageEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        // Case 89 is the final one. A number in range without a case would leave the switch
        // unmatched and reach the return null below.
        case  LAYOUT_ITEMORDERRECORD: {
          if ("layout/item_order_record_0".equals(tag)) {
            return new ItemOrderRecordBindingImpl(component, view);
          }
          // Like every throw in this switch, this leaves the method without a binding. Nothing
          // here catches it, so the exception passes to whoever asked for the binding.
          throw new IllegalArgumentException("The tag for item_order_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0, or a number with no case. Null tells the caller that this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * Serves layouts whose root is an array of views. It returns null for a null or empty array and
   * for ids outside this module. It throws when a known layout's first view has no tag, and
   * returns null when that view is tagged. So none of the 89 layouts gets a binding through this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same membership test as the single-view form. Using <= 0 covers the 0 that SparseIntArray
    // returns for an absent key.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is inspected, and the other entries of the array are never read.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Turns a tag string, as stored on a bound root view, back into an R.layout id. Example:
   * 'layout/fragment_me_0' gives R.layout.fragment_me. Passing that id to getDataBinder with a
   * view carrying the same tag yields a FragmentMeBindingImpl, because both tables hold identical
   * strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the 'unknown' result both for a null tag and for a tag not in the table. This matches
    // the 0 that INTERNAL_LAYOUT_ID_LOOKUP uses for unknown ids.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and builds its
    // 89-entry map. Until then the map takes no memory.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a missing entry would throw
    // NullPointerException. An unknown tag such as 'layout/activity_login_1' returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding-variable id. Ids 0 to 11 have names: for example 5 gives
   * 'loginViewModel' and 0 gives '_all'. SparseArray.get returns null for an absent key, so any
   * other id, such as 12 or -1, returns null with no fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and fills its twelve entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding a new instance of each of the two other mappers. A
   * caller that changes or keeps the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 equals the number of add calls below, so the backing array never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both classes are named in full because each has the simple name DataBinderMapperImpl, the
    // same as this class, and so cannot be imported here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obreno.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. Java initializes a nested class only on its first use,
   * so this table is built the first time convertBrIdToString runs, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 matches the twelve puts below, for ids 0 through 11.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // The ids follow the names in ascending character order, and '_' (0x5F) sorts before every
      // lowercase letter, which fits '_all' holding 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "flashlight");
      // 'lisnetner' (3) and 'listener' (4) are separate entries. Each id returns exactly the
      // string stored for it.
      sKeys.put(3, "lisnetner");
      sKeys.put(4, "listener");
      sKeys.put(5, "loginViewModel");
      sKeys.put(6, "mainViewModel");
      sKeys.put(7, "presenter");
      // 'thailandLoginViewModel' (8) and 'thailandloginViewModel' (9) differ only in the case of
      // one letter and are distinct entries. Uppercase L sorts before lowercase l, which fits 8
      // coming before 9.
      sKeys.put(8, "thailandLoginViewModel");
      sKeys.put(9, "thailandloginViewModel");
      sKeys.put(10, "totalNum");
      // 11 is the highest id, so the array holds exactly twelve entries and nothing above 11
      // resolves.
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map that getLayoutId reads. Like InnerBrLookup, it is built on
   * first use. Each key is the same literal that the matching case in getDataBinder accepts, so
   * the two methods agree on which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, HashMap rounds 89 up to a table of 128 slots. That
     * allows 96 entries before a resize, so filling these 89 never resizes it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // The values are this package's R.layout ids, the same ids used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP. So a result from getLayoutId can be passed straight back into
      // getDataBinder.
      sKeys.put("layout/activity_about_us_0", com.obreno.thacustomer.R.layout.activity_about_us);
      sKeys.put("layout/activity_add_attachments_0", com.obreno.thacustomer.R.layout.activity_add_attachments);
      sKeys.put("layout/activity_add_packaging_0", com.obreno.thacustomer.R.layout.activity_add_packaging);
      sKeys.put("layout/activity_bank_0", com.obreno.thacustomer.R.layout.activity_bank);
      sKeys.put("layout/activity_base_tool_bar_0", com.obreno.thacustomer.R.layout.activity_base_tool_bar);
      sKeys.put("layout/activity_batch_order_0", com.obreno.thacustomer.R.layout.activity_batch_order);
      sKeys.put("layout/activity_batch_order_parsing_0", com.obreno.thacustomer.R.layout.activity_batch_order_parsing);
      sKeys.put("layout/activity_cancele_order_tips_0", com.obreno.thacustomer.R.layout.activity_cancele_order_tips);
      sKeys.put("layout/activity_claim_0", com.obreno.thacustomer.R.layout.activity_claim);
      sKeys.put("layout/activity_cod_calendar_0", com.obreno.thacustomer.R.layout.activity_cod_calendar);
      sKeys.put("layout/activity_cod_detail_0", com.obreno.thacustomer.R.layout.activity_cod_detail);
      sKeys.put("layout/activity_complaint_0", com.obreno.thacustomer.R.layout.activity_complaint);
      sKeys.put("layout/activity_customer_service_0", com.obreno.thacustomer.R.layout.activity_customer_service);
      sKeys.put("layout/activity_express_detail_0", com.obreno.thacustomer.R.layout.activity_express_detail);
      sKeys.put("layout/activity_forget_pass_word_0", com.obreno.thacustomer.R.layout.activity_forget_pass_word);
      sKeys.put("layout/activity_fuzzy_search_0", com.obreno.thacustomer.R.layout.activity_fuzzy_search);
      sKeys.put("layout/activity_home_0", com.obreno.thacustomer.R.layout.activity_home);
      sKeys.put("layout/activity_language_setting_0", com.obreno.thacustomer.R.layout.activity_language_setting);
      sKeys.put("layout/activity_login_0", com.obreno.thacustomer.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.obreno.thacustomer.R.layout.activity_main);
      sKeys.put("layout/activity_modify_order_0", com.obreno.thacustomer.R.layout.activity_modify_order);
      sKeys.put("layout/activity_modify_pass_word_0", com.obreno.thacustomer.R.layout.activity_modify_pass_word);
      sKeys.put("layout/activity_my_info_0", com.obreno.thacustomer.R.layout.activity_my_info);
      sKeys.put("layout/activity_my_receive_address_0", com.obreno.thacustomer.R.layout.activity_my_receive_address);
      sKeys.put("layout/activity_my_send_address_0", com.obreno.thacustomer.R.layout.activity_my_send_address);
      sKeys.put("layout/activity_new_order_0", com.obreno.thacustomer.R.layout.activity_new_order);
      sKeys.put("layout/activity_new_receive_address_0", com.obreno.thacustomer.R.layout.activity_new_receive_address);
      sKeys.put("layout/activity_new_scan_0", com.obreno.thacustomer.R.layout.activity_new_scan);
      sKeys.put("layout/activity_new_send_address_0", com.obreno.thacustomer.R.layout.activity_new_send_address);
      // 'layout/activity_news_0' maps to R.layout.activity_news. Its local number 30 plays no part
      // here, since this map holds only tags and resource ids.
      sKeys.put("layout/activity_news_0", com.obreno.thacustomer.R.layout.activity_news);
      sKeys.put("layout/activity_news_content_0", com.obreno.thacustomer.R.layout.activity_news_content);
      sKeys.put("layout/activity_next_day_claim_0", com.obreno.thacustomer.R.layout.activity_next_day_claim);
      sKeys.put("layout/activity_order_detail_0", com.obreno.thacustomer.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_history_0", com.obreno.thacustomer.R.layout.activity_order_history);
      sKeys.put("layout/activity_order_more_details_0", com.obreno.thacustomer.R.layout.activity_order_more_details);
      sKeys.put("layout/activity_order_print_memo_0", com.obreno.thacustomer.R.layout.activity_order_print_memo);
      sKeys.put("layout/activity_order_result_0", com.obreno.thacustomer.R.layout.activity_order_result);
      sKeys.put("layout/activity_package_0", com.obreno.thacustomer.R.layout.activity_package);
      sKeys.put("layout/activity_packaging_material_0", com.obreno.thacustomer.R.layout.activity_packaging_material);
      sKeys.put("layout/activity_pickup_0", com.obreno.thacustomer.R.layout.activity_pickup);
      sKeys.put("layout/activity_pickup_order_0", com.obreno.thacustomer.R.layout.activity_pickup_order);
      sKeys.put("layout/activity_place_order_0", com.obreno.thacustomer.R.layout.activity_place_order);
      sKeys.put("layout/activity_print_0", com.obreno.thacustomer.R.layout.activity_print);
      sKeys.put("layout/activity_pure_web_0", com.obreno.thacustomer.R.layout.activity_pure_web);
      sKeys.put("layout/activity_query_feright_0", com.obreno.thacustomer.R.layout.activity_query_feright);
      // The onew spelling in this key must match the literal in getDataBinder's register case.
      // Otherwise getLayoutId and getDataBinder would disagree on this layout's tag.
      sKeys.put("layout/activity_register_onew_main_0", com.obreno.thacustomer.R.layout.activity_register_onew_main);
      sKeys.put("layout/activity_register_three_0", com.obreno.thacustomer.R.layout.activity_register_three);
      sKeys.put("layout/activity_register_two_0", com.obreno.thacustomer.R.layout.activity_register_two);
      sKeys.put("layout/activity_scan_code_0", com.obreno.thacustomer.R.layout.activity_scan_code);
      sKeys.put("layout/activity_select_address_0", com.obreno.thacustomer.R.layout.activity_select_address);
      sKeys.put("layout/activity_service_range_0", com.obreno.thacustomer.R.layout.activity_service_range);
      sKeys.put("layout/activity_set_0", com.obreno.thacustomer.R.layout.activity_set);
      sKeys.put("layout/activity_signing_0", com.obreno.thacustomer.R.layout.activity_signing);
      sKeys.put("layout/activity_site_map_0", com.obreno.thacustomer.R.layout.activity_site_map);
      sKeys.put("layout/activity_switch_url_0", com.obreno.thacustomer.R.layout.activity_switch_url);
      sKeys.put("layout/activity_task_details_0", com.obreno.thacustomer.R.layout.activity_task_details);
      sKeys.put("layout/activity_thailand_login_0", com.obreno.thacustomer.R.layout.activity_thailand_login);
      sKeys.put("layout/activity_way_bill_track_0", com.obreno.thacustomer.R.layout.activity_way_bill_track);
      sKeys.put("layout/adapter_pop_history_item_0", com.obreno.thacustomer.R.layout.adapter_pop_history_item);
      sKeys.put("layout/dialog_address_select_0", com.obreno.thacustomer.R.layout.dialog_address_select);
      sKeys.put("layout/dialog_address_select_bottom_0", com.obreno.thacustomer.R.layout.dialog_address_select_bottom);
      // fargement_ and fragment_ keys coexist as distinct strings.
      // 'layout/fargement_ordercancel_0' and 'layout/fragment_ordercancel_0' resolve to two
      // different layout ids.
      sKeys.put("layout/fargement_orderall_0", com.obreno.thacustomer.R.layout.fargement_orderall);
      sKeys.put("layout/fargement_ordercancel_0", com.obreno.thacustomer.R.layout.fargement_ordercancel);
      sKeys.put("layout/fargement_orderfinish_0", com.obreno.thacustomer.R.layout.fargement_orderfinish);
      sKeys.put("layout/fargement_orderpending_0", com.obreno.thacustomer.R.layout.fargement_orderpending);
      sKeys.put("layout/fargement_orderpicked_0", com.obreno.thacustomer.R.layout.fargement_orderpicked);
      sKeys.put("layout/fargment_statistics_0", com.obreno.thacustomer.R.layout.fargment_statistics);
      sKeys.put("layout/fragment_cod_calendar_0", com.obreno.thacustomer.R.layout.fragment_cod_calendar);
      sKeys.put("layout/fragment_customer_login_0", com.obreno.thacustomer.R.layout.fragment_customer_login);
      sKeys.put("layout/fragment_express_0", com.obreno.thacustomer.R.layout.fragment_express);
      sKeys.put("layout/fragment_express_list_0", com.obreno.thacustomer.R.layout.fragment_express_list);
      sKeys.put("layout/fragment_home_0", com.obreno.thacustomer.R.layout.fragment_home);
      sKeys.put("layout/fragment_logistics_0", com.obreno.thacustomer.R.layout.fragment_logistics);
      sKeys.put("layout/fragment_me_0", com.obreno.thacustomer.R.layout.fragment_me);
      sKeys.put("layout/fragment_order_0", com.obreno.thacustomer.R.layout.fragment_order);
      sKeys.put("layout/fragment_ordercancel_0", com.obreno.thacustomer.R.layout.fragment_ordercancel);
      sKeys.put("layout/fragment_pickedup_0", com.obreno.thacustomer.R.layout.fragment_pickedup);
      sKeys.put("layout/fragment_pickingup_0", com.obreno.thacustomer.R.layout.fragment_pickingup);
      sKeys.put("layout/fragment_processing_0", com.obreno.thacustomer.R.layout.fragment_processing);
      sKeys.put("layout/fragment_tab_home_0", com.obreno.thacustomer.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_tab_me_0", com.obreno.thacustomer.R.layout.fragment_tab_me);
      sKeys.put("layout/fragment_tab_my_order_0", com.obreno.thacustomer.R.layout.fragment_tab_my_order);
      sKeys.put("layout/fragment_tab_vip_0", com.obreno.thacustomer.R.layout.fragment_tab_vip);
      sKeys.put("layout/fragment_vip_login_0", com.obreno.thacustomer.R.layout.fragment_vip_login);
      sKeys.put("layout/fragment_waybill_detail_0", com.obreno.thacustomer.R.layout.fragment_waybill_detail);
      sKeys.put("layout/item_image_add_0", com.obreno.thacustomer.R.layout.item_image_add);
      sKeys.put("layout/item_image_edit_0", com.obreno.thacustomer.R.layout.item_image_edit);
      sKeys.put("layout/item_message_0", com.obreno.thacustomer.R.layout.item_message);
      // This is the last of 89 entries. A tag missing from this map makes getLayoutId return 0,
      // even though getDataBinder would still accept that tag for its layout.
      sKeys.put("layout/item_order_record_0", com.obreno.thacustomer.R.layout.item_order_record);
    }
  }
}
