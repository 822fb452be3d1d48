/*
 * Part of the app server stand-in (see AppServer): the company's sites (branches), found near a point or by a word.
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Sites implements AppServer.Area {
    /** Sites (SitesByGPS: id, siteCode, siteName, sitePhone, siteAddr, latitude, longitude, town, city, province, ...). */
    public final List<Map<String, Object>> sites = new ArrayList<>();

    Sites(AppServer server) {
    }

    @Override
    public Object[] answer(Request request) {
        boolean byGps = request.path.equals("site/findSitesByGPS");
        if (!byGps && !request.path.equals("site/findSitesByKeyword")) {
            return null;
        }
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(request.string("latitude"));
            longitude = Double.parseDouble(request.string("longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            return new Object[]{FAILED, null, "no location"};
        }
        String word = byGps || request.string("keyword") == null ? "" : request.string("keyword").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> site : sites) {
            String text = (site.get("siteName") + " " + site.get("siteAddr") + " " + site.get("town") + " "
                    + site.get("city") + " " + site.get("province") + " " + site.get("siteCode")).toLowerCase(Locale.ROOT);
            if (text.contains(word)) {
                Map<String, Object> copy = new LinkedHashMap<>(site);
                double km = distance(latitude, longitude, Double.parseDouble(String.valueOf(site.get("latitude"))),
                        Double.parseDouble(String.valueOf(site.get("longitude"))));
                copy.put("distance", String.format(Locale.ROOT, "%.2f", km));
                found.add(copy);
            }
        }
        found.sort(Comparator.comparingDouble(site -> Double.parseDouble((String) site.get("distance"))));
        return new Object[]{OK, found};
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
