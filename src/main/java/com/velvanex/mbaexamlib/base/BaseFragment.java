package com.velvanex.mbaexamlib.base;

import com.rensarix.gear.base.commentbase.MvpFragment;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * 普通 Fragment 的基类
 */
public abstract class BaseFragment<P extends MvpPresenter> extends MvpFragment<P> {
}
