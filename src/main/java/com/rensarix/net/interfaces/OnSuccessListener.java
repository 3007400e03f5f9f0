/*
 * Callback that receives each result value from ProgressObserver's onNext.
 */
package com.rensarix.net.interfaces;

public interface OnSuccessListener<T> {
    void onSuccess(T t);
}
