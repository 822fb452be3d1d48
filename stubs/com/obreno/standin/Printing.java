/*
 * Part of the app server stand-in (see AppServer): the printer log, one entry for each printer connection the app
 * reports (printerLog/add), kept with the phone number of the user who reported it.
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Printing implements AppServer.Area {
    /** Log entries (PrintStatus: fdiviceName, fmacAddr, fstate 1 connected or 0 not, ftype the brand, errMsg; phone). */
    public final List<Map<String, Object>> logs = new CopyOnWriteArrayList<>();

    Printing(AppServer server) {
    }

    @Override
    public Object[] answer(Request request) {
        if (!request.path.equals("printerLog/add")) {
            return null;
        }
        String phone = request.user();
        String state = request.string("fstate");
        if (request.string("fmacAddr") == null || request.string("fmacAddr").isEmpty()
                || !("0".equals(state) || "1".equals(state))) {
            return new Object[]{FAILED, null, "the printer's address and state are required"};
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        for (String key : new String[]{"fdiviceName", "fmacAddr", "fstate", "ftype", "errMsg"}) {
            entry.put(key, request.string(key));
        }
        entry.put("phone", phone);
        logs.add(entry);
        return new Object[]{OK, null};
    }
}
