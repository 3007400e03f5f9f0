/*
 * The same envelope as HttpResponse but with a list payload. There are no setters, so only
 * deserialization fills the fields, and data stays null when the response omits it.
 */
package com.rensarix.net.model;

import java.util.List;

/**
 * 列表接口的返回格式 {status, msg, data: [...]}
 */
public class HttpResponseListData<T> {
    private int status;
    private String msg;
    private List<T> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
