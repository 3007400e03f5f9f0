/*
 * Pulls image addresses out of an HTML string in two steps: one pattern finds each <img ...> tag,
 * and a second pattern is run only on that tag's text to read its first src attribute.
 */
package com.velvanex.mbaexamlib.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 取出 html 中 <img> 的 src
 */
public class GetImgSrc {
    private static final Pattern IMG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * The value may be double-quoted, single-quoted or bare, and it ends at a quote, whitespace or
     * '>', so src="a b.png" yields "a".
     */
    private static final Pattern SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * 按出现顺序返回每个 <img> 的 src（无 src 时为空字符串），不会返回 null
     */
    public static List<String> getImgSrc(String html) {
        List<String> list = new ArrayList<>();
        if (html == null) {
            return list;
        }
        Matcher img = IMG.matcher(html);
        while (img.find()) {
            Matcher src = SRC.matcher(img.group());
            // A tag with no src still adds an entry, so list index n always belongs to the n-th
            // tag.
            list.add(src.find() ? src.group(1) : "");
        }
        return list;
    }
}
