/*
 * Part of the app server stand-in (see AppServer): log-in, the customer's details, SMS codes, register, password,
 * log-out. The log-in screens send the password DES-encrypted (uitls/DESUtils) and register does too; the forgotten
 * password's new one comes as it was typed. Users keep the password as typed.
 */
package com.obreno.standin;

import static com.obreno.standin.AppServer.FAILED;
import static com.obreno.standin.AppServer.OK;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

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
                // ThailandLogin's screens send account/password, the older LoginActivity userCode/passWord
                String account = request.string("account") != null ? request.string("account") : request.string("userCode");
                String password = request.string("password") != null ? request.string("password") : request.string("passWord");
                Map<String, Object> user = server.users.get(String.valueOf(account));
                if (user == null || !user.get("passWord").equals(decrypt(password))) {
                    return new Object[]{FAILED, null, "wrong phone number or password"};
                }
                Map<String, Object> login = new LinkedHashMap<>(user);
                login.remove("passWord");
                login.put("token", server.newSession((String) user.get("phoneNumber")));
                return new Object[]{OK, login};
            }
            case "customer/register": {
                String phone = request.string("phoneNumber");
                if (server.users.containsKey(String.valueOf(phone))) {
                    return new Object[]{FAILED, null, "this phone number is already registered"};
                }
                String password = decrypt(request.string("password"));
                if (!codeMatches(request) || password == null) {
                    return new Object[]{FAILED, null, "wrong code"};
                }
                server.sessions.remove(server.addUser(phone, password, request.string("name"), false));
                server.users.get(phone).put("userName", phone); // the account the log-in screens fill in
                return new Object[]{OK, null};
            }
            case "customer/forgetAndChangePassword": {
                Map<String, Object> user = server.users.get(String.valueOf(request.string("phoneNumber")));
                String password = request.string("password");
                if (user == null || !codeMatches(request)) {
                    return new Object[]{FAILED, null, "wrong phone number or code"};
                }
                if (password == null || password.isEmpty() || !password.equals(request.string("confirmPassword"))) {
                    return new Object[]{FAILED, null, "the passwords differ"};
                }
                user.put("passWord", password);
                return new Object[]{OK, null};
            }
            case "customer/sendVerifyCode": {
                String phone = request.string("phoneNumber");
                if (phone == null || phone.isEmpty()) {
                    return new Object[]{FAILED, null, "no phone number"};
                }
                // No SMS is sent. The code is only kept in codes, where codeMatches and a test can
                // read it.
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

    /** The password the app encrypted with DESUtils.encrypt's key for servers other than production; null if it isn't one. */
    static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec("DEBUG_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(String.valueOf(data))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private boolean codeMatches(Request request) {
        return codeMatches(request.string("phoneNumber"), request.string("securityCode"));
    }

    /** Whether the code is the one last sent to the phone number. */
    public boolean codeMatches(String phone, String code) {
        String sent = codes.get(String.valueOf(phone));
        return sent != null && sent.equals(code);
    }
}
