/*
 * Part of the app server stand-in (see AppServer): a customer's orders (created with their waybill numbers, listed
 * by status, cancelled, edited, their prints counted) and packaging materials (order/*, material/*).
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Orders implements AppServer.Area {
    public static final String PICKING_UP = "1";
    public static final String PICKED_UP = "2";
    public static final String CANCELLED = "3";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] SENDER = {"senderName", "senderPhone", "senderMobile", "senderAddr", "senderProv",
            "senderCity", "senderArea", "senderPostCode", "senderTownCode", "senderTownName", "senderAreaName",
            "senderCityName"};
    private static final String[] RECEIVER = {"receiverName", "receiverPhone", "receiverMobile", "receiverAddr",
            "receiverProv", "receiverCity", "receiverArea", "receiverPostCode", "receiveTownCode", "receiverAreaName",
            "receiverCityName", "note", "productType", "serviceType", "parseAddress"};
    private static final String[] PARCEL = {"weight", "vweight", "realWeight", "cod"};
    private static final String[] SIZES = {"dimensionL", "dimensionW", "dimensionH"};

    /**
     * Orders by the customer's phone number, newest last: OrderHistory's fields (orderId, mailNo, orderStatus
     * PICKING_UP/PICKED_UP/CANCELLED, printNum, createOrderTime, sender, receiver and parcel fields).
     */
    public final Map<String, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();
    /** Packaging materials (PackagingBean: fid, fname, flong, fwidth, fheight, ...) by the customer's phone number. */
    public final Map<String, List<Map<String, Object>>> materials = new ConcurrentHashMap<>();
    private final AtomicLong sequence = new AtomicLong();

    private final AppServer server;

    Orders(AppServer server) {
        this.server = server;
    }

    @Override
    public synchronized Object[] answer(Request request) {
        String path = request.path;
        if (path.equals("order/createOrders")) {
            return create(request.user(), request.parameter);
        }
        if (path.equals("order/newOrderList")) {
            return list(request.user(), request.parameter);
        }
        if (path.startsWith("order/cancelOrder/")) {
            Map<String, Object> order = find(request.user(), path.substring("order/cancelOrder/".length()));
            if (order == null || !PICKING_UP.equals(order.get("orderStatus"))) {
                return new Object[]{FAILED, null, "no order waiting for pickup with this id"};
            }
            order.put("orderStatus", CANCELLED);
            return new Object[]{OK, order.get("orderId")};
        }
        if (path.equals("order/updateOrder")) {
            return update(request.user(), request.parameter);
        }
        if (path.equals("order/updateOrderPrintCount")) {
            int counted = 0;
            for (JsonElement id : request.parameter.getAsJsonArray("orderIds")) {
                Map<String, Object> order = find(request.user(), id.getAsString());
                if (order != null) {
                    order.put("printNum", ((Number) order.get("printNum")).intValue() + 1);
                    counted++;
                }
            }
            return new Object[]{OK, counted};
        }
        if (path.startsWith("material/")) {
            return material(request.user(), path, request.parameter);
        }
        return null;
    }

    private Object[] create(String phone, JsonObject order) {
        if (isBlank(order, "senderName") || isBlank(order, "senderAddr") || isBlank(order, "senderArea")) {
            return new Object[]{FAILED, null, "sender incomplete"};
        }
        List<Map<String, Object>> created = new ArrayList<>();
        List<Map<String, Object>> results = new ArrayList<>();
        for (JsonElement element : order.getAsJsonArray("receiverInfoList")) {
            JsonObject receiver = element.getAsJsonObject();
            if (isBlank(receiver, "receiverName") || isBlank(receiver, "receiverAddr")
                    || isBlank(receiver, "receiverArea") || !text(receiver, "receiverPhone").matches("0[0-9]{8,9}")) {
                return new Object[]{FAILED, null, "receiver incomplete"};
            }
            Object[] quote = quote(order, receiver);
            if (quote[0].equals(FAILED)) {
                return quote;
            }
            long number = sequence.incrementAndGet();
            Map<String, Object> stored = new LinkedHashMap<>();
            stored.put("id", String.valueOf(number));
            stored.put("orderId", String.format("OD%08d", number));
            stored.put("mailNo", String.format("66%010d", number));
            stored.put("orderStatus", PICKING_UP);
            stored.put("printNum", order.get("printNum").getAsInt());
            stored.put("createOrderTime", LocalDateTime.now().format(TIME));
            for (String name : SENDER) {
                stored.put(name, text(order, name));
            }
            fill(stored, receiver);
            Map<?, ?> fee = charge(stored, quote);
            String postCode = text(receiver, "receiverPostCode");
            stored.put("sortingCode", postCode.substring(0, Math.min(3, postCode.length())));
            created.add(stored);
            Map<String, Object> result = result(stored);
            result.put("id", text(receiver, "id")); // the app matches results to its receivers by this id
            result.put("freightVO", fee);
            results.add(result);
        }
        orders.computeIfAbsent(phone, p -> new ArrayList<>()).addAll(created);
        return new Object[]{OK, results};
    }

    /** The freight area's quote for a receiver's parcel (charged weight, the three sides) on the order's route. */
    private Object[] quote(JsonObject order, JsonObject receiver) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("senderCity", text(order, "senderCity"));
        parcel.addProperty("receiveArea", text(receiver, "receiverArea"));
        parcel.addProperty("weight", receiver.get("realWeight").getAsDouble());
        double sides = 0;
        for (String name : SIZES) {
            sides += receiver.has(name) ? receiver.get(name).getAsDouble() : 0;
        }
        parcel.addProperty("threeSideSum", sides);
        byte[] body = parcel.toString().getBytes(StandardCharsets.UTF_8);
        return server.freight.answer(new Request("POST", "freight/findRates", null, body, "application/json", null));
    }

    /** Puts the quote's fees on the order; returns the quote (FreightVO's fields). */
    private static Map<?, ?> charge(Map<String, Object> order, Object[] quote) {
        Map<?, ?> fee = (Map<?, ?>) ((List<?>) quote[1]).get(0);
        order.put("freight", number((Double) fee.get("standardFee")));
        order.put("totalFee", number((Double) fee.get("totalFee")));
        return fee;
    }

    /** Receiver and parcel fields of an order from a ReceiverInfo. */
    private static void fill(Map<String, Object> stored, JsonObject receiver) {
        for (String name : RECEIVER) {
            stored.put(name, text(receiver, name));
        }
        stored.put("receiverTownName", text(receiver, "receiveTownName"));
        for (String name : PARCEL) {
            double value = receiver.has(name) ? receiver.get(name).getAsDouble() : 0;
            stored.put(name, value == 0 && name.equals("cod") ? "" : number(value));
        }
        for (String name : SIZES) {
            stored.put(name, receiver.has(name) ? receiver.get(name).getAsDouble() : 0.0);
        }
    }

    private static Map<String, Object> result(Map<String, Object> order) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderId", order.get("orderId"));
        result.put("mailNo", order.get("mailNo"));
        result.put("sortingCode", order.get("sortingCode"));
        result.put("createOrderTime", order.get("createOrderTime"));
        return result;
    }

    private Object[] update(String phone, JsonObject change) {
        JsonObject receiver = change.getAsJsonArray("receiverInfoList").get(0).getAsJsonObject();
        Map<String, Object> order = find(phone, text(receiver, "orderId"));
        if (order == null || !PICKING_UP.equals(order.get("orderStatus"))) {
            return new Object[]{FAILED, null, "no order waiting for pickup with this id"};
        }
        if (isBlank(receiver, "receiverName") || !text(receiver, "receiverPhone").matches("0[0-9]{8,9}")
                || isBlank(receiver, "receiverAddr")) {
            return new Object[]{FAILED, null, "receiver incomplete"};
        }
        Object[] quote = quote(change, receiver);
        if (quote[0].equals(FAILED)) {
            return quote;
        }
        fill(order, receiver);
        Map<?, ?> fee = charge(order, quote);
        order.put("printNum", change.get("printNum").getAsInt());
        Map<String, Object> result = result(order);
        result.put("freightVO", fee);
        return new Object[]{OK, result};
    }

    private Object[] list(String phone, JsonObject query) {
        String status = String.valueOf(query.get("queryType").getAsInt());
        String from = text(query, "startDate");
        String to = text(query, "endDate");
        String keyword = text(query, "keyword");
        int printed = query.has("isPrint") ? query.get("isPrint").getAsInt() : 2;
        List<Map<String, Object>> matched = new ArrayList<>();
        for (Map<String, Object> order : orders.getOrDefault(phone, new ArrayList<>())) {
            String day = ((String) order.get("createOrderTime")).substring(0, 10);
            int prints = ((Number) order.get("printNum")).intValue();
            if (status.equals(order.get("orderStatus")) && (from.isEmpty() || day.compareTo(from) >= 0)
                    && (to.isEmpty() || day.compareTo(to) <= 0) && (printed == 2 || (printed == 1) == (prints > 0))
                    && (keyword.isEmpty() || (order.get("receiverName") + " " + order.get("receiverPhone") + " "
                    + order.get("mailNo") + " " + order.get("orderId")).contains(keyword))) {
                matched.add(order);
            }
        }
        Comparator<Map<String, Object>> byTime = Comparator.<Map<String, Object>, String>comparing(
                o -> (String) o.get("createOrderTime")).thenComparing(o -> Long.valueOf((String) o.get("id")));
        matched.sort(query.get("orderByType").getAsInt() == 2 ? byTime : byTime.reversed());
        int size = query.get("pageSize").getAsInt();
        int page = Math.max(1, query.get("pageNum").getAsInt());
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> order : matched.subList(Math.min(matched.size(), (page - 1) * size),
                Math.min(matched.size(), page * size))) {
            String day = ((String) order.get("createOrderTime")).substring(0, 10);
            Map<String, Object> last = records.isEmpty() ? null : records.get(records.size() - 1);
            if (last == null || !day.equals(last.get("time"))) {
                last = new LinkedHashMap<>();
                last.put("time", day);
                last.put("list", new ArrayList<Map<String, Object>>());
                records.add(last);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) last.get("list");
            list.add(order);
            last.put("size", list.size());
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("current", page);
        result.put("pages", (matched.size() + size - 1) / size);
        result.put("records", records);
        result.put("size", size);
        result.put("total", matched.size());
        return new Object[]{OK, result};
    }

    private Object[] material(String phone, String path, JsonObject bean) {
        List<Map<String, Object>> list = materials.computeIfAbsent(phone, p -> new ArrayList<>());
        if (path.equals("material/queryPackagingMaterial")) {
            return new Object[]{OK, list};
        }
        if (path.startsWith("material/delete/")) {
            Map<String, Object> material = findMaterial(list, path.substring("material/delete/".length()));
            if (material == null) {
                return new Object[]{FAILED, null, "no such packaging material"};
            }
            list.remove(material);
            return new Object[]{OK, material};
        }
        if (!path.equals("material/addOrUpdPackagingMaterial")) {
            return null;
        }
        if (isBlank(bean, "fname") || bean.get("flong").getAsInt() <= 0 || bean.get("fwidth").getAsInt() <= 0
                || bean.get("fheight").getAsInt() <= 0) {
            return new Object[]{FAILED, null, "name and sizes needed"};
        }
        String now = LocalDateTime.now().format(TIME);
        Map<String, Object> material = isBlank(bean, "fid") ? new LinkedHashMap<>()
                : findMaterial(list, text(bean, "fid"));
        if (material == null) {
            return new Object[]{FAILED, null, "no such packaging material"};
        }
        if (material.isEmpty()) {
            material.put("fid", String.valueOf(sequence.incrementAndGet()));
            material.put("faddTime", now);
            material.put("fvipId", phone);
            list.add(material);
        }
        for (String name : new String[]{"flong", "fwidth", "fheight"}) {
            material.put(name, bean.get(name).getAsInt());
        }
        material.put("fname", text(bean, "fname"));
        material.put("feditTime", now);
        return new Object[]{OK, material};
    }

    private Map<String, Object> find(String phone, String orderId) {
        for (Map<String, Object> order : orders.getOrDefault(phone, new ArrayList<>())) {
            if (order.get("orderId").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private static Map<String, Object> findMaterial(List<Map<String, Object>> list, String fid) {
        for (Map<String, Object> material : list) {
            if (material.get("fid").equals(fid)) {
                return material;
            }
        }
        return null;
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String text(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static boolean isBlank(JsonObject json, String name) {
        return text(json, name).trim().isEmpty();
    }
}
