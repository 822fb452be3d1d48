/*
 * Part of the app server stand-in (see AppServer): the customer's waybills (the Express tab's lists and a
 * waybill's details) and the ratings of the couriers who delivered them.
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Waybills implements AppServer.Area {
    private final AppServer server;
    /**
     * Waybills by number: ListBean's and WaybillDetailBean's fields (billcode, sender, senderPhone, senderAddress,
     * senderTownName/AreaName/CityName, the same for the receiver, cod, freight, weight, salesmanName), waybillType,
     * status (1 in transit, 2 signed for, 3 other), time (yyyy-MM-dd, the day it was sent) and, once rated,
     * evaluationScore, evaluationContent and reasonType.
     */
    public final Map<String, Map<String, Object>> waybills = new ConcurrentHashMap<>();
    /** The reasons a rating may name (TypeListBean: key_zh, key_th, key_en). */
    public final List<Map<String, Object>> reasonTypes = new CopyOnWriteArrayList<>();

    Waybills(AppServer server) {
        this.server = server;
    }

    @Override
    public Object[] answer(Request request) {
        if (request.path.startsWith("waybill/detail/")) {
            Map<String, Object> waybill = own(request.path.substring("waybill/detail/".length()), request.user());
            if (waybill == null) {
                return new Object[]{FAILED, null, "no such waybill"};
            }
            Map<String, Object> detail = new LinkedHashMap<>(waybill);
            detail.put("billCode", waybill.get("billcode"));
            // a waybill that has a claim already is type 1 (the claim screens read it so)
            if (server.claims.claimOf((String) waybill.get("billcode")) != null) {
                detail.put("waybillType", "1");
            }
            return new Object[]{OK, detail};
        }
        switch (request.path) {
            case "waybill/list":
                return new Object[]{OK, list(request)};
            case "evaluation/typeList":
                return new Object[]{OK, reasonTypes};
            case "evaluation/add":
                return rate(request);
            default:
                return null;
        }
    }

    /** The waybill with this number if the user sent or received it, else null. */
    Map<String, Object> own(String billcode, String phone) {
        Map<String, Object> waybill = waybills.get(billcode);
        return waybill != null && (phone.equals(waybill.get("senderPhone")) || phone.equals(waybill.get("receiverPhone")))
                ? waybill : null;
    }

    /** One page of the user's sent (orderType 1) or received (2) waybills of a status, grouped by day. */
    private Map<String, Object> list(Request request) {
        String phone = request.user();
        boolean received = "2".equals(request.string("orderType"));
        int status = Request.number(request.string("status"), 0);
        String start = request.string("startDate");
        String end = request.string("endDate");
        String keyword = request.string("keyword");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> waybill : waybills.values()) {
            String time = (String) waybill.get("time");
            if (phone.equals(waybill.get(received ? "receiverPhone" : "senderPhone"))
                    && (status == 0 || status == ((Number) waybill.get("status")).intValue())
                    && (start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0)
                    && (keyword == null || keyword.isEmpty() || matches(waybill, keyword))) {
                found.add(waybill);
            }
        }
        Comparator<Map<String, Object>> order = Comparator.comparing((Map<String, Object> w) -> (String) w.get("time"))
                .thenComparing(w -> (String) w.get("billcode"));
        found.sort("2".equals(request.string("orderByType")) ? order : order.reversed());
        int size = Math.max(Request.number(request.string("pageSize"), 50), 1);
        int from = Math.min((Math.max(Request.number(request.string("pageNum"), 1), 1) - 1) * size, found.size());
        List<Map<String, Object>> records = new ArrayList<>();
        Map<String, Object> day = null;
        for (Map<String, Object> waybill : found.subList(from, Math.min(from + size, found.size()))) {
            if (day == null || !day.get("time").equals(waybill.get("time"))) {
                day = new LinkedHashMap<>();
                day.put("time", waybill.get("time"));
                day.put("size", 0);
                day.put("list", new ArrayList<Map<String, Object>>());
                records.add(day);
            }
            Map<String, Object> row = new LinkedHashMap<>(waybill);
            // a signed-for waybill the user received may rate its courier, who has delivered this many to the user
            row.put("isEvaluationButton", received && ((Number) waybill.get("status")).intValue() == 2 ? "1" : "0");
            row.put("salesmanCount", String.valueOf(waybills.values().stream().filter(w -> phone.equals(w.get("receiverPhone"))
                    && waybill.get("salesmanName") != null && waybill.get("salesmanName").equals(w.get("salesmanName"))).count()));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) day.get("list");
            list.add(row);
            day.put("size", list.size());
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", found.size());
        page.put("records", records);
        return page;
    }

    private static boolean matches(Map<String, Object> waybill, String keyword) {
        for (String field : new String[]{"billcode", "sender", "senderPhone", "receiver", "receiverPhone"}) {
            if (String.valueOf(waybill.get(field)).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** evaluation/add: the receiver rates the courier of a signed-for waybill once, with stars and reasons. */
    private Object[] rate(Request request) {
        Map<String, Object> waybill = waybills.get(String.valueOf(request.string("billcode")));
        if (waybill == null || !request.user().equals(waybill.get("receiverPhone"))) {
            return new Object[]{FAILED, null, "no such waybill"};
        }
        if (((Number) waybill.get("status")).intValue() != 2) {
            return new Object[]{FAILED, null, "the waybill is not signed for yet"};
        }
        if (waybill.get("evaluationScore") != null) {
            return new Object[]{FAILED, null, "the courier is rated already"};
        }
        int score = Request.number(request.string("evaluationScore"), 0);
        if (score < 1 || score > 5) {
            return new Object[]{FAILED, null, "the score is 1 to 5 stars"};
        }
        String reasons = request.string("reasonType") == null ? "" : request.string("reasonType");
        for (String reason : reasons.isEmpty() ? new String[0] : reasons.split(",")) {
            if (reasonTypes.stream().noneMatch(type -> type.containsValue(reason))) {
                return new Object[]{FAILED, null, "unknown reason: " + reason};
            }
        }
        waybill.put("evaluationType", request.string("evaluationType"));
        waybill.put("evaluationScore", String.valueOf(score));
        waybill.put("evaluationContent", request.string("evaluationContent"));
        waybill.put("reasonType", reasons);
        return new Object[]{OK, null};
    }
}
