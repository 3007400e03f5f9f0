/*
 * Contract for views that receive a failure as a Throwable.
 */
package com.rensarix.gear.base.mvp;

public interface MvpView {
    void getError(Throwable e);
}
