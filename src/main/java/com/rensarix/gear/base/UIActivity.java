/*
 * Activity base whose init() sets swipe-back from isSupportSwipeBack() before calling the parent's
 * init(). When isStatusBarEnabled() is true, init() also applies an ImmersionBar status bar and
 * offsets a view with id title_bar if the layout has one. The bar is kept for getStatusBarConfig()
 * and destroyed in onDestroy, where the layout listener is also removed.
 */
package com.rensarix.gear.base;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.gyf.barlibrary.ImmersionBar;
import com.rensarix.gear.R;

public abstract class UIActivity extends GearActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    private ImmersionBar mImmersionBar;

    @Override
    public void init() {
        getSwipeBackLayout().setEnableGesture(isSupportSwipeBack());
        if (isStatusBarEnabled()) {
            statusBarConfig().init();
            if(findViewById(R.id.title_bar)!= null)
            ImmersionBar.setTitleBar(this, findViewById(R.id.title_bar));
        }
        super.init();
    }

    protected ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }

    /**
     * Left empty here; subclasses can override it to react to layout passes of the window.
     */
    @Override
    public void onGlobalLayout() {
    }

    /**
     * 初始化沉浸式状态栏
     */
    private ImmersionBar statusBarConfig() {
        // Black navigation bar, dark status bar font, keyboard handling turned off.
        mImmersionBar = ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false,34);

        // Registered on every init() that configures the status bar; removed in onDestroy.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        return mImmersionBar;
    }

    @Override
    protected void onDestroy() {
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // removeOnGlobalLayoutListener exists only from API 16, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {//4.1
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroy();

    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isSupportSwipeBack() {
        return true;
    }
}
