/*
 * Fragment version of the common base. onCreateView binds ButterKnife to the view built by the
 * parent and registers with EventBus. onViewCreated attaches the title bar listener once the view
 * exists. onDestroy unregisters and releases the binding. Unlike the activity, setTitle here
 * changes only the title bar.
 */
package com.rensarix.gear.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.rensarix.gear.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class CommonFragmentLazy extends UIFragmentLazy implements OnTitleBarListener {
    private Unbinder mButterKnife;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroy can release the bound view references.
        mButterKnife = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
    }

    /**
     * 重写父类的 setTitle 方法，目的是为了将标题也设置给 TitleBar 对象
     * */
    public void setTitle(int id) {
        setTitle(getText(id));
    }
    public void setTitle(CharSequence title) {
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
        // The bar's left button triggers the host activity's back handling. getActivity() is
        // non-null only while the fragment is attached.
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick(View v) {

    }
    /**
     * 获取标题栏对象
     * */
    protected TitleBar getTitleBar() {
        // Null when title_bar is missing or is another view type, so callers check before use.
        if (findViewById(R.id.title_bar) != null && findViewById(R.id.title_bar) instanceof TitleBar) {
            return (TitleBar) findViewById(R.id.title_bar);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
    }

    /**
     * 吐司
     * */
    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    @Subscribe
    public void onEventMainThread(Object event) {

    }
}
