/*
 * Part of the app server stand-in (see AppServer): the traces of waybills by number, domestic
 * (track/orderTrack, BillTrack) and international (track/jtmTrack, JtmBillTrack).
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.OK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Tracks implements AppServer.Area {
    /** Domestic traces by waybill number: BillTrack (billCode, status, statusCode, details newest first). */
    public final Map<String, Map<String, Object>> traces = new ConcurrentHashMap<>();
    /** International traces by waybill number: JtmBillTrack (billcode, current_status, trackings newest first). */
    public final Map<String, Map<String, Object>> jtmTraces = new ConcurrentHashMap<>();

    Tracks(AppServer server) {
    }

    @Override
    public Object[] answer(Request request) {
        String billCode = String.valueOf(request.string("billCode")).trim();
        switch (request.path) {
            case "track/orderTrack":
                // an unknown number answers no data: the screens show "no data"
                return new Object[]{OK, traces.get(billCode)};
            case "track/jtmTrack":
                return new Object[]{OK, jtmTraces.get(billCode)};
            default:
                return null;
        }
    }

    /**
     * Adds a scan (Detail: scansCode, scanStatus, city, siteName, sitePhone, deliveryName, ...; acceptTime now
     * unless given) at the top of a waybill's domestic trace, whose status becomes the scan's.
     */
    public Map<String, Object> addScan(String billCode, Map<String, Object> scan) {
        Map<String, Object> trace = traces.computeIfAbsent(billCode, code -> trace("billCode", code, "details"));
        Map<String, Object> detail = new LinkedHashMap<>(scan);
        detail.putIfAbsent("acceptTime", now());
        detail.putIfAbsent("currentDropPoint", new LinkedHashMap<>());
        detail.putIfAbsent("nextDropPoint", new LinkedHashMap<>());
        add(trace, "details", detail);
        trace.put("status", detail.get("scanStatus"));
        trace.put("statusCode", detail.get("scansCode"));
        return trace;
    }

    /** Adds a tracking (Tracking: status, description, operator, ...; update_time now unless given) to an international trace. */
    public Map<String, Object> addTracking(String billCode, Map<String, Object> tracking) {
        Map<String, Object> trace = jtmTraces.computeIfAbsent(billCode, code -> trace("billcode", code, "trackings"));
        Map<String, Object> item = new LinkedHashMap<>(tracking);
        item.putIfAbsent("billcode", billCode);
        item.putIfAbsent("update_time", now());
        add(trace, "trackings", item);
        trace.put("current_status", item.get("status"));
        return trace;
    }

    private static Map<String, Object> trace(String codeName, String billCode, String listName) {
        Map<String, Object> trace = new LinkedHashMap<>();
        trace.put(codeName, billCode);
        trace.put(listName, new ArrayList<Map<String, Object>>());
        return trace;
    }

    @SuppressWarnings("unchecked")
    private static void add(Map<String, Object> trace, String listName, Map<String, Object> item) {
        ((List<Map<String, Object>>) trace.get(listName)).add(0, item);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
