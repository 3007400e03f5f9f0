/*
 * Callback that receives the Disposable when a subscription starts.
 */
package com.rensarix.net.interfaces;

import io.reactivex.disposables.Disposable;

public interface OnSubscriberListener {
    void onSubscribe(Disposable d);
}
