/*
 * Unchecked wrapper that ProgressObserver creates for JSON parse failures.
 */
package com.rensarix.net.exception;

/**
 * 数据解析等其他错误
 */
public class OtherException extends RuntimeException {
    public OtherException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
