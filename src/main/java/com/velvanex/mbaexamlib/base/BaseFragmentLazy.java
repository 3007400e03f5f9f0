/*
 * Base for lazily loading fragments; adds one helper that pads a top view by the status-bar height
 * through the host activity.
 */
package com.velvanex.mbaexamlib.base;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.rensarix.gear.base.mvp.MvpFragmentLazy;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * 懒加载 Fragment 的基类
 */
public abstract class BaseFragmentLazy<P extends MvpPresenter> extends MvpFragmentLazy<P> {

    /**
     * 顶部布局留出状态栏的高度
     */
    protected void setViewHeight(View view) {
        ImmersionBar.setTitleBar(getActivity(), view);
    }
}
