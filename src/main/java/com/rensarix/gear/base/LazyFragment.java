/*
 * Defers a fragment's initView()/initData() until it is first shown, and holds Rx subscriptions
 * for it. onCreateView inflates the layout once and reuses it, detaching it from any old parent.
 * onActivityCreated or setUserVisibleHint then call initLazyLoad, whose flag lets initFragment run
 * once per created view. Once setUserVisibleHint has been called, the fragment loads only while
 * visible; otherwise it loads as soon as the activity is created. onDestroyView drops the root
 * view and the flag, so a new view loads again.
 */
package com.rensarix.gear.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rensarix.net.base.RxSubscription;
import com.rensarix.net.interfaces.IRxSubscription;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * desc : Fragment懒加载基类
 */

public abstract class LazyFragment extends Fragment implements IRxSubscription {
    /**
     * Everything below the lazy-load flags assumes initFragment() runs at most once per created view.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Set in onAttach by casting the host context, so the host must be a FragmentActivity;
     * startActivityFinish finishes this activity.
     */
    public FragmentActivity mActivity;
    private View mRootView;

    /**
     * Set by initLazyLoad() and cleared in onDestroyView, so
     * initView()/initData() run again when the view is recreated.
     */
    private boolean isLazyLoad;
    /**
     * Last value passed to setUserVisibleHint; false until that is called.
     */
    private boolean isFragmentVisible;
    /**
     * Becomes true on the first setUserVisibleHint call and is never reset; it makes
     * onActivityCreated wait for visibility before loading.
     */
    private boolean isReplaceFragment;
    private boolean mIsInitComplete;

    private RxSubscription mRxSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A kept root view is reused. A new one is inflated without a parent, so layout params
        // from the container are not applied.
        if (null == mRootView && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), null);
        }
        // A kept root view may still sit in a previous container; removing it lets the framework
        // add it to the new one.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Example: if setUserVisibleHint(false) came first, isReplaceFragment is true and
        // isFragmentVisible false, so nothing loads here and loading waits for
        // setUserVisibleHint(true).
        if (isReplaceFragment) {
            if (isFragmentVisible) {
                initLazyLoad();
            }
        } else {
            initLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isReplaceFragment = true;
        this.isFragmentVisible = isVisibleToUser;
        // Before a view exists only the flags are recorded, and onActivityCreated acts on them
        // later. After loading, showing the fragment again calls onRestart instead of reloading.
        if (isVisibleToUser && null != mRootView) {
            if (!isLazyLoad) {
                initLazyLoad();
            } else {
                onRestart();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 懒加载 仅当fragment可见时才加载
     */
    protected void initLazyLoad() {
        if (!isLazyLoad) {
            isLazyLoad = true;
            initFragment();
        }
    }

    /**
     * Hook for a fragment shown again after its first load; empty here.
     */
    protected void onRestart() {

    }

    protected void initFragment() {
        initView();
        initData();
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    protected boolean isLazyLoad() {
        return isLazyLoad;
    }

    /**
     * 获取activity中的布局id
     */
    protected abstract int getLayoutId();

    protected View getRootView() {
        return mRootView;
    }

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    public FragmentActivity getFragmentActivity() {
        return mActivity;
    }

    /**
     * 查找View
     *
     * @param id   控件的id
     * @param <VT> 泛型View
     */
    protected <VT extends View> VT findViewById(@IdRes int id) {
        // Returns null before onCreateView and after onDestroyView, when no root view is kept.
        if (getRootView() != null) {
            return getRootView().findViewById(id);
        }
        return null;
    }

    /**
     * Activity跳转
     */
    public void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    /**
     * Activity关闭界面并跳转
     */
    public void startActivityFinish(Class<? extends Activity> clz) {
        startActivity(clz);
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root makes the next onCreateView inflate a fresh layout.
        mRootView = null;
        isLazyLoad = false;
    }

    @Override
    public void addSubscription(Observable observable, Observer observer) {
        // The holder is created on first use and then reused; onUnsubscribe does nothing if
        // nothing was ever added.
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


}
