/*
 * Part of the app server stand-in (see AppServer): Home's menus, adverts, app versions and notices.
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Home implements AppServer.Area {
    /** Menus (AppMenu: id, menuName, moduleName, status 1 shown, userType 0 customer, 1 VIP, 2 guest). */
    public final List<Map<String, Object>> menus = new ArrayList<>();
    /** Adverts (BannerBean: fid, ftype, fstate 1 shown, fimg, furl, fcontent, fcontentType). */
    public final List<Map<String, Object>> adverts = new ArrayList<>();
    /**
     * App versions by platform: versionCode (int, the build number), versionName ("3.0.8"), remark, downloadUrl,
     * pkg, forced (boolean), size (bytes).
     */
    public final Map<String, List<Map<String, Object>>> versions = new ConcurrentHashMap<>();
    /** Notices (Message: dingId, dingTime, title, text) and, per phone number, the dingIds already read. */
    public final List<Map<String, Object>> notices = new ArrayList<>();
    public final Map<String, Set<String>> noticesRead = new ConcurrentHashMap<>();

    Home(AppServer server) {
    }

    @Override
    public Object[] answer(Request request) {
        String path = request.path;
        if (path.equals("other/findVipMenu")) {
            return new Object[]{OK, menus};
        }
        if (path.startsWith("other/findAppAdv/")) {
            int type = Integer.parseInt(path.substring("other/findAppAdv/".length()));
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> advert : adverts) {
                if (((Number) advert.get("ftype")).intValue() == type && ((Number) advert.get("fstate")).intValue() == 1) {
                    shown.add(advert);
                }
            }
            return new Object[]{OK, shown};
        }
        if (path.equals("other/findMaxVersion")) {
            // FindMaxVersionBean: the app compares its versionCode with its own version name
            Map<String, Object> newest = newest(request.string("platform"));
            if (newest == null) {
                return new Object[]{OK, null};
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("versionCode", newest.get("versionName"));
            bean.put("remark", newest.get("remark"));
            bean.put("downloadUrl", newest.get("downloadUrl"));
            bean.put("pkg", newest.get("pkg"));
            return new Object[]{OK, bean};
        }
        if (path.equals("baseData/findMaxVersion.do")) {
            // VersionEntity (base/update): the update library compares versioncode with the installed build number
            Map<String, Object> newest = newest(request.string("platform"));
            if (newest == null) {
                return new Object[]{OK, null};
            }
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("versioncode", newest.get("versionCode"));
            entity.put("versionname", newest.get("versionName"));
            entity.put("remark", newest.get("remark"));
            entity.put("downloadurl", newest.get("downloadUrl"));
            entity.put("apptype", Boolean.TRUE.equals(newest.get("forced")) ? "1" : "0");
            entity.put("size", newest.getOrDefault("size", 0));
            return new Object[]{OK, entity};
        }
        if (path.equals("customer/queryUnreadMessage")) {
            Set<String> read = noticesRead.getOrDefault(request.user(), new HashSet<String>());
            int unread = 0;
            for (Map<String, Object> notice : notices) {
                if (!read.contains(String.valueOf(notice.get("dingId")))) {
                    unread++;
                }
            }
            return new Object[]{OK, String.valueOf(unread)};
        }
        if (path.equals("customer/getCustomerNotice")) {
            Set<String> read = noticesRead.getOrDefault(request.user(), new HashSet<String>());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> notice : notices) {
                Map<String, Object> message = new LinkedHashMap<>(notice);
                message.put("readFlag", read.contains(String.valueOf(notice.get("dingId"))) ? "1" : "0");
                list.add(message);
            }
            return new Object[]{OK, list};
        }
        if (path.startsWith("customer/updateCustomerNotice")) {
            // the notice's id in the path (updateCustomerNotice/{dingId}) or in the body
            String id = path.startsWith("customer/updateCustomerNotice/")
                    ? path.substring("customer/updateCustomerNotice/".length()) : request.string("dingId");
            for (Map<String, Object> notice : notices) {
                if (String.valueOf(notice.get("dingId")).equals(id)) {
                    noticesRead.computeIfAbsent(request.user(), k -> ConcurrentHashMap.newKeySet()).add(id);
                    return new Object[]{OK, null};
                }
            }
            return new Object[]{FAILED, null, "no such notice: " + id};
        }
        return null;
    }

    /** The version with the highest build number for the platform, or null. */
    private Map<String, Object> newest(String platform) {
        Map<String, Object> newest = null;
        for (Map<String, Object> version : versions.getOrDefault(String.valueOf(platform), new ArrayList<>())) {
            if (newest == null || ((Number) version.get("versionCode")).intValue()
                    > ((Number) newest.get("versionCode")).intValue()) {
                newest = version;
            }
        }
        return newest;
    }
}
