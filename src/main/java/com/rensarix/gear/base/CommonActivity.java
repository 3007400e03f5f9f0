/*
 * Base activity that plugs the shared title bar and EventBus into start-up. init() routes the
 * bar's clicks to this activity, binds ButterKnife views, registers with EventBus and forces
 * portrait, and only then runs the parent init(). onDestroy() unregisters from EventBus. setTitle
 * updates both the window title and the bar, and the bar's left button acts as back.
 */
package com.rensarix.gear.base;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.rensarix.gear.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *    desc   : 作用：通用的 Activity
 *    desc   : 继承 UIActivity，实现了 OnTitleBarListener 标题拦截器接口
 *    ps     : 本类作用专注于注解的绑定
 */
public abstract class CommonActivity extends UIActivity implements OnTitleBarListener {
    @Override
    public void init() {
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        // Binding runs before super.init(), so injected view fields are already set for anything
        // the parent initialisation calls.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initOrientation();
        super.init();
    }
    protected void initOrientation() {
        // Only an activity with no requested orientation is forced to portrait. Any exception from
        // the platform is printed instead of ending start-up.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏

            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * 重写父类的 setTitle 方法，目的是为了将标题也设置给 TitleBar 对象
     *
     * */
    @Override
    public void setTitle(int resId) {
        setTitle(getText(resId));
    }
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }
    @Override
    public void onTitleClick(View v) {

    }
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }
    @Override
    public void onRightClick(View v) {

    }
    /**
     * 获取标题栏对象
     *
     * */
    protected TitleBar getTitleBar() {
        // Returns null when the layout has no title_bar view or it is not a TitleBar, so callers
        // check before use.
        if (findViewById(R.id.title_bar) != null && findViewById(R.id.title_bar) instanceof TitleBar) {
            return (TitleBar) findViewById(R.id.title_bar);
        }
        return null;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 吐司
     *
     * */
    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }
    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }
    @Subscribe
    public void onEventMainThread(Object event) {

    }

}
