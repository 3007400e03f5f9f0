/*
 * Shows the majors loaded by the presenter in a two-column grid under a header view that the
 * presenter also supplies. Results arrive through getMajorData. Tapping a major makes it the only
 * selected item and opens SelectShoolActivity with that major's name. The screen finishes when a
 * FinishCutBean event is delivered, which SelectShoolActivity posts after a save succeeds.
 */
package com.velvanex.mbaexamlib.ui.activity.academy;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.MajorAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.FinishCutBean;
import com.velvanex.mbaexamlib.mvp.interfaces.HomeCutView;
import com.velvanex.mbaexamlib.mvp.modle.academy.MajorBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.SchoolBean;
import com.velvanex.mbaexamlib.mvp.presenter.HomeCutPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择专业  专业页面
 */
public class SelectMajorActivity extends BaseActivity<HomeCutPresent> implements HomeCutView, OnItemClickListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private MajorAdapter mAdapter;
    public static Intent newInstate(Context context) {
        return new Intent(context, SelectMajorActivity.class);
    }


    @Override
    protected HomeCutPresent initPresenter() {
        return new HomeCutPresent(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_major;
    }

    @Override
    protected void initView() {
        // The request is sent before the adapter exists. The list comes back through getMajorData,
        // which hands it to mAdapter.
        getPresenter().getMajors();
        mAdapter=new MajorAdapter(R.layout.layout_top_home_item_name);
        mRcy.setLayoutManager(new GridLayoutManager(this,2));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setHeaderView(getPresenter().getViewLayout());

    }


    @Override
    public void getError(Throwable e) {
    }

    @Override
    public void getMajorData(ArrayList<MajorBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void getColleges(ArrayList<SchoolBean> list) {

    }

    @Override
    public void getSearchData(ArrayList<SchoolBean.colleges> list) {

    }

    @Override
    public void getSucess() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Radio-style selection sets exactly one bean's flag to true and all others to false. For
        // example, with three majors and position 1 tapped, the flags become false, true, false.
        // notifyDataSetChanged then redraws every item with the new flags.
        List<MajorBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            MajorBean bean = (MajorBean) list.get(i);
            if (position == i) {
                bean.setOnclick(true);
            } else {
                bean.setOnclick(false);
            }
        }
        adapter.notifyDataSetChanged();
        // The tapped major's name becomes the "major" extra that the school screen reads back.
        String name = list.get(position).getName();
        startActivity(SelectShoolActivity.newInstate(getContext(),name));
    }

   /**
    * Closes this screen once the school screen reports a successful save, so both screens of the
    * flow go away.
    */
   @Subscribe
    public void getEvent(FinishCutBean event){
        finish();
    }

}
