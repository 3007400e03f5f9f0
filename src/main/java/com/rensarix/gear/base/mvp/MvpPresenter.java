/*
 * Presenter base that holds the activity and the view, owns Rx subscriptions through its
 * RxSubscription parent, and follows the host lifecycle as an observer. The constructor stores
 * both references and then calls the onCreate hook. attach replaces the view, and detach cancels
 * the subscriptions and clears both references. ON_DESTROY clears the references without
 * unsubscribing, and toast maps errors to messages.
 */
package com.rensarix.gear.base.mvp;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hjq.toast.ToastUtils;
import com.rensarix.gear.R;
import com.rensarix.gear.utils.KeyboardUtils;
import com.rensarix.net.base.RxSubscription;
import com.rensarix.net.exception.ApiException;
import com.rensarix.net.exception.NetworkException;
import com.rensarix.net.exception.OtherException;
import com.rensarix.net.interfaces.OnSubscriberListener;

import io.reactivex.disposables.Disposable;

public abstract class MvpPresenter<V extends MvpView> extends RxSubscription
        implements OnSubscriberListener, LifecycleObserver {

    private Activity mContext;
    private V mView;

    public MvpPresenter(Activity context, V view) {
        mContext = context;
        mView = view;
        // onCreate runs inside this constructor, so a subclass's own field initializers have not
        // yet run when it is called.
        onCreate();
    }

    /**
     * View 与 Presenter 绑定
     */
    public void attach(V view) {
        mView = view;
    }

    /**
     * View 与 Presenter 解绑
     */
    public void detach() {
        super.onUnsubscribe();
        mView = null;
        mContext = null;
    }

    /**
     * 判断 View 是否与 Presenter 绑定
     */
    public boolean isAttached() {
        // Becomes false after detach() or ON_DESTROY, and from then on getView() returns null.
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    public Activity getContext() {
        return mContext;
    }

    public Activity getActivity() {
        return mContext;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mView = null;
        mContext = null;
    }

    public void toast(Throwable throwable) {
        if (throwable != null) {
            // An ApiException is shown only if it is not marked processed. Network and other
            // custom errors show their own message, any other throwable shows a generic string
            // resource, and null shows nothing.
            if (throwable instanceof ApiException) {
                if (!((ApiException) throwable).isProcessed()) {
                    ToastUtils.show(throwable.getMessage());
                }
            } else if (throwable instanceof NetworkException || throwable instanceof OtherException) {
                ToastUtils.show(throwable.getMessage());
            } else {
                ToastUtils.show(R.string.str_def_error);
            }
        }
    }

    /**
     * 统一隐藏输入法
     */
    public void hitKey() {
        // Needs an attached activity, since getContext() is null after detach or ON_DESTROY; it
        // hides the keyboard for the focused view and sets the slide animations for the next
        // transition.
        KeyboardUtils.hideKeyboard(getContext().getCurrentFocus());
        getContext().overridePendingTransition(R.anim.activity_right_in,
                R.anim.activity_right_out);
    }

}
