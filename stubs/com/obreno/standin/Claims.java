/*
 * Part of the app server stand-in (see AppServer): claims on waybills (saved with the SMS code sent to the
 * waybill's sender, listed by state, shown with their photos), the banks a claim is paid to, and complaints or
 * suggestions.
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Claims implements AppServer.Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] REQUIRED = {"contactPerson", "payName", "payPhone", "payBankAccount", "remark"};
    private final AppServer server;
    /**
     * Claims: SaveIndemnityRequestBean's fields (billCode, contactPerson, contactPersonPhone, type: the amount
     * claimed, payName, payPhone, payBankName, payBankAccount, remark, source), the claimant's phone number (owner),
     * submitDate, status ("0" in process, "1" paid, "2" refused) and, once processed, processDate, amount (paid)
     * and cancelRemark.
     */
    public final List<Map<String, Object>> claims = new CopyOnWriteArrayList<>();
    /** The banks a claim may be paid to (BankBean: bankId, bankName). */
    public final List<Map<String, Object>> banks = new CopyOnWriteArrayList<>();
    /** Complaints and suggestions: phone, sugguestion, time. */
    public final List<Map<String, Object>> suggestions = new CopyOnWriteArrayList<>();

    Claims(AppServer server) {
        this.server = server;
    }

    @Override
    public Object[] answer(Request request) {
        switch (request.path) {
            case "indemnity/saveIndemnity":
                return save(request);
            case "indemnity/findBankList":
                return new Object[]{OK, banks};
            case "indemnity/findIndemnityList": {
                String phone = request.user();
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> claim : claims) {
                    if (phone.equals(claim.get("owner"))) {
                        Map<String, Object> row = new LinkedHashMap<>(claim);
                        row.put("name", claim.get("contactPerson"));
                        row.put("phone", claim.get("contactPersonPhone"));
                        mine.add(row);
                    }
                }
                return new Object[]{OK, mine};
            }
            case "indemnity/queryIndemnityDetails": {
                Map<String, Object> claim = claimOf(String.valueOf(request.string("billCode")));
                if (claim == null || !request.user().equals(claim.get("owner"))) {
                    return new Object[]{FAILED, null, "no such claim"};
                }
                // with the photos sent for its waybill (AddAttachmentsBean.ClaimImageBean)
                Map<String, Object> details = new LinkedHashMap<>(claim);
                List<Map<String, Object>> photos = new ArrayList<>();
                for (Uploads.Kept file : server.uploads.files) {
                    if (claim.get("billCode").equals(file.billCode) && file.type != null) {
                        photos.add(Map.of("imageType", file.type, "imageUrl", file.url));
                    }
                }
                details.put("claimImage", photos);
                return new Object[]{OK, details};
            }
            case "customer/addSugguestion": {
                String text = request.string("sugguestion");
                if (text == null || text.trim().isEmpty()) {
                    return new Object[]{FAILED, null, "the complaint or suggestion is empty"};
                }
                Map<String, Object> suggestion = new LinkedHashMap<>();
                suggestion.put("phone", request.user());
                suggestion.put("sugguestion", text.trim());
                suggestion.put("time", LocalDateTime.now().format(TIME));
                suggestions.add(suggestion);
                return new Object[]{OK, null};
            }
            default:
                return null;
        }
    }

    /** The claim on this waybill, or null. */
    public Map<String, Object> claimOf(String billCode) {
        for (Map<String, Object> claim : claims) {
            if (billCode.equals(claim.get("billCode"))) {
                return claim;
            }
        }
        return null;
    }

    /** indemnity/saveIndemnity: the sender of a waybill claims an amount on it once, confirming with an SMS code. */
    private Object[] save(Request request) {
        String phone = request.user();
        String billCode = String.valueOf(request.string("billCode"));
        Map<String, Object> waybill = server.waybills.own(billCode, phone);
        if (waybill == null) {
            return new Object[]{FAILED, null, "no such waybill"};
        }
        if (claimOf(billCode) != null) {
            return new Object[]{FAILED, null, "this waybill has a claim already"};
        }
        if ("2".equals(waybill.get("waybillType"))) {
            return new Object[]{FAILED, null, "this waybill cannot be claimed"};
        }
        String contact = request.string("contactPersonPhone");
        if (!waybill.get("senderPhone").equals(contact) || !server.accounts.codeMatches(contact, request.string("customerCode"))) {
            return new Object[]{FAILED, null, "wrong verification code"};
        }
        if (Request.number(request.string("type"), 0) <= 0) {
            return new Object[]{FAILED, null, "no claim amount"};
        }
        if (banks.stream().noneMatch(bank -> bank.get("bankName").equals(request.string("payBankName")))) {
            return new Object[]{FAILED, null, "unknown bank"};
        }
        Map<String, Object> claim = new LinkedHashMap<>();
        claim.put("billCode", billCode);
        for (String field : REQUIRED) {
            String value = request.string(field);
            if (value == null || value.trim().isEmpty()) {
                return new Object[]{FAILED, null, field + " is empty"};
            }
            claim.put(field, value.trim());
        }
        for (String field : new String[]{"contactPersonPhone", "type", "payBankName", "source"}) {
            claim.put(field, request.string(field));
        }
        claim.put("owner", phone);
        claim.put("submitDate", LocalDateTime.now().format(TIME));
        claim.put("status", "0");
        claims.add(claim);
        return new Object[]{OK, null};
    }
}
