/*
 * Shows the English question screen from the activity_english_question layout; it supplies no
 * presenter, and its view setup, data loading and error callbacks have empty bodies.
 */
package com.velvanex.mbaexamlib.ui.activity.question;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * 描述 英语做题页面
 */
public class EnglishQuestionActivity extends BaseActivity {

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_english_question;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable e) {

    }
}
