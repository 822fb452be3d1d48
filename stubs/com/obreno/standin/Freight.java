/*
 * Part of the app server stand-in (see AppServer): freight quotes from a rate table (freight/findRates,
 * freight/batchFindRates) and the parcel limits the screens check (freight/findRatesParamLimit).
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Freight implements AppServer.Area {
    private final AppServer server;
    /**
     * Rate tiers: from (sender's province cid, or "*"), to (receiver's province cid, or "*"), weight (kg up to),
     * sideSum (cm up to, the three sides), fee (THB a parcel).
     */
    public final List<Map<String, Object>> rates = new CopyOnWriteArrayList<>();
    /** MaxValue: maxLength (cm a side), maxSum (cm the three sides), maxVolumeWeight, maxWeight (kg). */
    public final Map<String, String> limits = new ConcurrentHashMap<>(
            Map.of("maxLength", "100", "maxSum", "200", "maxVolumeWeight", "50", "maxWeight", "50"));

    Freight(AppServer server) {
        this.server = server;
        double[][] tiers = {{1, 60}, {5, 90}, {10, 120}, {20, 150}, {50, 200}};
        double[] anywhere = {40, 70, 110, 180, 320};
        double[] inBangkok = {30, 50, 80, 130, 250};
        for (int i = 0; i < tiers.length; i++) {
            addRate("*", "*", tiers[i][0], tiers[i][1], anywhere[i]);
            addRate("10", "10", tiers[i][0], tiers[i][1], inBangkok[i]);
        }
    }

    /** Adds a tier to the rate table. */
    public Map<String, Object> addRate(String from, String to, double weight, double sideSum, double fee) {
        Map<String, Object> rate = new LinkedHashMap<>(
                Map.of("from", from, "to", to, "weight", weight, "sideSum", sideSum, "fee", fee));
        rates.add(rate);
        return rate;
    }

    @Override
    public Object[] answer(Request request) {
        List<JsonElement> parcels = new ArrayList<>();
        switch (request.path) {
            case "freight/findRatesParamLimit":
                return new Object[]{OK, limits};
            case "freight/findRates":
                parcels.add(request.parameter);
                break;
            case "freight/batchFindRates":
                if (request.parameter.has("freightDTO")) {
                    request.parameter.getAsJsonArray("freightDTO").forEach(parcels::add);
                }
                break;
            default:
                return null;
        }
        List<Object> quotes = new ArrayList<>();
        for (JsonElement parcel : parcels) {
            Object quote = quote(parcel.getAsJsonObject());
            if (quote instanceof String) {
                return new Object[]{FAILED, null, quote};
            }
            quotes.add(quote);
        }
        return quotes.isEmpty() ? new Object[]{FAILED, null, "no parcel to quote"} : new Object[]{OK, quotes};
    }

    /**
     * QueryFeright for one parcel (senderCity, receiveArea, weight, threeSideSum, quantity, insuranceFee, ohterFee):
     * the cheapest tier that takes its weight and size on the most specific route; or why there is none.
     */
    private Object quote(JsonObject parcel) {
        String from = text(parcel, "senderCity");
        Map<String, String> to = server.addresses.regionOfArea(text(parcel, "receiveArea"));
        double weight = number(parcel, "weight");
        double sides = number(parcel, "threeSideSum");
        if (from.isEmpty() || to == null) {
            return "unknown sender city or receiver area";
        }
        if (weight <= 0) {
            return "no weight";
        }
        Map<String, Object> best = null;
        int bestScore = -1;
        for (Map<String, Object> rate : rates) {
            boolean fromHere = from.equals(rate.get("from"));
            boolean toThere = to.get("cid").equals(rate.get("to"));
            int score = (fromHere ? 2 : 0) + (toThere ? 1 : 0);
            if ((fromHere || "*".equals(rate.get("from"))) && (toThere || "*".equals(rate.get("to")))
                    && weight <= (Double) rate.get("weight") && sides <= (Double) rate.get("sideSum")
                    && (score > bestScore || score == bestScore && (Double) rate.get("fee") < (Double) best.get("fee"))) {
                best = rate;
                bestScore = score;
            }
        }
        if (best == null) {
            return "no rate for a parcel of " + weight + " kg and " + sides + " cm";
        }
        int quantity = Math.max(1, (int) number(parcel, "quantity"));
        double standard = (Double) best.get("fee") * quantity;
        double insurance = number(parcel, "insuranceFee");
        double others = number(parcel, "ohterFee");
        Map<String, Object> quote = new LinkedHashMap<>();
        for (String field : List.of("expressType", "goodsType", "serviceType", "senderCity", "senderProv", "receiveArea")) {
            quote.put(field, text(parcel, field));
        }
        quote.put("quantity", quantity);
        quote.put("weight", weight);
        quote.put("threeSideSum", sides);
        quote.put("standardFee", standard);
        quote.put("standardTotalFee", standard);
        quote.put("insuranceFee", insurance);
        quote.put("othersFee", others);
        quote.put("vunFee", insurance + others);
        for (String field : List.of("totalFee", "afterTaxFee", "realFee")) {
            quote.put(field, standard + insurance + others);
        }
        return quote;
    }

    private static String text(JsonObject parcel, String name) {
        JsonElement value = parcel.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static double number(JsonObject parcel, String name) {
        try {
            return Double.parseDouble(text(parcel, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
