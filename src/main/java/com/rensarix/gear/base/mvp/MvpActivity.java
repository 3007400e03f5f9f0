/*
 * Activity base that creates a presenter in init(), before the parent's init(), and registers it
 * as a lifecycle observer. On destroy the presenter is unregistered, detached and dropped unless a
 * subclass returns false from isFinshViewRelevance().
 */
package com.rensarix.gear.base.mvp;

import com.rensarix.gear.base.CommonActivity;

public abstract class MvpActivity<P extends MvpPresenter>  extends CommonActivity implements MvpView {

    private P mPresenter;

    protected abstract P initPresenter();

    @Override
    public void init() {
        mPresenter = initPresenter();
        if (mPresenter != null) {
            getLifecycle().addObserver(mPresenter);
        }
        super.init();
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        if (isFinshViewRelevance() ) {
            if (mPresenter != null) {
                getLifecycle().removeObserver(mPresenter);
                mPresenter.detach();
            }
            mPresenter = null;
        }
        super.onDestroy();
    }

    public boolean isFinshViewRelevance() {
        return true;
    }
}
