/*
 * Lets the user choose an exam year from a scrolling picker before moving on to ReferenceActivity.
 * initView asks PreferencePresent for the custom options. The getCustomOptions callback stores the
 * bean and turns its years into picker entries. The chosen year id is written through SaveBean's
 * static setter when the user continues or skips. Both paths need a login and loaded options,
 * otherwise they open login or show a toast, and a PreferenceFinishEvent closes the screen.
 */
package com.velvanex.mbaexamlib.ui.activity.preference;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.PreferenceFinishEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.PreferenceView;
import com.velvanex.mbaexamlib.mvp.modle.preference.CustomOptionsBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.ExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.Pickers;
import com.velvanex.mbaexamlib.mvp.modle.preference.SaveBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.mvp.presenter.PreferencePresent;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.widget.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ParticularYearActivity extends BaseActivity<PreferencePresent> implements PickerScrollView.onSelectListener, PreferenceView {

    @BindView(R.id.pickerScrollView)
    PickerScrollView mPickerScrollView;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    /**
     * Stays -1 until the picker reports a selection. At -1 the next button falls back to the first
     * listed year.
     */
    private int mYearId = -1;
    private List<Pickers> listData;
    private CustomOptionsBean bean;

    public static Intent newInState(Context context) {
        Intent intent = new Intent(context, ParticularYearActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_particular_year;
    }

    @Override
    protected void initView() {
        setViewHeight(mLlTop);
        // The answer arrives in getCustomOptions, which appends to listData; initData is where
        // that list is created.
        getPresenter().getCustomOptions();
    }

    @Override
    protected void initData() {

        listData = new ArrayList<>();
        mPickerScrollView.setOnSelectListener(this);
    }

    @Override
    protected PreferencePresent initPresenter() {
        return new PreferencePresent(this, this);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onSelect(Pickers pickers) {
        LogUtil.i("onSelect:" + pickers.getShowId() + "name:" + pickers.getShowConetnt());
        mYearId = pickers.getShowId();
    }

    @OnClick({R.id.ll_next, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_next:
                if (SpUtils.isLogin(getContext())) {
                    if (bean == null) {
                        ToastUtils.show(getResources().getString(R.string.data_is_empty));
                        return;
                    }
                    // Example: with years of ids 7 and 8 and no scroll, mYearId is still -1, so 7
                    // is saved. With no years at all, SaveBean is not touched.
                    if (mYearId == -1) {
                        if (listData.size() > 0)
                            SaveBean.setYearId(listData.get(0).getShowId());

                    } else {
                        SaveBean.setYearId(mYearId);

                    }
                    // The whole options bean is passed on to ReferenceActivity.
                    startActivity(ReferenceActivity.newInstate(this, bean));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.tv_skip:
                // Skipping always records -1 as the year id, even when the user is not logged in.
                SaveBean.setYearId(-1);

                if (SpUtils.isLogin(getContext())) {
                    if (bean != null)
                        startActivity(ReferenceActivity.newInstate(this, bean));
                    else
                        ToastUtils.show(getResources().getString(R.string.data_is_empty));

                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
        }
    }

    @Override
    public void getExamCustomBean(ExamCustomBean examCustomBean) {

    }

    @Override
    public void getCustomOptions(CustomOptionsBean bean) {
        this.bean = bean;
        List<CustomOptionsBean.years> years = bean.getYears();
        for (int i = 0; i < years.size(); i++) {
            int id = years.get(i).getId();
            String name = years.get(i).getName();
            listData.add(new Pickers(id, name));
        }
        mPickerScrollView.setData(listData);
        // Index 0 is shown as selected, and the next button's fallback uses that same first entry
        // when onSelect has not fired.
        mPickerScrollView.setSelected(0);
    }

    @Override
    public void getCustomOptions(ArrayList<SubjectExaminationBean> beans) {

    }

    @Override
    public void getSucceed() {

    }

    @Subscribe
    public void onEvent(PreferenceFinishEvent bean) {
        // Closes the year picker when a PreferenceFinishEvent is delivered.
        finish();
    }
}
