/*
 * Read-only envelope holding a status, a message and a typed payload; there are no setters, so
 * only deserialization fills the fields.
 */
package com.rensarix.net.model;

/**
 * 服务端统一返回格式 {status, msg, data}：status 1 成功，-2 需要重新登录
 */
public class HttpResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
