/*
 * Wraps the common server reply (success flag, code, description, untyped data); fromJson turns a
 * failed reply into a ServerException and converts data to a requested class.
 */
package com.obreno.thacustomer.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.obreno.thacustomer.uitls.ServerException;

import java.io.Serializable;

import retrofit2.Response;

public class ResponseEntity implements Serializable {
    public Boolean success;
    public int code;
    public String desc;
    public Object data;

    public static Boolean validate(Response<ResponseEntity> response) throws RuntimeException {
        return true;
    }

    public static Boolean validateNotException(Context context, Response<ResponseEntity> response) throws RuntimeException {
        return true;
    }

    public static <T> T fromJson(Response<ResponseEntity> response, Class<T> classOfT) throws RuntimeException {
        ResponseEntity response2 = response.body();
        if (!response2.success) {
            throw new ServerException(response2.code, response2.desc);
        }
        // data arrives as Gson's generic maps and lists, so it is written back to JSON and parsed
        // as classOfT; e.g. {"droppoints":[...]} with RspFindSites.class fills its list.
        Gson gson = new Gson();
        String s = gson.toJson(response2.data);
        return gson.fromJson(s, classOfT);
    }

}
