/*
 * Part of the app server stand-in (see AppServer): the customers' send and receive address books, and the
 * parsing of a pasted text into name, phone and address by the region table (address/parseES).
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
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Addresses implements AppServer.Area {
    /** A Thai phone number as Utils.matchPhone takes it (0 and 8 or 9 digits), dashes and +66 allowed. */
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)(?:\\+66|0)(?:-?\\d){8,9}(?!\\d)");
    /** An entry's fields as the save and modify requests send them (RecordsBean's names). */
    private static final List<String> FIELDS = List.of("fcontact", "fmobile", "fdetailAddr", "cid", "cityName", "aid",
            "areaName", "tid", "townName", "postCode");
    /** A region's fields (Analysis/SelAddrData names) and the entry fields they fill. */
    private static final String[][] REGION = {{"cid", "cid"}, {"cityname", "cityName"}, {"aid", "aid"},
            {"areaname", "areaName"}, {"tid", "tid"}, {"townname", "townName"}, {"postcode", "postCode"}};
    private static final List<String> REGION_WORDS = List.of("townname", "areaname", "cityname", "postcode");

    /** Regions (SelAddrData: province cid/cityname, district aid/areaname, sub-district tid/townname, postcode, full). */
    public final List<Map<String, String>> regions = new CopyOnWriteArrayList<>();
    /** Address-book entries: RecordsBean's fields (fdefault "1" or "0"), owner (phone number), type ("1" send, "2" receive). */
    public final List<Map<String, Object>> entries = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();

    Addresses(AppServer server) {
        addRegion("10", "Bangkok", "1033", "Khlong Toei", "103302", "Khlong Tan", "10110");
        addRegion("10", "Bangkok", "1039", "Watthana", "103901", "Khlong Toei Nuea", "10110");
        addRegion("10", "Bangkok", "1007", "Pathum Wan", "100704", "Lumphini", "10330");
        addRegion("50", "Chiang Mai", "5001", "Mueang Chiang Mai", "500101", "Si Phum", "50200");
    }

    /** Adds a sub-district to the region table. */
    public Map<String, String> addRegion(String cid, String cityname, String aid, String areaname, String tid,
                                         String townname, String postcode) {
        Map<String, String> region = new LinkedHashMap<>(Map.of("cid", cid, "cityname", cityname, "aid", aid,
                "areaname", areaname, "tid", tid, "townname", townname, "postcode", postcode));
        region.put("full", townname + " " + areaname + " " + cityname + " " + postcode);
        regions.add(region);
        return region;
    }

    /** Adds an entry to a user's book ("1" send, "2" receive) in sub-district tid; a default one ends the book's other default. */
    public Map<String, Object> addAddress(String owner, String type, String contact, String mobile, String detail,
                                          String tid, boolean isDefault) {
        Map<String, Object> entry = new LinkedHashMap<>(
                Map.of("fcontact", contact, "fmobile", mobile, "fdetailAddr", detail));
        Map<String, String> region = regions.stream().filter(r -> r.get("tid").equals(tid)).findFirst().orElseThrow();
        for (String[] names : REGION) {
            entry.put(names[1], region.get(names[0]));
        }
        return keep(owner, type, entry, isDefault);
    }

    /** The first region of district aid, or null. */
    Map<String, String> regionOfArea(String aid) {
        return regions.stream().filter(r -> r.get("aid").equals(aid)).findFirst().orElse(null);
    }

    @Override
    public Object[] answer(Request request) {
        switch (request.path) {
            case "addressbook/findDefaultAddress":
                return new Object[]{OK, book(request.user(), request.string("type")).stream()
                        .filter(e -> "1".equals(e.get("fdefault"))).findFirst().orElse(null)};
            case "addressbook/findAddressBook": {
                String key = request.string("key") == null ? "" : request.string("key").trim().toLowerCase(Locale.ROOT);
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> entry : book(request.user(), request.string("type"))) {
                    if (FIELDS.stream().anyMatch(f -> !f.endsWith("id") // (the names, not the ids)
                            && String.valueOf(entry.get(f)).toLowerCase(Locale.ROOT).contains(key))) {
                        found.add(entry);
                    }
                }
                found.sort(Comparator.comparing(e -> !"1".equals(e.get("fdefault"))));
                int size = Math.max(1, Request.number(request.string("pagesize"), 10));
                int from = Math.min(found.size(), (Math.max(1, Request.number(request.string("pagenum"), 1)) - 1) * size);
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("records", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
                page.put("total", found.size());
                return new Object[]{OK, page};
            }
            case "addressbook/saveAddressBook": {
                Map<String, Object> entry = new LinkedHashMap<>();
                for (String field : FIELDS) {
                    entry.put(field, request.string(field));
                }
                if (List.of("fcontact", "fmobile", "fdetailAddr", "aid").stream().anyMatch(f -> Request.blank(entry.get(f)))) {
                    return new Object[]{FAILED, null, "name, phone, address and region are needed"};
                }
                boolean isDefault = "1".equals(request.string("fdefault"));
                return new Object[]{OK, keep(request.user(), request.string("type"), entry, isDefault)};
            }
            case "addressbook/modifyAddressBook": {
                Map<String, Object> entry = entry(request.user(), request.string("fid"));
                if (entry == null) {
                    return new Object[]{FAILED, null, "no such address"};
                }
                for (String field : FIELDS) {
                    if (request.string(field) != null) {
                        entry.put(field, request.string(field));
                    }
                }
                setDefault(entry, "1".equals(request.string("fdefault")));
                return new Object[]{OK, entry};
            }
            case "addressbook/deleteAddressBook": {
                Map<String, Object> entry = entry(request.user(), request.string("id"));
                return entry != null && entries.remove(entry) ? new Object[]{OK, entry.get("fid")}
                        : new Object[]{FAILED, null, "no such address"};
            }
            case "address/parseES":
                return parse(request.string("address") == null ? "" : request.string("address"));
            default:
                return null;
        }
    }

    /**
     * The phone number, the region (by the names and postcode the text holds; several equally good regions are
     * offered in sel_addr_data with addressFlag 1), the name (the first piece without a digit, the text being cut at
     * the phone, line breaks, commas and semicolons) and the rest as the detailed address. A text without phone or
     * region answers no data and says what is missing, as the screens show it.
     */
    private Object[] parse(String text) {
        Matcher phone = PHONE.matcher(text);
        if (!phone.find()) {
            return new Object[]{OK, null, "no phone number found in the address"};
        }
        String lower = text.toLowerCase(Locale.ROOT);
        List<Map<String, String>> matches = new ArrayList<>();
        int best = 1;
        for (Map<String, String> region : regions) {
            int score = (int) REGION_WORDS.stream().filter(w -> lower.contains(region.get(w).toLowerCase(Locale.ROOT))).count();
            if (score > best) {
                best = score;
                matches.clear();
            }
            if (score == best) {
                matches.add(region);
            }
        }
        if (matches.isEmpty()) {
            return new Object[]{OK, null, "no province, district or postcode found in the address"};
        }
        TreeSet<String> words = new TreeSet<>(Comparator.comparing(String::length).reversed().thenComparing(w -> w));
        matches.forEach(r -> REGION_WORDS.forEach(w -> words.add(r.get(w))));
        String name = "";
        List<String> rest = new ArrayList<>();
        for (String piece : (text.substring(0, phone.start()) + "\n" + text.substring(phone.end())).split("[\\n,;]")) {
            for (String word : words) {
                piece = piece.replaceAll("(?i)" + Pattern.quote(word), " ");
            }
            piece = piece.replaceAll("\\s+", " ").replaceAll("^[\\s.:-]+|[\\s.:-]+$", "");
            if (name.isEmpty() && !piece.isEmpty() && !piece.matches(".*\\d.*")) {
                name = piece;
            } else if (!piece.isEmpty()) {
                rest.add(piece);
            }
        }
        Map<String, Object> analysis = new LinkedHashMap<>();
        analysis.put("address", text);
        analysis.put("receiverName", name);
        analysis.put("receiverPhone", phone.group().replace("-", "").replaceFirst("^\\+66", "0"));
        analysis.put("receiverDetailAddress", String.join(", ", rest));
        if (matches.size() == 1) {
            analysis.putAll(matches.get(0));
        } else {
            analysis.put("addressFlag", 1);
            analysis.put("sel_addr_data", matches);
            if (matches.stream().allMatch(r -> r.get("postcode").equals(matches.get(0).get("postcode")))) {
                analysis.put("postcode", matches.get(0).get("postcode"));
            }
        }
        return new Object[]{OK, analysis};
    }

    private List<Map<String, Object>> book(String owner, String type) {
        List<Map<String, Object>> book = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            if (owner.equals(entry.get("owner")) && String.valueOf(type).equals(entry.get("type"))) {
                book.add(entry);
            }
        }
        return book;
    }

    private Map<String, Object> entry(String owner, String fid) {
        return entries.stream().filter(e -> owner.equals(e.get("owner")) && e.get("fid").equals(fid)).findFirst().orElse(null);
    }

    private Map<String, Object> keep(String owner, String type, Map<String, Object> entry, boolean isDefault) {
        String id = String.valueOf(ids.incrementAndGet());
        entry.put("id", id);
        entry.put("fid", id);
        entry.put("owner", owner);
        entry.put("type", type);
        entries.add(entry);
        setDefault(entry, isDefault);
        return entry;
    }

    /** Sets the entry's fdefault; a default ends the other default of its book. */
    private void setDefault(Map<String, Object> entry, boolean isDefault) {
        if (isDefault) {
            book((String) entry.get("owner"), (String) entry.get("type")).forEach(e -> e.put("fdefault", "0"));
        }
        entry.put("fdefault", isDefault ? "1" : "0");
    }
}
