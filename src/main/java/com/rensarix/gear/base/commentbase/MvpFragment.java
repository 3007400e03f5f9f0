package com.rensarix.gear.base.commentbase;

import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.gear.base.mvp.MvpView;

public abstract class MvpFragment<P extends MvpPresenter> extends CommonFragment implements MvpView {

    private P mPresenter;

    protected abstract P initPresenter();

    @Override
    protected void init() {
        // The presenter is attached before super.init(), so code reached from it can use
        // getPresenter(). init() runs again for a recreated view, which keeps the presenter.
        if (mPresenter == null) {
            mPresenter = initPresenter();
            if (mPresenter != null) {
                mPresenter.attach(this);
                getLifecycle().addObserver(mPresenter);
            }
        }
        super.init();
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        // detach() cancels the presenter's subscriptions and clears its view and context.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
            getLifecycle().removeObserver(mPresenter);
        }
        mPresenter = null;
    }
}
