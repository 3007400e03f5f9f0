/*
 * Runs each added Observable on the io scheduler and delivers its results to the observer on the
 * Android main thread. The Disposable of every subscription is recorded in one
 * CompositeDisposable, so onUnsubscribe can cancel all of them together.
 */
package com.rensarix.net.base;

import com.rensarix.net.interfaces.IRxSubscription;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 统一管理订阅：请求在 io 线程执行，结果回到主线程，onUnsubscribe 时全部取消
 */
public class RxSubscription implements IRxSubscription {
    private CompositeDisposable mCompositeDisposable;

    @SuppressWarnings("unchecked")
    @Override
    public void addSubscription(Observable observable, Observer observer) {
        if (mCompositeDisposable == null) {
            // It is created on first use and again after onUnsubscribe, because a disposed
            // CompositeDisposable immediately disposes anything added to it later.
            mCompositeDisposable = new CompositeDisposable();
        }
        final CompositeDisposable disposables = mCompositeDisposable;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer<Disposable>) disposables::add)
                .subscribe(observer);
    }

    @Override
    public void onUnsubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
