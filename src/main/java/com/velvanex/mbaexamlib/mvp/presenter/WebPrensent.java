/*
 * Binds a WebDataView to its activity through MvpPresenter. It is also a click listener, but its
 * onClick does nothing.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;
import android.view.View;

import com.velvanex.mbaexamlib.mvp.interfaces.WebDataView;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * 描述: 业务逻辑
 */
public class WebPrensent extends MvpPresenter<WebDataView> implements View.OnClickListener {
    public WebPrensent(Activity activity, WebDataView view) {
        super(activity, view);
    }

    @Override
    public void onClick(View view) {

    }



}
