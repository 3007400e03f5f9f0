/*
 * Callback that receives a request's error after ProgressObserver converts it.
 */
package com.rensarix.net.interfaces;

public interface OnExceptionListener {
    void onError(Throwable e);
}
