/*
 * Hosts the picker view and feeds it ten sample strings. It supplies no presenter and ignores
 * errors, and initView only logs a power calculation.
 */
package com.velvanex.mbaexamlib.ui.activity.text;

import butterknife.BindView;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.rensarix.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class TestOneActivity extends BaseActivity {
    @BindView(R.id.pv)
    PickerViewTest mPv;

    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_one;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Math.pow returns a double, so this logs 8.0.
        double pow = Math.pow(2, 3);
        LogUtil.i("pow:"+pow);
    }

    @Override
    protected void initData() {
        List<String> data = new ArrayList<>();
        // Produces "name0" through "name9", so setData then selects index 5.
        for (int i = 0; i <10 ; i++) {
            data.add("name"+i);
        }
        mPv.setData(data);
    }


}
