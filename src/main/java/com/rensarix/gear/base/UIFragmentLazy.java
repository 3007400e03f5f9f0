/*
 * Adds an ImmersionBar status bar to the lazy fragment, off unless a subclass overrides
 * isStatusBarEnabled(). The bar is configured only while the fragment is visible and already
 * lazily loaded. Three entry points can do this: onViewCreated, onActivityCreated when that call
 * did the first load, and setUserVisibleHint. A title_bar view, if present, is offset on every
 * view creation, whatever that setting is.
 */
package com.rensarix.gear.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.barlibrary.ImmersionBar;
import com.rensarix.gear.R;

public abstract class UIFragmentLazy extends LazyFragment {
    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 在 Fragment 中使用沉浸式状态栏
        if (isFragmentVisible()
                && isStatusBarEnabled()
                && isLazyLoad()) {
            statusBarConfig().init();
        }

        if(findViewById(R.id.title_bar)!= null)
        ImmersionBar.setTitleBar(getActivity(), findViewById(R.id.title_bar));
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Read before super so that the bar is configured here only when super's call just did the
        // load, not again for a view that was already loaded.
        boolean wasLazyLoad = isLazyLoad();
        super.onActivityCreated(savedInstanceState);
        if (!wasLazyLoad
                && isFragmentVisible()
                && isStatusBarEnabled()
                && isLazyLoad()) {
            statusBarConfig().init();
        }
    }
    protected ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }
    // 可重写该方法来决定是否使用沉浸式状态栏
    public boolean isStatusBarEnabled() {
        return false;
    }

    // 是否使用深色状态栏字体
    protected boolean statusBarDarkFont() {
        return true;
    }

    private ImmersionBar statusBarConfig() {
        // A new bar is built on each call and replaces the kept one; keyboard handling is enabled
        // here.
        mImmersionBar = ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true);
        return mImmersionBar;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super runs first, so a load triggered by this call has already set isLazyLoad; a
        // fragment shown again after loading also gets the bar reapplied.
        if (isVisibleToUser
                && isStatusBarEnabled()
                && isLazyLoad()) {
            statusBarConfig().init();
        }
    }
}
