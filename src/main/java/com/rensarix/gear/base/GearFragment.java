/*
 * Base fragment that inflates its layout into a kept root view and runs initView() then initData()
 * at most once per view lifetime. When isLazyLoad() is false this happens as the activity is
 * created; when it is true, it waits until setUserVisibleHint first reports the fragment visible.
 * Later visibility gains call onRestart(). onDestroyView clears the root view and the init flag,
 * so a new view starts over. The host from onAttach serves navigation, and Rx subscriptions gather
 * in a lazily built RxSubscription.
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
 *    desc   : 作用：抽象的、基础的 Fragment，实现懒加载，对 RxJava 避免内存泄漏的处理
 *    desc   : 继承 Fragment 和 IRxSubscription 完成了关于订阅（任务）的处理逻辑
 *    ps     : 定义了一些抽象方法和一些公用方法
 */
public abstract class GearFragment extends Fragment implements IRxSubscription {
    protected final String TAG = getClass().getSimpleName();

    public FragmentActivity mActivity;

    private View mRootView; //布局view

    private boolean mIsInitComplete; //是否初始化完成

    private boolean isFragmentVisible; //fragment是否可见

    /**
     * 根据 layoutId 初始化 View
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图相关
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 当使用 ViewPager 或者 FragmentTabHost 的时候，
     * 返回 true ,表示对 Fragment 进行懒加载
     */
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * 初始化完成后界面再次可见的时候会调用
     */
    protected void onRestart() {
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other context fails this cast.
        mActivity = (FragmentActivity) context;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // An existing root view is reused. Inflating with a null parent means the layout's root
        // layout_ attributes are not resolved against the container.
        if (mRootView == null && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), null);
        }
        // A reused root is detached from its old parent, because a view that has a parent cannot
        // be added to another container.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //第一次滑到界面的时候，就会调用：setUserVisibleHint()
        if (!mIsInitComplete) {
            // Example: a non-lazy fragment initialises here. A lazy pager page that is offscreen
            // has isFragmentVisible false, so it waits for setUserVisibleHint(true).
            if (!isLazyLoad() || isFragmentVisible) {
                init();
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isFragmentVisible = isVisibleToUser;
        // The getView() check skips hints that arrive before the view exists. onActivityCreated
        // then performs the first init using the stored visibility.
        if (isVisibleToUser && getView() != null) {
            if (!mIsInitComplete) {
                init();
            } else {
                onRestart();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    protected void init() {
        // mIsInitComplete is cleared only in onDestroyView, so while the view lives every later
        // visibility goes to onRestart.
        mIsInitComplete = true;
        initView();
        initData();
    }

    protected View getRootView() {
        return mRootView;
    }

    public FragmentActivity getFragmentActivity(){
        return mActivity;
    }

    protected <T extends View> T findViewById(@IdRes int id) {
        // Null before inflation or after onDestroyView. The cast to T is unchecked, so a wrong
        // type fails at the caller.
        if (getRootView() != null) {
            return (T) getRootView().findViewById(id);
        }
        return null;
    }

    /**
     * Fragment 中的跳转
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }
    public void startActivityFinish(Class<? extends Activity> clazz) {
        startActivity(clazz);
        // Finishes the host stored by onAttach right after starting the new activity.
        mActivity.finish();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
        mIsInitComplete = false;
    }


    //--------------------------- 关于 RxJava 避免内存泄漏的处理----------------------
    private RxSubscription mRxSubscription;

    /**
     *
     * 添加订阅者的逻辑
     */
    @Override
    public void addSubscription(Observable observable, Observer observer) {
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
