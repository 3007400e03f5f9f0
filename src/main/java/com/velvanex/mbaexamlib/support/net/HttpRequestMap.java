package com.velvanex.mbaexamlib.support.net;

import java.util.HashMap;

/**
 * 请求参数。父类固定为 HashMap<String, Object>，Retrofit 的 @QueryMap/@FieldMap 才能取到 String 键；
 * K、V 只为泛型写法的调用处保留。值不能为 null。
 */
public class HttpRequestMap<K, V> extends HashMap<String, Object> {
}
