/*
 * Root activity, with swipe-to-close from its parent, that fixes the start-up order. onCreate sets
 * the content view when getLayoutId() is positive, then init() runs initView() and then
 * initData(), which subclasses supply. Every start and finish uses the same slide transitions,
 * with no-animation variants beside them. It also wraps fragment add, show, hide, remove and
 * replace transactions. One lazily created RxSubscription collects Rx subscriptions until
 * onUnsubscribe() is called.
 */
package com.rensarix.gear.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rensarix.gear.R;
import com.rensarix.gear.utils.KeyboardUtils;
import com.rensarix.net.base.RxSubscription;
import com.rensarix.net.interfaces.IRxSubscription;

import io.reactivex.Observable;
import io.reactivex.Observer;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 *    desc   : 作用：抽象的、基础的 Activity
 *    desc   : 继承 SwipeBackActivity 侧滑关闭
 *    ps     : 定义一些抽象方法和公用方法
 */
public abstract class GearActivity extends SwipeBackActivity implements IRxSubscription {
    /**
     * Uses the runtime subclass name, so each subclass logs under its own tag.
     */
    protected final String TAG = getClass().getSimpleName();

    private RxSubscription mRxSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "我是创建");
        // A subclass returning 0 or less gets no content view from this method.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        init();
    }
    protected void init() {
        initView();
        initData();
    }
    public Context getContext() {
        // Returns the base context the activity wraps, not the activity itself.
        return super.getBaseContext();
    }

    /**
     * activity 每次启动会覆盖默认动画的方法
     *
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applied right after the start so it replaces the default animation for this launch. The
        // for-result variant does the same.
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
    }
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
    }
    public void startActivityNoAnim(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0); //不设置进入退出动画
    }
    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard through whichever view holds focus, then plays the reverse
        // (right) transition.
        KeyboardUtils.hideKeyboard(getCurrentFocus());
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
    }
    public void finishNoAnim() {
        // Calls the parent finish directly and skips the override above, so neither the keyboard
        // hide nor the custom transition runs.
        super.finish();
    }
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        return super.findViewById(id);
    }

    /**
     * 添加 fragment
     *
     * @param containerViewId fragment会添加到的布局的id
     * @param fragment        要添加的fragment
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        // Skipping an already added fragment lets addShowFragment be called more than once.
        // commitAllowingStateLoss lets these transactions commit even after state is saved, though
        // the change may then be lost on restore.
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerViewId, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
    /**
     * 添加到fragment到activity的占位符并且显示被添加fragment
     *
     * @param containerViewId 占位符
     * @param fragment        要添加到fragment
     */
    protected void addShowFragment(int containerViewId, Fragment fragment) {
        addFragment(containerViewId, fragment);
        // The show is a separate transaction after the add, so it also reveals a fragment that was
        // added earlier and hidden.
        showFragment(fragment);
    }
    /**
     * 替换当前fragment
     *
     * @param containerViewId 占位符
     * @param fragment        要添加到fragment
     */
    protected void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * 显示fragment
     */
    protected void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }
    /**
     * 隐藏fragment
     *
     * @param fragment 当前fragment
     */
    protected void hideFragment(Fragment fragment) {
        FragmentTransaction showTransaction = getSupportFragmentManager().beginTransaction();
        // The transaction is created every time but committed only while the fragment is visible.
        if (!fragment.isHidden()) {
            showTransaction.hide(fragment).commitAllowingStateLoss();
        }
    }
    /**
     * 移除fragment
     *
     * @param fragment 要移除的fragment
     */
    protected void removeFragment(Fragment fragment) {
        // A fragment that is already being removed is not removed again.
        if (!fragment.isRemoving()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }


    /**
     * 根据 layoutId 初始化 View
     *
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图相关
     *
     */
    protected  abstract void initView();

    /**
     * 初始化数据
     *
     */
    protected  abstract void initData();


    /**
     *
     * 添加订阅者的逻辑，统一放在 Activity
     *
     */
    @Override
    public void addSubscription(Observable observable, Observer observer) {
        // Created on first use, so onUnsubscribe before any addSubscription does nothing.
        if (mRxSubscription == null) {
            mRxSubscription = new RxSubscription();
        }
        mRxSubscription.addSubscription(observable, observer);
    }
    /**
     * 移除 任务/订阅
     *
     */
    @Override
    public void onUnsubscribe() {
        if (mRxSubscription != null) {
            mRxSubscription.onUnsubscribe();
        }
    }
}
