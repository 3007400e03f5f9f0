/*
 * Builds the map of request headers. Only the "token" entry is filled in, and its value comes from
 * SpUtils.
 */
package com.velvanex.mbaexamlib.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求的header
 */
public class ApiUtils {
    private static  final String TOKEN = "token";
    private static final String APP_VERSION = "appversion";
    private static  final String PHONE_DEVICE = "device";
    private static  final String DEVICE_ID = "deviceid";

    /**
     * Returns a new HashMap on each call with the single "token" entry. The HashMap accepts a null
     * token value.
     */
    public static Map<String, Object> getHeader(Context context) {
        Map<String, Object> params = new HashMap<>();
        //添加token
        params.put(TOKEN, SpUtils.getToken(context));

        return params;
    }
}
