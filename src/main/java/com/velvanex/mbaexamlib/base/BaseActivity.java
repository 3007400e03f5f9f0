/*
 * Base activity that creates the WeWork share API bound to this activity, registers the share
 * scheme and prepares an empty merged-conversation message object for subclasses to fill, all
 * before the parent MVP init runs. It also pads a top view by the status-bar height, hides the
 * soft keyboard and finishes itself when an ExitAppEvent is delivered.
 */
package com.velvanex.mbaexamlib.base;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.rensarix.gear.base.mvp.MvpActivity;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.gear.utils.KeyboardUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.event.ExitAppEvent;
import com.velvanex.mbaexamlib.utils.share.ShareUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * App 内所有页面的基类
 */
public abstract class BaseActivity<P extends MvpPresenter> extends MvpActivity<P> {
    //企业微信分享
    protected IWWAPI mIwwapi;
    protected WWMediaMergedConvs mWmc;
    protected int mStringId = R.string.app_name;

    @Override
    public void init() {
        mIwwapi = WWAPIFactory.createWWAPI(this);
        mIwwapi.registerApp(ShareUtil.SCHEMA);
        mWmc = new WWMediaMergedConvs();
        // Called last, so the share fields are already set before any work the parent init starts.
        super.init();
    }

    /**
     * 没有标题栏的页面，顶部布局留出状态栏的高度
     */
    protected void setViewHeight(View view) {
        ImmersionBar.setTitleBar(this, view);
    }

    /**
     * 隐藏软键盘
     */
    public void hitKey() {
        KeyboardUtils.hideKeyboard(getCurrentFocus());
    }

    /**
     * 拒绝强制更新，退出 App：每个打开的页面都关闭
     */
    @Subscribe
    public void event(ExitAppEvent event) {
        finish();
    }
}
