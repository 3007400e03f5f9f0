/*
 * Unchecked wrapper that ProgressObserver creates for IO and HTTP failures.
 */
package com.rensarix.net.exception;

/**
 * 网络不可用、超时或 HTTP 错误
 */
public class NetworkException extends RuntimeException {
    public NetworkException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
