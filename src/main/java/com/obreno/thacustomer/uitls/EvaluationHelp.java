/*
 * Builds fixed lists of delivery-evaluation options, each an EvaluationBean carrying the same
 * label in Chinese, English and Thai. getTotalList returns all thirteen options, and the numbered
 * getters return subsets of them in the same relative order: getEvaluationList1 and
 * getEvaluationList2 give the same four entries, getEvaluationList3 gives six, and
 * getEvaluationList4 and getEvaluationList5 give the same eight. The class has no fields, so there
 * is no shared state and no required call order. Every call allocates a new ArrayList and new
 * beans.
 */
package com.obreno.thacustomer.uitls;

import com.obreno.thacustomer.bean.EvaluationBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluationHelp {

    /**
     * Returns thirteen beans at indices 0 to 12, in the order the list.add calls run. Together,
     * getEvaluationList1, getEvaluationList3 and getEvaluationList4 cover all thirteen. For
     * example, index 9 (delay) appears only in getEvaluationList4 and getEvaluationList5, and
     * index 11 (average service) appears only in getEvaluationList3.
     */
    public List<EvaluationBean> getTotalList() {
        // Because the list is new on each call, a caller may add, remove or reorder entries, or
        // change a bean's labels, without affecting the result of any later call.
        List<EvaluationBean> list = new ArrayList<>();
        //	"未经同意投递他处
        EvaluationBean evaluationBean = new EvaluationBean();
        evaluationBean.setKey_zh("未经同意投递他处");
        // Every English word here is capitalised, but the subset getters spell several of the same
        // options differently, such as "Call Before Delivery" here versus "Call before Delivery"
        // in getEvaluationList1. Comparing beans across methods by key_en with equals therefore
        // fails for those entries, while key_zh and key_th match exactly.
        evaluationBean.setKey_en("Delivery To The Places Unpermitted");
        evaluationBean.setKey_th("ส่งไปยังที่ไม่ได้รับอนุญาต");
        list.add(evaluationBean);
        //送货前未电话联系"
        EvaluationBean evaluationBean1 = new EvaluationBean();
        evaluationBean1.setKey_zh("送货前未电话联系");
        evaluationBean1.setKey_en("No Call Before Delivery");
        evaluationBean1.setKey_th("ไม่ได้โทรแจ้งก่อนส่ง");
        list.add(evaluationBean1);
        //"未送货上门
        EvaluationBean evaluationBean2 = new EvaluationBean();
        evaluationBean2.setKey_zh("未送货上门");
        evaluationBean2.setKey_en("No Delivery To Home");
        evaluationBean2.setKey_th("ส่งพัสดุไม่ถึงที่");
        list.add(evaluationBean2);
        //            "包裹破损
        EvaluationBean evaluationBean3 = new EvaluationBean();
        evaluationBean3.setKey_zh("包裹破损");
        evaluationBean3.setKey_en("Parcel Damaged");
        evaluationBean3.setKey_th("พัสดุเสียหาย");
        list.add(evaluationBean3);
        //               "服务态度不好
        EvaluationBean evaluationBean4 = new EvaluationBean();
        evaluationBean4.setKey_zh("服务态度不好");
        evaluationBean4.setKey_en("Bad Service");
        evaluationBean4.setKey_th("บริการไม่ดี");
        list.add(evaluationBean4);
        //送货前电话联系"
        EvaluationBean evaluationBean5 = new EvaluationBean();
        // Entries 5 to 8 here are the same four options, in the same order, that
        // getEvaluationList1 and getEvaluationList2 return.
        evaluationBean5.setKey_zh("送货前电话联系");
        evaluationBean5.setKey_en("Call Before Delivery");
        evaluationBean5.setKey_th("โทรแจ้งก่อนส่งพัสดุ");
        list.add(evaluationBean5);
        //"送货上门
        EvaluationBean evaluationBean6 = new EvaluationBean();
        evaluationBean6.setKey_zh("送货上门");
        evaluationBean6.setKey_en("Home Delivery");
        evaluationBean6.setKey_th("ส่งพัสดุถึงที่");
        list.add(evaluationBean6);
        //"服务态度好"
        EvaluationBean evaluationBean7 = new EvaluationBean();
        evaluationBean7.setKey_zh("服务态度好");
        evaluationBean7.setKey_en("Good Service");
        evaluationBean7.setKey_th("บริการดี");
        list.add(evaluationBean7);
        //"工服整洁
        EvaluationBean evaluationBean8 = new EvaluationBean();
        evaluationBean8.setKey_zh("工服整洁");
        evaluationBean8.setKey_en("Clothes Look Good");
        evaluationBean8.setKey_th("ชุดทำงานดูดี");
        list.add(evaluationBean8);
        //              "延误
        EvaluationBean evaluationBean9 = new EvaluationBean();
        // Apart from this list, delay and the payment-rules entry after it appear only in
        // getEvaluationList4 and getEvaluationList5, where they sit at indices 5 and 6.
        evaluationBean9.setKey_zh("延误");
        evaluationBean9.setKey_en("Delayed");
        evaluationBean9.setKey_th("ล่าช้า");
        list.add(evaluationBean9);
        //            "乱收费
        EvaluationBean evaluationBean10 = new EvaluationBean();
        evaluationBean10.setKey_zh("乱收费");
        evaluationBean10.setKey_en("Violate The Payment Rules");
        evaluationBean10.setKey_th("ละเมิดกฎการรับเงิน");
        list.add(evaluationBean10);
        //               "服务态度一般"
        EvaluationBean evaluationBean11 = new EvaluationBean();
        // Average service sits at index 11 here but at index 4 in getEvaluationList3, so a
        // position chosen in one list does not identify the same option in another.
        evaluationBean11.setKey_zh("服务态度一般");
        evaluationBean11.setKey_en("Average Service");
        evaluationBean11.setKey_th("การบริการพอใช้");
        list.add(evaluationBean11);
        //                "其他"
        EvaluationBean evaluationBean12 = new EvaluationBean();
        // "Other" is the last entry of getTotalList, getEvaluationList3, getEvaluationList4 and
        // getEvaluationList5, and getEvaluationList1 and getEvaluationList2 have no such entry.
        evaluationBean12.setKey_zh("其他");
        evaluationBean12.setKey_en("Other");
        evaluationBean12.setKey_th("อื่นๆ");
        list.add(evaluationBean12);

        return list;
    }

    /**
     * Returns four beans: phone call before delivery, home delivery, good service and tidy work
     * clothes. These match getTotalList indices 5 to 8, except for the capitalisation of "Call
     * before Delivery".
     */
    public List<EvaluationBean> getEvaluationList1() {
        List<EvaluationBean> list = new ArrayList<>();
        EvaluationBean evaluationBean = new EvaluationBean();
        evaluationBean.setKey_zh("送货前电话联系");
        evaluationBean.setKey_en("Call before Delivery");
        evaluationBean.setKey_th("โทรแจ้งก่อนส่งพัสดุ");
        list.add(evaluationBean);
        EvaluationBean evaluationBean1 = new EvaluationBean();
        evaluationBean1.setKey_zh("送货上门");
        evaluationBean1.setKey_en("Home Delivery");
        evaluationBean1.setKey_th("ส่งพัสดุถึงที่");
        list.add(evaluationBean1);
        EvaluationBean evaluationBean2 = new EvaluationBean();
        evaluationBean2.setKey_zh("服务态度好");
        evaluationBean2.setKey_en("Good Service");
        evaluationBean2.setKey_th("บริการดี");
        list.add(evaluationBean2);
        EvaluationBean evaluationBean3 = new EvaluationBean();
        evaluationBean3.setKey_zh("工服整洁");
        evaluationBean3.setKey_en("Clothes Look Good");
        evaluationBean3.setKey_th("ชุดทำงานดูดี");
        list.add(evaluationBean3);
        return list;
    }

    /**
     * Builds exactly the same four labels, in the same order, as getEvaluationList1. The two calls
     * still return distinct list and bean objects, so a change made to one result never appears in
     * the other.
     */
    public List<EvaluationBean> getEvaluationList2() {
        List<EvaluationBean> list = new ArrayList<>();
        EvaluationBean evaluationBean = new EvaluationBean();
        evaluationBean.setKey_zh("送货前电话联系");
        evaluationBean.setKey_en("Call before Delivery");
        evaluationBean.setKey_th("โทรแจ้งก่อนส่งพัสดุ");
        list.add(evaluationBean);
        EvaluationBean evaluationBean1 = new EvaluationBean();
        evaluationBean1.setKey_zh("送货上门");
        evaluationBean1.setKey_en("Home Delivery");
        evaluationBean1.setKey_th("ส่งพัสดุถึงที่");
        list.add(evaluationBean1);
        EvaluationBean evaluationBean2 = new EvaluationBean();
        evaluationBean2.setKey_zh("服务态度好");
        evaluationBean2.setKey_en("Good Service");
        evaluationBean2.setKey_th("บริการดี");
        list.add(evaluationBean2);
        EvaluationBean evaluationBean3 = new EvaluationBean();
        evaluationBean3.setKey_zh("工服整洁");
        evaluationBean3.setKey_en("Clothes Look Good");
        evaluationBean3.setKey_th("ชุดทำงานดูดี");
        list.add(evaluationBean3);
        return list;
    }

    /**
     * Returns six beans: getTotalList indices 0 to 3, followed by average service (index 11) and
     * other (index 12). Bad service, delay and the payment-rules entry are left out. The English
     * of the first, second and fifth entries is in lower or sentence case, unlike getTotalList.
     */
    public List<EvaluationBean> getEvaluationList3() {
        List<EvaluationBean> list = new ArrayList<>();
        EvaluationBean evaluationBean = new EvaluationBean();
        evaluationBean.setKey_zh("未经同意投递他处");
        evaluationBean.setKey_en("delivery to the places unpermitted");
        evaluationBean.setKey_th("ส่งไปยังที่ไม่ได้รับอนุญาต");
        list.add(evaluationBean);
        EvaluationBean evaluationBean1 = new EvaluationBean();
        evaluationBean1.setKey_zh("送货前未电话联系");
        evaluationBean1.setKey_en("No call before delivery");
        evaluationBean1.setKey_th("ไม่ได้โทรแจ้งก่อนส่ง");
        list.add(evaluationBean1);
        EvaluationBean evaluationBean2 = new EvaluationBean();
        evaluationBean2.setKey_zh("未送货上门");
        evaluationBean2.setKey_en("No Delivery To Home");
        evaluationBean2.setKey_th("ส่งพัสดุไม่ถึงที่");
        list.add(evaluationBean2);
        EvaluationBean evaluationBean3 = new EvaluationBean();
        evaluationBean3.setKey_zh("包裹破损");
        evaluationBean3.setKey_en("Parcel Damaged");
        evaluationBean3.setKey_th("พัสดุเสียหาย");
        list.add(evaluationBean3);
        EvaluationBean evaluationBean4 = new EvaluationBean();
        evaluationBean4.setKey_zh("服务态度一般");
        evaluationBean4.setKey_en("Average service");
        evaluationBean4.setKey_th("การบริการพอใช้");
        list.add(evaluationBean4);
        EvaluationBean evaluationBean5 = new EvaluationBean();
        evaluationBean5.setKey_zh("其他");
        evaluationBean5.setKey_en("Other");
        evaluationBean5.setKey_th("อื่นๆ");
        list.add(evaluationBean5);
        return list;
    }

    /**
     * Returns eight beans: getTotalList indices 0 to 4, then 9, 10 and 12. Average service is
     * absent here, while bad service, delay and payment rules are present.
     */
    public List<EvaluationBean> getEvaluationList4() {
        List<EvaluationBean> list = new ArrayList<>();
        // The English of entries 0, 1, 4 and 6 in this list differs in case from getTotalList, for
        // example "Bad service" versus "Bad Service". The Chinese and Thai labels are identical.
        EvaluationBean evaluationBean = new EvaluationBean();
        evaluationBean.setKey_zh("未经同意投递他处");
        evaluationBean.setKey_en("delivery to the places unpermitted");
        evaluationBean.setKey_th("ส่งไปยังที่ไม่ได้รับอนุญาต");
        list.add(evaluationBean);
        EvaluationBean evaluationBean1 = new EvaluationBean();
        evaluationBean1.setKey_zh("送货前未电话联系");
        evaluationBean1.setKey_en("No call before delivery");
        evaluationBean1.setKey_th("ไม่ได้โทรแจ้งก่อนส่ง");
        list.add(evaluationBean1);
        EvaluationBean evaluationBean2 = new EvaluationBean();
        evaluationBean2.setKey_zh("未送货上门");
        evaluationBean2.setKey_en("No Delivery To Home");
        evaluationBean2.setKey_th("ส่งพัสดุไม่ถึงที่");
        list.add(evaluationBean2);
        EvaluationBean evaluationBean3 = new EvaluationBean();
        evaluationBean3.setKey_zh("包裹破损");
        evaluationBean3.setKey_en("Parcel Damaged");
        evaluationBean3.setKey_th("พัสดุเสียหาย");
        list.add(evaluationBean3);
        EvaluationBean evaluationBean4 = new EvaluationBean();
        evaluationBean4.setKey_zh("服务态度不好");
        evaluationBean4.setKey_en("Bad service");
        evaluationBean4.setKey_th("บริการไม่ดี");
        list.add(evaluationBean4);
        EvaluationBean evaluationBean5 = new EvaluationBean();
        evaluationBean5.setKey_zh("延误");
        evaluationBean5.setKey_en("Delayed");
        evaluationBean5.setKey_th("ล่าช้า");
        list.add(evaluationBean5);
        EvaluationBean evaluationBean6 = new EvaluationBean();
        evaluationBean6.setKey_zh("乱收费");
        evaluationBean6.setKey_en("Violate the payment rules");
        evaluationBean6.setKey_th("ละเมิดกฎการรับเงิน");
        list.add(evaluationBean6);
        EvaluationBean evaluationBean7 = new EvaluationBean();
        evaluationBean7.setKey_zh("其他");
        evaluationBean7.setKey_en("Other");
        evaluationBean7.setKey_th("อื่นๆ");
        list.add(evaluationBean7);
        return list;
    }

    /**
     * Produces the same eight labels, in the same order, as getEvaluationList4, again as freshly
     * allocated objects on each call.
     */
    public List<EvaluationBean> getEvaluationList5() {
        List<EvaluationBean> list = new ArrayList<>();
        EvaluationBean evaluationBean = new EvaluationBean();
        evaluationBean.setKey_zh("未经同意投递他处");
        evaluationBean.setKey_en("delivery to the places unpermitted");
        evaluationBean.setKey_th("ส่งไปยังที่ไม่ได้รับอนุญาต");
        list.add(evaluationBean);
        EvaluationBean evaluationBean1 = new EvaluationBean();
        evaluationBean1.setKey_zh("送货前未电话联系");
        evaluationBean1.setKey_en("No call before delivery");
        evaluationBean1.setKey_th("ไม่ได้โทรแจ้งก่อนส่ง");
        list.add(evaluationBean1);
        EvaluationBean evaluationBean2 = new EvaluationBean();
        evaluationBean2.setKey_zh("未送货上门");
        evaluationBean2.setKey_en("No Delivery To Home");
        evaluationBean2.setKey_th("ส่งพัสดุไม่ถึงที่");
        list.add(evaluationBean2);
        EvaluationBean evaluationBean3 = new EvaluationBean();
        evaluationBean3.setKey_zh("包裹破损");
        evaluationBean3.setKey_en("Parcel Damaged");
        evaluationBean3.setKey_th("พัสดุเสียหาย");
        list.add(evaluationBean3);
        EvaluationBean evaluationBean4 = new EvaluationBean();
        evaluationBean4.setKey_zh("服务态度不好");
        evaluationBean4.setKey_en("Bad service");
        evaluationBean4.setKey_th("บริการไม่ดี");
        list.add(evaluationBean4);
        EvaluationBean evaluationBean5 = new EvaluationBean();
        evaluationBean5.setKey_zh("延误");
        evaluationBean5.setKey_en("Delayed");
        evaluationBean5.setKey_th("ล่าช้า");
        list.add(evaluationBean5);
        EvaluationBean evaluationBean6 = new EvaluationBean();
        evaluationBean6.setKey_zh("乱收费");
        evaluationBean6.setKey_en("Violate the payment rules");
        evaluationBean6.setKey_th("ละเมิดกฎการรับเงิน");
        list.add(evaluationBean6);
        EvaluationBean evaluationBean7 = new EvaluationBean();
        evaluationBean7.setKey_zh("其他");
        evaluationBean7.setKey_en("Other");
        evaluationBean7.setKey_th("อื่นๆ");
        list.add(evaluationBean7);
        // The result is a mutable ArrayList of size 8. Nothing caches it, so repeated calls
        // allocate again.
        return list;
    }

}
