package com.rensarix.gear.base.mvp;

import android.util.Log;

import com.rensarix.gear.base.CommonFragmentLazy;

public abstract  class MvpFragmentLazy <P extends MvpPresenter> extends CommonFragmentLazy implements MvpView {


    private P mPresenter;

    protected abstract P initPresenter();

    @Override
    public void initLazyLoad() {
        Log.i("MvpFragmentLazy","MvpFragmentLazy我是懒加载");
        // This runs before the once-only check in super, so the presenter is created and observed
        // only on the first call. It is ready before initView()/initData().
        if (mPresenter == null) {
            mPresenter = initPresenter();
            if (mPresenter != null) {
                mPresenter.attach(this);
                getLifecycle().addObserver(mPresenter);
            }
        }
        super.initLazyLoad();
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
            getLifecycle().removeObserver(mPresenter);
        }
        mPresenter = null;
    }
}
