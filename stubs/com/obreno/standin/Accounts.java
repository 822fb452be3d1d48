/*
 * Part of the app server stand-in (see AppServer): log-in, the customer's details, SMS codes, log-out.
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class Accounts implements AppServer.Area {
    private final AppServer server;
    private final Random random = new Random();
    /** The last SMS code sent to each phone number (customer/sendVerifyCode). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();

    Accounts(AppServer server) {
        this.server = server;
    }

    @Override
    public Object[] answer(Request request) {
        switch (request.path) {
            case "customer/ordinaryLogin":
            case "customer/vipLogin": {
                Map<String, Object> user = server.users.get(String.valueOf(request.string("phoneNumber")));
                if (user == null || !user.get("passWord").equals(request.string("passWord"))) {
                    return new Object[]{FAILED, null, "wrong phone number or password"};
                }
                Map<String, Object> login = new LinkedHashMap<>(user);
                login.remove("passWord");
                login.put("token", server.newSession((String) user.get("phoneNumber")));
                return new Object[]{OK, login};
            }
            case "customer/sendVerifyCode": {
                String phone = request.string("phoneNumber");
                if (phone == null || phone.isEmpty()) {
                    return new Object[]{FAILED, null, "no phone number"};
                }
                codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
                return new Object[]{OK, null};
            }
            case "customer/verifySecurityCode":
                return codeMatches(request) ? new Object[]{OK, null} : new Object[]{FAILED, null, "wrong code"};
            case "customer/getCustomerInfo": {
                Map<String, Object> user = new LinkedHashMap<>(server.users.get(request.user()));
                user.remove("passWord");
                return new Object[]{OK, user};
            }
            case "user/loginOut.do": {
                String phone = request.user();
                server.sessions.values().removeIf(phone::equals);
                return new Object[]{OK, null};
            }
            default:
                return null;
        }
    }

    /** Whether the request's securityCode is the one last sent to its phoneNumber. */
    public boolean codeMatches(Request request) {
        String code = codes.get(String.valueOf(request.string("phoneNumber")));
        return code != null && code.equals(request.string("securityCode"));
    }
}
