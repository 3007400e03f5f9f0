/*
 * Contract for adding Observable–Observer pairs and cancelling every added pair at once.
 */
package com.rensarix.net.interfaces;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface IRxSubscription {
    void addSubscription(Observable observable, Observer observer);

    void onUnsubscribe();
}
