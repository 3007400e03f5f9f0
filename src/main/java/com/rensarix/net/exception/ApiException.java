/*
 * Exception carrying a server status code and message, plus a flag that ProgressObserver sets
 * after it has handled a re-login, so later handlers can skip showing the error.
 */
package com.rensarix.net.exception;

/**
 * 服务端返回的非成功状态；processed 表示已统一处理过（如重新登录），不再提示
 */
public class ApiException extends RuntimeException {
    private final int status;
    private boolean processed;

    public ApiException(int status, String msg) {
        super(msg);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }
}
