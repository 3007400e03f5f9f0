/*
 * Shows a two-pane major picker: the left list holds the parent categories for the chosen degree
 * type, and the right grid holds the children of the selected parent. Requests go through the
 * presenter's getExamCategory, and results come back in getData, which sends category 0 to the
 * left adapter and category 1 to the right one. Loading parents with the flag set makes getData
 * select the first parent and fetch its children. Tapping a child opens the list screen with that
 * child's id, and a FinishAllVolunteerEvent closes this screen.
 */
package com.velvanex.mbaexamlib.ui.activity.volunteer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.MajorLeftAdapter;
import com.velvanex.mbaexamlib.adapter.MajorRightAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.FinishAllVolunteerEvent;
import com.velvanex.mbaexamlib.mvp.event.VolunteerView;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeListBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.ProvinceBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.velvanex.mbaexamlib.mvp.presenter.VolunteerPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 志愿填报专业二级页面
 */
public class SelectMajorTwoActivity extends BaseActivity<VolunteerPresent> implements VolunteerView {

    @BindView(R.id.rcy_left)
    RecyclerView leftRcy;

    @BindView(R.id.rcy_right)
    RecyclerView rightRcy;

    @BindView(R.id.view_academic_degree)
    View mViewAcademicDegree;
    @BindView(R.id.view_professional_degree)
    View mViewProfessionalDegree;
    @BindView(R.id.tv_academic_degree)
    TextView mTvAcademicDegree;
    @BindView(R.id.tv_professional_degree)
    TextView mTvProfessionalDegree;

    private MajorLeftAdapter mLeftAdapter;
    private MajorRightAdapter mRightAdapter;

    //1学术型 2专业型
    private int type = 1;

    /**
     * Carries no extras; this screen reads none.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, SelectMajorTwoActivity.class);
        return intent;
    }

    @Override
    protected VolunteerPresent initPresenter() {
        return new VolunteerPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_major_two;
    }

    /**
     * The first parent load (academic, type 1) starts before the adapters exist, and getData uses
     * mLeftAdapter directly, so its result must be delivered after the adapters below are created.
     */
    @Override
    protected void initView() {
        //获取父级数据
        getPresenter().getExamCategory(type,0,true);

        mLeftAdapter = new MajorLeftAdapter(R.layout.adapter_major_left);
        leftRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        leftRcy.setAdapter(mLeftAdapter);
        // Marks every row whose id equals the tapped id and clears the rest, so one parent is
        // highlighted. It then asks for that parent's children as level 1 with the flag off, so
        // getData only refills the right grid. For example, tapping a row with id 12 sends
        // getExamCategory(12, 1, false).
        mLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommSelectBean> data = adapter.getData();
                int id = data.get(position).getId();
                for (int i = 0; i < data.size(); i++) {
                    CommSelectBean bean = data.get(i);
                    if (id == bean.getId()) {
                        bean.setOnclickOne(true);
                    } else {
                        bean.setOnclickOne(false);
                    }
                }
                mLeftAdapter.notifyDataSetChanged();

                //获取子级数据
                getPresenter().getExamCategory(id,1,false);
            }
        });

        mRightAdapter = new MajorRightAdapter(R.layout.adapter_major_right);
        // Children are shown two per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rightRcy.setLayoutManager(manager);
        rightRcy.setAdapter(mRightAdapter);

        // Inflated without a parent, so the layout_ attributes on that layout's root are not
        // applied; the adapter shows it as a footer below the children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mRightAdapter.setFooterView(view);
        // Highlights the tapped child the same way as the left list, but uses the separate
        // OnclickTwo flag. It then opens the list screen with the child's id under the key "id",
        // which that screen uses as its request id.
        mRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommSelectBean> data = adapter.getData();
                int id = data.get(position).getId();
                for (int i = 0; i < data.size(); i++) {
                    CommSelectBean bean = data.get(i);
                    if (id == bean.getId()) {
                        bean.setOnclickTwo(true);
                    } else {
                        bean.setOnclickTwo(false);
                    }
                }
                mRightAdapter.notifyDataSetChanged();
                Intent intent = SelectMajorTwoListActivity.newInstate(getContext());
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves the search bar and the two degree tabs; the binding class routes all
     * three clicks here.
     */
    @OnClick({R.id.ll_academic_degree, R.id.ll_professional_degree, R.id.tb_test_bar})
    public void onClickItem(View view) {
        switch (view.getId()) {
            // The search bar only opens the search screen and leaves the current type and lists as
            // they are.
            case R.id.tb_test_bar:
                Intent intent = MajorSearchActivity.newInstate(getContext());
                startActivity(intent);
                break;
            // Each tab swaps the bold text, colour and underline view with the other tab, then
            // reloads level 0 for its type. Because the flag is true, getData then selects the
            // first parent and refreshes the grid.
            case R.id.ll_academic_degree://学术型
                mTvAcademicDegree.setTextColor(getContext().getResources().getColor(R.color.color_1671F9));
                mTvAcademicDegree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvProfessionalDegree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mViewAcademicDegree.setVisibility(View.VISIBLE);
                mTvProfessionalDegree.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
                mViewProfessionalDegree.setVisibility(View.GONE);
                type = 1;

                //获取父级数据
                getPresenter().getExamCategory(type,0,true);

                break;
            case R.id.ll_professional_degree://专业型
                mTvAcademicDegree.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
                mViewAcademicDegree.setVisibility(View.GONE);
                mTvProfessionalDegree.setTextColor(getContext().getResources().getColor(R.color.color_1671F9));
                mTvProfessionalDegree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvAcademicDegree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mViewProfessionalDegree.setVisibility(View.VISIBLE);
                type = 2;

                //获取父级数据
                getPresenter().getExamCategory(type,0,true);
                break;
        }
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
     * Handles only the category-0 and category-1 results that this screen requests; any other
     * category is ignored, and a null list leaves both panes unchanged.
     */
    @Override
    public void getData(ArrayList<CommSelectBean> collegeTypeBeans, int category, boolean refleshOnce) {
        if (collegeTypeBeans == null)
            return;
        if (category == 0) {
            // Replaces all parent rows, so the previous selection mark is dropped with them.
            mLeftAdapter.setNewData(collegeTypeBeans);


            // The flag is true only on parent loads started by this screen, so picking a parent by
            // hand never triggers an automatic selection.
            if (refleshOnce) {
                // Only index 0 is acted on: the first parent is flagged selected and its children
                // are requested. For example, a first bean with id 5 leads to getExamCategory(5,
                // 1, false). An empty list requests nothing, so the grid keeps the previous
                // parent's children.
                for (int i = 0; i < collegeTypeBeans.size(); i++){
                    CommSelectBean bean = collegeTypeBeans.get(i);
                    if (i == 0) {
                        int id = bean.getId();
                        bean.setOnclickOne(true);
                        getPresenter().getExamCategory(id,1,false);
                    }
                }
            }
        } else if (category == 1) {
            // Replaces the whole grid with the selected parent's children.
            mRightAdapter.setNewData(collegeTypeBeans);
        }
    }

    @Override
    public void getSucceed() {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    /**
     * Delivered through EventBus, so several volunteer screens can close together on one post.
     */
    @Subscribe
    public void getEvent(FinishAllVolunteerEvent event) {
        finish();
    }
}
