/*
 * Part of the app server stand-in (see AppServer): pickup bookings. The catalogue a booking is made from
 * (office buildings and their holidays, packaging, remarks and cancel reasons, goods names) and each
 * customer's bookings, with one order per receiver; the status moves from 0 (waiting for a courier) through
 * 1 (courier on the way) to 2 (picked up), or to 3 (cancelled).
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Pickups implements AppServer.Area {
    private final Gson gson = new Gson();
    /** Office buildings a courier picks up at (BuildingBean's fields: officeBuild, names, address, hours, ...). */
    public final List<Map<String, Object>> buildings = new ArrayList<>();
    /** Days ("yyyy-MM-dd") without pickups, by officeBuild. */
    public final Map<String, List<String>> holidays = new ConcurrentHashMap<>();
    /** Packaging on sale (BusinessPackageBean: id, packageName, length, width, height, amount, picUrl). */
    public final List<Map<String, Object>> packages = new ArrayList<>();
    /** Remarks (id, remark, lang; type 1 for the courier, 2 a cancel reason). */
    public final List<Map<String, Object>> remarks = new ArrayList<>();
    /** Goods names (goodsName, picUrl, lang). */
    public final List<Map<String, Object>> goods = new ArrayList<>();
    /**
     * Bookings by the customer's phone number: the OrderRequestBean sent (under "request") with the list's
     * fields (MyOrder's records: id, pikeUpStatus, receiveOrderTime, businessName, ...) and its orders
     * (MyOrderList: orderId, orderStatus, mailNo, receiver, ...) under "orders".
     */
    public final Map<String, List<Map<String, Object>>> bookings = new ConcurrentHashMap<>();
    private int serial;

    Pickups(AppServer server) {
    }

    @Override
    public Object[] answer(Request request) {
        String path = request.path;
        if (path.equals("pickup/queryOfficeBuildList")) {
            return new Object[]{OK, buildings};
        }
        if (path.startsWith("pickup/queryHolidayByOfficeBuild/")) {
            String building = path.substring("pickup/queryHolidayByOfficeBuild/".length());
            if (building(building) == null) {
                return new Object[]{FAILED, null, "no such building"};
            }
            List<Map<String, Object>> days = new ArrayList<>();
            for (String day : holidays.getOrDefault(building, new ArrayList<>())) {
                days.add(Map.of("holiday", day));
            }
            return new Object[]{OK, days};
        }
        switch (path) {
            case "pickup/queryBusinessPackageList":
                return new Object[]{OK, packages};
            case "pickup/queryPickupRemarkList":
                return new Object[]{OK, select(remarks, "lang", request.string("lang"), "type", request.string("type"))};
            case "pickup/queryGoodsNameList":
                return new Object[]{OK, select(goods, "lang", request.query("lang"), null, null)};
            case "pickup/createPickUpOrder":
                return create(request);
            case "pickup/findPickUpList":
                return list(request);
            case "pickup/findPickOrderList": {
                Map<String, Object> booking = booking(request);
                return booking == null ? new Object[]{FAILED, null, "no such booking"} : new Object[]{OK, booking.get("orders")};
            }
            case "pickup/findPickInfoDetail": {
                Map<String, Object> booking = booking(request);
                return booking == null ? new Object[]{FAILED, null, "no such booking"} : new Object[]{OK, booking.get("request")};
            }
            case "pickup/cancelPickUpOrder":
            case "pickup/cancelOrder":
                return cancel(request, path.equals("pickup/cancelOrder"));
            default:
                return null;
        }
    }

    private Object[] create(Request request) {
        String phone = request.user();
        @SuppressWarnings("unchecked")
        Map<String, Object> order = gson.fromJson(request.parameter, Map.class);
        Map<String, Object> building = building(request.string("officeBuild"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> receivers = (List<Map<String, Object>>) order.get("receiverInfoList");
        if (building == null) {
            return new Object[]{FAILED, null, "please choose a building"};
        }
        if (Request.blank(order.get("senderName")) || Request.blank(order.get("senderPhone"))) {
            return new Object[]{FAILED, null, "please choose a sender"};
        }
        if (receivers == null || receivers.isEmpty()) {
            return new Object[]{FAILED, null, "please add a receiver"};
        }
        for (Map<String, Object> receiver : receivers) {
            if (Request.blank(receiver.get("receiverName")) || Request.blank(receiver.get("receiverPhone"))
                    || Request.blank(receiver.get("receiverArea"))) {
                return new Object[]{FAILED, null, "receiver details are incomplete"};
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        String id;
        synchronized (this) {
            id = "PU" + now.substring(0, 10).replace("-", "") + String.format("%04d", ++serial);
        }
        Map<String, Object> booking = new LinkedHashMap<>();
        booking.put("id", id);
        booking.put("orderCount", String.valueOf(receivers.size()));
        booking.put("pikeUpStatus", "0");
        booking.put("createTime", now);
        booking.put("sender", order.get("senderName"));
        booking.put("senderPhone", order.get("senderPhone"));
        for (String key : new String[]{"officeBuildName", "officeBuildNameEn", "officeBuildAddress", "officeBuildAddressEn"}) {
            booking.put(key, building.get(key));
        }
        booking.put("houseNumber", order.get("houseNumber"));
        List<Map<String, Object>> orders = new ArrayList<>();
        List<Map<String, Object>> created = new ArrayList<>();
        for (int i = 0; i < receivers.size(); i++) {
            Map<String, Object> receiver = receivers.get(i);
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("orderId", id + "-" + (i + 1));
            line.put("orderStatus", "0");
            line.put("createTime", now);
            line.put("mailNo", String.format("TH%s%02d", id.substring(2), i + 1));
            line.put("sender", order.get("senderName"));
            line.put("sendPhone", order.get("senderPhone"));
            line.put("sendCity", order.get("senderCityName"));
            line.put("sendAddress", order.get("senderAddr"));
            line.put("receiver", receiver.get("receiverName"));
            line.put("receiverPhone", receiver.get("receiverPhone"));
            line.put("receiverCity", receiver.get("receiverCityName"));
            line.put("receiverTownName", receiver.get("receiveTownName"));
            line.put("receiverArea", receiver.get("receiverAreaName"));
            line.put("receiverpostcode", receiver.get("receiverPostCode"));
            line.put("receiverAddress", receiver.get("receiverAddr"));
            line.put("goodsName", receiver.get("goodsName"));
            line.put("weight", receiver.get("realWeight"));
            line.put("dimensionL", receiver.get("dimensionL"));
            line.put("dimensionW", receiver.get("dimensionW"));
            line.put("dimensionH", receiver.get("dimensionH"));
            line.put("totalFee", receiver.get("totalFee"));
            line.put("officeBuildName", building.get("officeBuildName"));
            orders.add(line);
            receiver.put("orderId", line.get("orderId"));
            receiver.put("mailNo", line.get("mailNo"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("pickUpId", id);
            result.put("orderId", line.get("orderId"));
            result.put("mailNo", line.get("mailNo"));
            result.put("createOrderTime", now);
            created.add(result);
        }
        booking.put("orders", orders);
        booking.put("request", order);
        bookings.computeIfAbsent(phone, p -> new ArrayList<>()).add(booking);
        return new Object[]{OK, created};
    }

    /** The customer's bookings made from startdate to enddate whose number or phones hold the key, one page of them. */
    private Object[] list(Request request) {
        String start = String.valueOf(request.string("startdate"));
        String end = String.valueOf(request.string("enddate"));
        String key = request.string("id") == null ? "" : request.string("id").trim();
        String status = request.string("pikeUpStatus");
        int[] counts = new int[4];
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> booking : bookings.getOrDefault(request.user(), new ArrayList<>())) {
            String day = ((String) booking.get("createTime")).substring(0, 10);
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0 || !matches(booking, key)) {
                continue;
            }
            int state = Integer.parseInt((String) booking.get("pikeUpStatus"));
            counts[state]++;
            if (status == null || status.equals("4") || status.equals(booking.get("pikeUpStatus"))) {
                Map<String, Object> record = new LinkedHashMap<>(booking);
                record.remove("orders");
                record.remove("request");
                found.add(0, record);
            }
        }
        int size = Math.max(1, Integer.parseInt(request.string("pageSize")));
        int from = Math.min(found.size(), (Math.max(1, Integer.parseInt(request.string("pageNum"))) - 1) * size);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("page", Map.of("records", found.subList(from, Math.min(found.size(), from + size))));
        reply.put("pendOrderStatusSize", counts[0]);
        reply.put("pendPikeUpStatusSize", counts[1]);
        reply.put("finishPikeUpStatusSize", counts[2]);
        reply.put("cancelPikeUpStatusSize", counts[3]);
        return new Object[]{OK, reply};
    }

    private static boolean matches(Map<String, Object> booking, String key) {
        if (key.isEmpty() || ((String) booking.get("id")).contains(key) || String.valueOf(booking.get("senderPhone")).contains(key)) {
            return true;
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> orders = (List<Map<String, Object>>) booking.get("orders");
        for (Map<String, Object> order : orders) {
            if (String.valueOf(order.get("receiverPhone")).contains(key) || String.valueOf(order.get("mailNo")).contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** Cancels a booking not yet picked up (with its orders), or one of its orders (the booking with its last one). */
    private Object[] cancel(Request request, boolean oneOrder) {
        Map<String, Object> booking = booking(request);
        JsonElement reasons = request.parameter.get("remarks");
        if (booking == null) {
            return new Object[]{FAILED, null, "no such booking"};
        }
        if ((reasons == null || !reasons.isJsonArray() || reasons.getAsJsonArray().isEmpty()) && Request.blank(request.string("cancelRemark"))) {
            return new Object[]{FAILED, null, "please give a reason"};
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> orders = (List<Map<String, Object>>) booking.get("orders");
        int open = 0;
        Map<String, Object> target = null;
        for (Map<String, Object> order : orders) {
            boolean cancellable = "0".equals(order.get("orderStatus")) || "1".equals(order.get("orderStatus"));
            open += cancellable ? 1 : 0;
            if (cancellable && (!oneOrder || order.get("orderId").equals(request.string("orderId")))) {
                target = order;
            }
        }
        if (target == null || !oneOrder && !("0".equals(booking.get("pikeUpStatus")) || "1".equals(booking.get("pikeUpStatus")))) {
            return new Object[]{FAILED, null, "this booking can no longer be cancelled"};
        }
        for (Map<String, Object> order : orders) {
            if (oneOrder ? order == target : "0".equals(order.get("orderStatus")) || "1".equals(order.get("orderStatus"))) {
                order.put("orderStatus", "3");
                order.put("cancelRemark", request.string("cancelRemark"));
                order.put("remarks", gson.fromJson(reasons, List.class));
                open--;
            }
        }
        if (open == 0) {
            booking.put("pikeUpStatus", "3");
            booking.put("cancelRemark", request.string("cancelRemark"));
            booking.put("remarks", gson.fromJson(reasons, List.class));
        }
        return new Object[]{OK, null};
    }

    private Map<String, Object> booking(Request request) {
        for (Map<String, Object> booking : bookings.getOrDefault(request.user(), new ArrayList<>())) {
            if (booking.get("id").equals(request.string("id"))) {
                return booking;
            }
        }
        return null;
    }

    private Map<String, Object> building(String id) {
        for (Map<String, Object> building : buildings) {
            if (building.get("officeBuild").equals(id)) {
                return building;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> all, String key, String value, String key2, String value2) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : all) {
            if (String.valueOf(item.get(key)).equals(value) && (key2 == null || String.valueOf(item.get(key2)).equals(value2))) {
                found.add(item);
            }
        }
        return found;
    }
}
