/*
 * Part of the app server stand-in (see AppServer): Home's menus, adverts, app versions and notices.
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.OK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Home implements AppServer.Area {
    /** Menus (AppMenu: id, menuName, moduleName, status 1 shown, userType 0 customer, 1 VIP, 2 guest). */
    public final List<Map<String, Object>> menus = new ArrayList<>();
    /** Adverts (BannerBean: fid, ftype, fstate 1 shown, fimg, fcontent, fcontentType). */
    public final List<Map<String, Object>> adverts = new ArrayList<>();
    /** App versions (FindMaxVersionBean: versionCode, downloadUrl, pkg, ...) by platform. */
    public final Map<String, List<Map<String, Object>>> versions = new ConcurrentHashMap<>();
    /** Notices (Message) and, per phone number, the ids already read. */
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
            List<Map<String, Object>> list = versions.get(String.valueOf(request.string("platform")));
            Map<String, Object> newest = null;
            for (Map<String, Object> version : list == null ? new ArrayList<Map<String, Object>>() : list) {
                if (newest == null || Integer.parseInt((String) version.get("versionCode"))
                        > Integer.parseInt((String) newest.get("versionCode"))) {
                    newest = version;
                }
            }
            return new Object[]{OK, newest};
        }
        if (path.equals("customer/queryUnreadMessage")) {
            Set<String> read = noticesRead.getOrDefault(request.user(), new HashSet<String>());
            int unread = 0;
            for (Map<String, Object> notice : notices) {
                if (!read.contains(String.valueOf(notice.get("id")))) {
                    unread++;
                }
            }
            return new Object[]{OK, String.valueOf(unread)};
        }
        return null;
    }
}
