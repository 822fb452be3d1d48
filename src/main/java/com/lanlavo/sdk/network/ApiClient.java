/*
 * Singleton that posts JSON requests through OkHttp and reports each outcome to an ApiCallback.
 * request decides whether to skip the call, fetch an OAuth token first, or post at once. post2
 * serializes the entity with Gson, adds the app identity and access-token headers, logs them, and
 * enqueues the call. The response handler parses the body using the callback's generic type
 * argument, stores any token from /api/oauth/token, and turns every failure into onError with a
 * numeric code. getInstance must run before request, because it sets baseUrl and creates
 * httpClient.
 */
package com.lanlavo.sdk.network;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.printer.protocol.BleUtils;

import com.google.gson.Gson;
import com.lanlavo.sdk.api.entity.base.BaseRespEntity;
import com.lanlavo.sdk.api.entity.model.m.TokenRequest;
import com.lanlavo.sdk.api.entity.model.m.TokenResponse;
import com.lanlavo.sdk.callback.ApiCallback;
import com.lanlavo.sdk.client.ClientInfo;
import com.lanlavo.sdk.util.HttpLogger;
import com.lanlavo.sdk.util.RequestSigner;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiClient {

    private final static String TAG = BleUtils.getLogTag(ApiClient.class);

    /**
     * post2 builds the URL as baseUrl followed directly by path, with no separator added.
     */
    public static String baseUrl;

    /**
     * Only getInstance reads this flag, so setDebugMode takes effect at the next getInstance call.
     */
    private static boolean debugMode = false;

    private static ApiClient instance;

    /**
     * Stays null until getInstance runs; post2 dereferences it.
     */
    private static OkHttpClient httpClient = null;

    private ApiClient() {

    }

    /**
     * Synchronized, so the lazy singleton is created only once. baseUrl and httpClient are still
     * replaced on every call, even when the instance already exists.
     */
    public synchronized static ApiClient getInstance() {
        // The setting lanlavo.sdk.baseUrl (a system property) points the SDK at another server.
        baseUrl = System.getProperty("lanlavo.sdk.baseUrl", debugMode ? "http://test.printer.example:8020" : "https://api.printer.example/");
        if (instance == null) {
            instance = new ApiClient();
        }
        httpClient = new OkHttpClient();
        return instance;
    }

    /**
     * 获取泛型类型
     */
    public static Type getTypeArgument(Object objHelper){
        // Returns the first type argument of the object's direct generic superclass, so new
        // ApiCallback<TokenResponse>(){...} yields TokenResponse. A null argument yields null.
        if (objHelper == null) {
            return null;
        }
        Class clazz = objHelper.getClass();
        Type superClass = clazz.getGenericSuperclass();
        // The object's class must directly extend a parameterized class; a class that extends a
        // raw type makes this cast throw ClassCastException.
        ParameterizedType parameterizedType = (ParameterizedType) superClass;
        Type[] types = parameterizedType.getActualTypeArguments();
        try {
            if(types != null && types.length > 0){
                return types[0];
            }
        }catch (Exception e){
            Log.e(TAG,"getParameterizedTypeClass error");
        }
        return null;
    }

    public static void setDebugMode(boolean isDebug) {
        debugMode = isDebug;
    }

    /**
     * Holds the last TokenResponse from a successful /api/oauth/token call. It is written on an
     * OkHttp callback thread and read by request and post2.
     */
    private TokenResponse token;

    /**
     * Sends asynchronously and returns at once. The outcome reaches the callback later, on an
     * OkHttp worker thread.
     */
    private void post2(final String path, final Object entity, final ApiCallback<?> callback) {
        String json = "";
        // A serialization failure is only printed, and the request is still sent with an empty
        // body.
        try{
            json = new Gson().toJson(entity);
        }catch (Exception e){
            e.printStackTrace();
        }
        String body = json;
        String sign = "";

        String clientKey = ClientInfo.getAppKey();
        String clientSecret = ClientInfo.getAppSecret();
        long timestamp = BleUtils.currentTimeSeconds();

        sign = "client_key=" + clientKey + "&client_secret=" + clientSecret + "&timestamp=" + timestamp + "&parameter=" + body;
        RequestSigner requestSigner = new RequestSigner();
        sign = requestSigner.sign(sign).toLowerCase();

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(body, mediaType);

        Request.Builder builder = new Request.Builder();
        builder.addHeader("timeStamp", String.valueOf(BleUtils.currentTimeSeconds()));
        builder.addHeader("deviceId", "Unknown");
        builder.addHeader("appID", ClientInfo.getAppId());
        builder.addHeader("appKey", ClientInfo.getAppKey());
        // Before any token has been stored, as on the first token request, a fixed placeholder is
        // sent instead of a real token.
        builder.addHeader("accessToken", this.token != null ? this.token.getAccessToken() : "ACCESS_TOKEN");
        builder.addHeader("appType", String.valueOf(1));
        builder.addHeader("packageName", ClientInfo.getPackageName());
        builder.addHeader("appVersion", "1.2.5");

        Request request = builder.url(baseUrl.concat(path)).post(requestBody).build();

        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            // keep the access token out of the log
            String value = TextUtils.equals(headers.name(i), "accessToken") ? "***" : headers.value(i);
            HttpLogger.log(path, "HEADERS", headers.name(i) + ": " + value);
        }
        HttpLogger.log(path, "REQUEST", "host: " + baseUrl);

        // enqueue runs onFailure and onResponse on OkHttp's dispatcher threads, not on the
        // caller's thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpLogger.logDebug("IOException = " + e.getMessage());
                if (callback != null) {
                    //报错
                    String message = e.getMessage() == null ? "ERROR" : e.getMessage();
                    // Keeps only the text after the last colon. For example, "failed to connect:
                    // Connection refused" becomes "Connection refused"; a message with no colon is
                    // kept whole.
                    callback.onError(-97, "Server error: " + message.substring(message.lastIndexOf(":") + 1).trim());
                }
                call.cancel();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // dispatcher threads are reused, so only prepare a looper once per thread
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                // Outcome mapping: non-200 status gives that code and message; a null body gives
                // -99; an empty, unparseable or null-parsed body gives -98; a nonzero errNo passes
                // the server's errNo and errstr; errNo 0 calls onSuccess.
                if (response != null) {
                    ApiCallback apiCallback = callback;
                    if (response.code() == 200) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            // string() consumes the whole body, so it can be read only once.
                            String responseBody = body.string();
                            if (!TextUtils.isEmpty(responseBody)) {
                                HttpLogger.log(path, "RESPONSE", "code: " + response.code());
                                // The callback must be a subclass that binds its type parameter; a
                                // null callback yields a null type.
                                Type type = getTypeArgument(callback);
                                BaseRespEntity resp = null;
                                try{
                                    resp = new Gson().fromJson(responseBody, type);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                apiCallback = callback;
                                if (resp != null) {
                                    if (resp.errNo == 0) {
                                        // The token must be stored before onSuccess, because the
                                        // refresh callback in request immediately re-posts the
                                        // original call, whose header reads this.token.
                                        if (TextUtils.equals(path, "/api/oauth/token") ) {
                                            ApiClient.this.token = (TokenResponse) resp.data;
                                        }
                                        if (apiCallback != null) {
                                            apiCallback.onSuccess(resp);
                                        }
                                    }
                                    else {
                                        if (apiCallback != null) {
                                            apiCallback.onError(resp.errNo, resp.errstr);
                                        }
                                    }
                                }
                                else {
                                    if (apiCallback != null) {
                                        apiCallback.onError(-98, "Server error");
                                    }
                                }
                            } else {
                                if (apiCallback != null) {
                                    apiCallback.onError(-98, "Server error");
                                }
                            }
                        } else {
                            if (apiCallback != null) {
                                apiCallback.onError(-99, "Http error");
                            }
                        }
                    }
                    else {
                        if (apiCallback != null) {
                            apiCallback.onError(response.code(), "Http error: " + response.message());
                        }
                    }
                }
                call.cancel();
            }
        });
    }

    /**
     * Entry point for API calls. When BleUtils.isAllowedPackage() is true, only onSkipped is
     * called and nothing is sent.
     */
    public void request(String path, Object entity, final ApiCallback<?> callback) {
        if (BleUtils.isAllowedPackage()) {
            if (callback != null) {
                callback.onSkipped();
            }
            return;
        }
        // For the token path the given entity is ignored, and a fresh TokenRequest is always sent.
        if (TextUtils.equals(path, "/api/oauth/token")) {
            post2("/api/oauth/token", new TokenRequest(), callback);
        } else {
            // A refresh is needed when the token is missing or incomplete, or when more than half
            // its lifetime has passed. With expiresIn 7200 and timeStamp 1000, a request at 4600
            // (elapsed 3600, not above 3600) reuses the token, while one at 4601 refreshes it.
            if (token == null || token.getTimeStamp() == 0L || token.getExpiresIn() == 0L|| token.getAccessToken() == null ||
                    (BleUtils.currentTimeSeconds() - token.getTimeStamp()) > (token.getExpiresIn() / 2L)) {
                // The original request is posted only after the refresh succeeds. If the refresh
                // fails, the caller gets -3 and the original request is never sent. The anonymous
                // subclass lets getTypeArgument resolve TokenResponse.
                post2("/api/oauth/token", new TokenRequest(), new ApiCallback<TokenResponse>() {
                    @Override
                    public void onError(int errNo, String errstr) {
                        if (callback != null) {
                            callback.onError(-3, "Get token failed");
                        }
                    }
                    @Override
                    public void onSuccess(BaseRespEntity<TokenResponse> tokenEntity) {
                        post2(path, entity, callback);
                    }
                });
            }
            else {
                post2(path, entity, callback);
            }
        }
    }
}
