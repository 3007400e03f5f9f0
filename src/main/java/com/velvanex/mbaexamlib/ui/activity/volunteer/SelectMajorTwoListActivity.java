/*
 * Lists the items under one child category picked on the two-pane screen, reading its id from the
 * "id" extra and requesting the items as level 3. getData replaces the list with whatever arrives.
 * Tapping an item marks it, stores its name under "major" through SpUtils, and opens the school
 * screen with its class, category and subject ids and its code. A FinishAllVolunteerEvent closes
 * the screen.
 */
package com.velvanex.mbaexamlib.ui.activity.volunteer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.SelectMajorTwoListAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.FinishAllVolunteerEvent;
import com.velvanex.mbaexamlib.mvp.event.VolunteerView;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeListBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.ProvinceBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.velvanex.mbaexamlib.mvp.presenter.VolunteerPresent;
import com.velvanex.mbaexamlib.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 志愿填报专业二级页面列表
 */
public class SelectMajorTwoListActivity extends BaseActivity<VolunteerPresent> implements VolunteerView {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    private SelectMajorTwoListAdapter mAdapter;

    /**
     * Carries no extras; callers must add "id", or the default of 1 is used.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, SelectMajorTwoListActivity.class);
        return intent;
    }

    @Override
    protected VolunteerPresent initPresenter() {
        return new VolunteerPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_major_two_list;
    }

    /**
     * Ids and code of the last tapped item, copied into the school screen's extras.
     */
    private String mMajorCode;
    private int mClassId;
    private int mCategoryId;
    private int mSubjectId;

    @Override
    protected void initView() {
        // Falls back to id 1 when the extra is missing.
        int id = getIntent().getIntExtra("id", 1);
        //获取数据
        getPresenter().getExamCategory(id,3,false);
        mAdapter = new SelectMajorTwoListAdapter(R.layout.adapter_major_two_list);
        mRcy.setLayoutManager(new LinearLayoutManager(
                getContext(), RecyclerView.VERTICAL, false));

        mRcy.setAdapter(mAdapter);

        // Matches rows by code rather than position. A matching row has its ids saved and
        // forwarded, and every other row loses its OnclickThree mark. The "major" value is written
        // only when the bean has a name, so a nameless bean leaves the stored value unchanged.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommSelectBean> data = adapter.getData();
                String code = data.get(position).getCode();
                for (int i = 0; i < data.size(); i++) {
                    CommSelectBean bean = data.get(i);
                    if (bean.getCode().equals(code)) {
                        mMajorCode = bean.getCode();
                        mClassId = bean.getClassId();
                        mCategoryId =  bean.getCategoryId();
                        mSubjectId =  bean.getSubjectId();
                        if (bean.getName() != null) {
                            SpUtils.setParam(getContext(), "major", bean.getName());
                        }
                        bean.setOnclickThree(true);

                        // The school screen is started inside the loop for the matching row,
                        // before notifyDataSetChanged redraws the marks.
                        Intent intent = SelectSchoolTwoActivity.newInstate(getContext());
                        intent.putExtra("classId",mClassId);
                        intent.putExtra("categoryId",mCategoryId);
                        intent.putExtra("subjectId",mSubjectId);
                        intent.putExtra("majorCode",mMajorCode);
                        startActivity(intent);
                    } else {
                        bean.setOnclickThree(false);
                    }

                }
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getProvince(ArrayList<ProvinceBean> provinceBeans) {

    }

    @Override
    public void getCollegeType(ArrayList<CollegeTypeBean> collegeTypeBeans) {

    }

    @Override
    public void getCollegeAttrs(ArrayList<CollegeAttrsBean> collegeAttrsBeans) {

    }

    @Override
    public void getCollegeList(CollegeListBean collegeListBeans) {

    }

    @Override
    public void getSearchMajor(ArrayList<CommSelectBean> collegeTypeBeans) {

    }

    /**
     * Ignores category and the flag: any non-null list replaces all rows, and null keeps the
     * current ones.
     */
    @Override
    public void getData(ArrayList<CommSelectBean> collegeTypeBeans, int category, boolean refleshOnce) {
        if (collegeTypeBeans == null)
            return;

        mAdapter.setNewData(collegeTypeBeans);

    }

    @Override
    public void getSucceed() {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    /**
     * Closes this screen together with the other volunteer screens that receive the same event.
     */
    @Subscribe
    public void getEvent(FinishAllVolunteerEvent event) {
        finish();
    }
}
