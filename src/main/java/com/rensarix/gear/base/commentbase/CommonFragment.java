/*
 * Fragment base that binds ButterKnife views and registers with EventBus when the view is created,
 * and undoes both in onDestroy. A TitleBar found by id title_bar gets this fragment as its click
 * listener. Left clicks act as back presses, while title and right clicks do nothing unless
 * overridden. setTitle and toast are helpers for subclasses.
 */
package com.rensarix.gear.base.commentbase;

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

public abstract class CommonFragment extends UIFragment implements OnTitleBarListener {

    private Unbinder mButterKnife;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the parent returned, so the layout must already be inflated at this
        // point.
        mButterKnife = ButterKnife.bind(this, view);
        // The check stops a recreated view from registering the same fragment twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a TitleBar in the layout no listener is set, and setTitle does nothing.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
    }

    /**
     * Part1 :TitleBar相关的
     * {@link OnTitleBarListener}
     */
    /**
     * 1.1 设置标题
     */
    public void setTitle(int id) {
        // Resolves the string resource and passes it to the CharSequence overload.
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
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick(View v) {

    }

    protected TitleBar getTitleBar() {
        // Only a view that is a TitleBar is returned; a title_bar of any other type gives null.
        if (findViewById(R.id.title_bar) != null && findViewById(R.id.title_bar) instanceof TitleBar) {
            return findViewById(R.id.title_bar);
        }
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are released once, when the fragment itself is destroyed; a view recreated before
        // then keeps the EventBus registration and is bound again by ButterKnife.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
    }

    /**
     * EventBus相关
     */
    @Subscribe
    public void onEventMainThread(Object object) {
    }

    //------------统一弹出信息----------------
    public void toast(CharSequence extra) {
        ToastUtils.show(extra);
    }

}
