/*
 * Turns the query part of a URL into a key-to-value map, with keys and values percent-decoded.
 * Null input, or input with no '?', gives an empty map.
 */
package com.velvanex.mbaexamlib.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析 url 中 ? 之后的参数
 */
public class UrlParse {

    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        // Only the text after the first '?' counts, and a trailing fragment is cut off, so
        // "p?x=1#top" gives x -> "1".
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair without '=' maps its key to "", and "a=b=c" splits at the first '=' into a ->
            // "b=c". If a key repeats, the later value replaces the earlier one.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
        return params;
    }

    /**
     * URLDecoder turns '+' into a space and decodes %XX escapes. A malformed escape such as "%G1"
     * throws IllegalArgumentException, and then the raw text is kept.
     */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
