/*
 * Base class for centered dialogs. The constructor inflates the subclass layout and binds its
 * views at once. onCreate runs on first show: it makes the window background transparent, sizes
 * the window, and only then calls initView and initData. Rx requests added through addSubscription
 * go into one RxSubscription, created on first use, and all of them are cancelled when the dialog
 * leaves the window.
 */
package com.rensarix.gear.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.rensarix.net.base.RxSubscription;
import com.rensarix.net.interfaces.IRxSubscription;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 居中弹框基类：构造时加载布局并绑定控件，显示时再执行 initView / initData
 */
public abstract class BaseAlertDialog extends Dialog implements IRxSubscription {
    private final Activity mActivity;
    private RxSubscription mRxSubscription;

    public BaseAlertDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Example: on a 1080-pixel-wide screen, (int)(1080 × 0.85) gives a 918-pixel dialog width,
        // and the height follows the content.
        window.setLayout((int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        initData();
    }

    public Activity getActivity() {
        return mActivity;
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void addSubscription(Observable observable, Observer observer) {
        if (mRxSubscription == null) {
            mRxSubscription = new RxSubscription();
        }
        mRxSubscription.addSubscription(observable, observer);
    }

    @Override
    public void onUnsubscribe() {
        if (mRxSubscription != null) {
            mRxSubscription.onUnsubscribe();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels every pending request before detaching, so results never reach the views of a
        // closed dialog.
        onUnsubscribe();
        super.onDetachedFromWindow();
    }
}
