/*
 * Part of the app server stand-in (see AppServer): uploaded files (uploadFile/*, and the sign path
 * scanUpload/scanPhotoUpload.do), kept in memory with the waybill and image type they were sent for.
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Uploads implements AppServer.Area {
    /** One kept file: its part's file name and bytes as sent, its waybill, image type and source (null where none). */
    public static final class Kept {
        public final String name;
        public final byte[] bytes;
        public final String billCode;
        public final String type;
        public final String source;
        public final String url;

        Kept(String name, byte[] bytes, String billCode, String type, String source, String url) {
            this.name = name;
            this.bytes = bytes;
            this.billCode = billCode;
            this.type = type;
            this.source = source;
            this.url = url;
        }
    }

    private final AppServer server;
    /** The files kept, in the order they came. */
    public final List<Kept> files = new CopyOnWriteArrayList<>();

    Uploads(AppServer server) {
        this.server = server;
    }

    @Override
    public Object[] answer(Request request) {
        String path = request.path;
        if (!path.startsWith("uploadFile/") && !path.equals("scanUpload/scanPhotoUpload.do")) {
            return null;
        }
        request.user(); // (a customer's uploads: a guest's request ends here)
        List<Request.Part> parts = request.parts();
        if (parts.isEmpty()) {
            return new Object[]{FAILED, null, "no file"};
        }
        List<String> billCodes = new ArrayList<>();
        List<String> types = new ArrayList<>();
        switch (path) {
            case "uploadFile/uploadImage":
                billCodes.add(null);
                break;
            case "uploadFile/uploadImageFile":
            case "uploadFile/uploadClaimsImages":
                billCodes.add(request.query("billCode"));
                types.addAll(request.query.getOrDefault(path.endsWith("File") ? "imageType" : "imageTypes", List.of()));
                break;
            case "scanUpload/scanPhotoUpload.do": {
                // data: the signed waybill(s), an object or a list of them (OrderRecord's orderNumber, or billCode)
                JsonElement data = JsonParser.parseString(String.valueOf(request.query("data")));
                for (JsonElement record : data.isJsonArray() ? data.getAsJsonArray() : List.of(data)) {
                    for (String name : new String[]{"orderNumber", "billCode"}) {
                        if (record.isJsonObject() && record.getAsJsonObject().has(name)) {
                            billCodes.add(record.getAsJsonObject().get(name).getAsString());
                        }
                    }
                }
                types.add("signature");
                break;
            }
            default:
                return new Object[]{FAILED, null, "no such endpoint: " + path};
        }
        // a complaint's photos name no waybill (billCode ""); a signature belongs to one
        if (path.startsWith("scanUpload/") && billCodes.stream().allMatch(b -> b == null || b.trim().isEmpty())) {
            return new Object[]{FAILED, null, "no waybill number"};
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            Request.Part part = parts.get(i);
            String name = part.fileName != null ? part.fileName : part.name;
            String type = types.isEmpty() ? null : types.get(Math.min(i, types.size() - 1));
            String url = server.url() + "api/uploadFile/files/" + (files.size() + 1) + "/" + name;
            for (String billCode : billCodes) {
                files.add(new Kept(name, part.bytes, billCode, type, request.query("source"), url));
            }
            urls.add(url);
        }
        return new Object[]{OK, path.equals("uploadFile/uploadClaimsImages") ? urls : urls.get(0)};
    }
}
