/*
 * Shows a paged, filterable list of colleges and, once the user taps one, saves that choice
 * through the presenter and closes. Filter state (province id, type code, attribute value, name
 * text) lives in fields. Filter picks, searches, pull-to-refresh and load-more all call goToData,
 * which builds a request from mPage, pageAll and whichever filters are set. The presenter answers
 * through the VolunteerView callbacks: getCollegeList replaces or appends rows depending on mPage
 * and then advances it, while the province, type and attribute callbacks open popups whose picks
 * reset mPage to 1 and reload.
 */
package com.velvanex.mbaexamlib.ui.activity.volunteer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.SelectSchoolAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.FinishAllVolunteerEvent;
import com.velvanex.mbaexamlib.mvp.event.HomeRefreshEvent;
import com.velvanex.mbaexamlib.mvp.event.VolunteerView;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeListBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.ProvinceBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.velvanex.mbaexamlib.mvp.presenter.VolunteerPresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.popu.AcademyCharacterPopu;
import com.velvanex.mbaexamlib.widget.popu.AcademyTypePopu;
import com.velvanex.mbaexamlib.widget.popu.SelectPopu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSchoolTwoActivity extends BaseActivity<VolunteerPresent> implements VolunteerView, OnRefreshListener, TextView.OnEditorActionListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.ll_select_region)
    LinearLayout mLlSelectRegion;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_academy_number)
    TextView mTvAcademyNumber;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;
    @BindView(R.id.ev_test_search)
    EditText mEvTestSearch;
    /**
     * Next page to request. It starts at 1 and getCollegeList increments it after every non-null
     * response, so any reset to 1 has to happen before goToData is called.
     */
    private int mPage = 1;
    private SelectSchoolAdapter mAdapter;
    private SelectPopu mSelectPopu;
    //学校所在地
    private int mProvinceId = -1;
    //学校类型
    private String mTypeId="";
    //学校特点
    private int mAttrId=-1;
    //学校名称
    private String mCollegeName;
    /**
     * Set as the adapter's empty view only when page 1 comes back with no rows.
     */
    private View notDataView;
    /**
     * Sent as "limit" and also used as the last-page threshold: a response with fewer rows than
     * this ends load-more.
     */
    private int pageAll = 20;
    private String mMajor;
    /**
     * mClassId, mCategoryId, mSubjectId and mMajorCode come from intent extras in initView and are
     * only copied into the save request; mCollegesId is set by the item tap.
     */
    private int mClassId;
    private int mCategoryId;
    private int mSubjectId;
    private String mMajorCode;
    private int mCollegesId;

    /**
     * Adds no extras, so unless the caller puts "classId", "categoryId", "subjectId" and
     * "majorCode" on it, the ids read in initView stay -1 and the major code stays null.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, SelectSchoolTwoActivity.class);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_school_two;
    }

    @Override
    protected void initView() {
        mClassId = getIntent().getIntExtra("classId", -1);
        mCategoryId = getIntent().getIntExtra("categoryId", -1);
        mSubjectId = getIntent().getIntExtra("subjectId", -1);
        mMajorCode = getIntent().getStringExtra("majorCode");
        mAdapter=new SelectSchoolAdapter(R.layout.adapter_select_school);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        View bottom10View = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_10dp, null);
        mAdapter.setHeaderView(bottom10View);
        mSrl.setOnRefreshListener(this);
        // The refresh layout's own load-more is off; paging runs through the adapter's load-more
        // module wired in initLoadMore.
        mSrl.setEnableLoadMore(false);
        // Passing the parent with attach false gives the view layout params without adding it to
        // the hierarchy; the adapter attaches it as the empty view later.
        notDataView=LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView tvNoData = notDataView.findViewById(R.id.tv_no_data);
        tvNoData.setText("暂无院校");
        mEvTestSearch.setOnEditorActionListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are CollegeListBean.list items, the type getCollegeList hands to the
                // adapter.
                CollegeListBean.list listBean= (CollegeListBean.list) adapter.getData().get(position);
                mCollegesId = listBean.getId();
              String college=  listBean.getCollegeName();
              // The name is kept under "academyTwo" only when non-null, but the save request below
              // is sent either way.
              if (college!=null){
                  SpUtils.setParam(getContext(),"academyTwo",college);
              }
                saveExamCustom();

            }
        });
        // First load runs with no filters: page 1, limit 20.
        goToData();

    }

    /**
     * Sends the tapped college with the ids from the intent and save_type 2; the screen closes
     * only in getSucceed.
     */
    public void saveExamCustom(){
        HttpRequestMap map=new HttpRequestMap();
        map.put("college_id",mCollegesId);
        map.put("class_id",mClassId);
        map.put("category_id",mCategoryId);
        map.put("subject_id",mSubjectId);
        map.put("major_code",mMajorCode);
        map.put("save_type",2);
        getPresenter().saveExamCustom(map);
    }

    @Override
    protected void initData() {
        initLoadMore();

    }

    @Override
    protected VolunteerPresent initPresenter() {
        return new VolunteerPresent(this, this);
    }


    @OnClick({R.id.ll_select_region, R.id.ll_select_academy, R.id.ll_select_nature,R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择地域
            case R.id.ll_select_region:
                // Each button only asks the presenter for options; the popup opens in the matching
                // callback once data arrives.
                getPresenter().getProvince();
                break;
            //选择院校类型
            case R.id.ll_select_academy:
                getPresenter().getCollegeType();
                break;
            //选择院校性质
            case R.id.ll_select_nature:
                getPresenter().getCollegeAttrs();
                break;
            //开始搜索
            case R.id.ll_search:
                // Search restarts from page 1 so the name filter replaces the current list instead
                // of appending to it.
                mPage=1;
                pageAll = 20;
              initCaseControl(mEvTestSearch.getText().toString().trim());
                break;
        }
    }

    @Override
    public void getData(ArrayList<CommSelectBean> commSelectBeans, int provinceId, boolean isAddClearData) {

    }

    //成功回调
    @Override
    public void getSucceed() {
                    /*
            选择院校跳转到页面
             */
        EventBus.getDefault().post(new HomeRefreshEvent());//发送
        // Both events go out before finish() closes this screen.
        EventBus.getDefault().post(new FinishAllVolunteerEvent());//发送
        finish();
    }

    //获取院校列表
    @Override
    public void getCollegeList(CollegeListBean collegeListBean) {
        // A null response leaves the list, the count text and mPage unchanged, and the load-more
        // state is not updated.
        if (collegeListBean == null) return;

        int total = collegeListBean.getTotal();
        mTvAcademyNumber.setText("共" + total + "所");
        List<CollegeListBean.list> colleges = collegeListBean.getList();
        // Page 1 with rows replaces the list. A later page is appended even when empty, so no
        // empty view appears mid-scroll. Only page 1 with zero rows clears the list and shows
        // notDataView.
        if (colleges.size() > 0 || mPage != 1) {
            if (mPage == 1) {
                LogUtil.i("我进来了1");
                mAdapter.setNewData(colleges);
            } else {
                mAdapter.addData(colleges);
                LogUtil.i("我进来了2");
            }
        } else  {
            mAdapter.setNewData(colleges);
            mAdapter.setEmptyView(notDataView);
        }
            // With limit 20, a 13-row page calls loadMoreEnd and stops further loads. A full
            // 20-row page calls loadMoreComplete, so the next scroll to the end requests page
            // mPage.
            if (colleges.size() < pageAll) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
            LogUtil.i("page:" + mPage);
            // Advanced after every response, including a page-1 reload, so the following load-more
            // asks for page 2.
            mPage++;

    }

    //选择地区回调
    @Override
    public void getProvince(ArrayList<ProvinceBean> provinceBeans) {
        if (provinceBeans == null) return;
        for (int i = 0; i < provinceBeans.size(); i++) {
            /*
            拿到Bean对象
             */
            ProvinceBean provinceBean = provinceBeans.get(i);
            /*
            拿到地区的ID
             */
            int id = provinceBean.getId();
            // Marks the current pick so the popup can show it; while mProvinceId is -1 only an
            // item whose id is -1 would match.
            if (mProvinceId == id) {
                provinceBean.setSelect(true);
            } else  {
                provinceBean.setSelect(false);
            }
        }
        mSelectPopu = new SelectPopu(this, provinceBeans);
        mSelectPopu.getOnclickItem(new SelectPopu.onclickItem() {
            @Override
            public void getOnclickItem(int provinceId) {
                // Changing the province keeps the type, attribute and name filters and reloads
                // from page 1.
                mProvinceId = provinceId;
                mPage=1;
                pageAll = 20;
                goToData();
                mSelectPopu.dismiss();
            }
        });
        mSelectPopu.setAlignBackground(true);
        mSelectPopu.showPopupWindow(llView);

    }

    @Override
    public void getError(Throwable throwable) {
        // Only a pending load-more is marked failed, so the user can retry it; errors on page 1 or
        // refresh leave the list as it was.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getSearchMajor(ArrayList<CommSelectBean> majorBeans) {

    }

    @Override
    public void getCollegeType(ArrayList<CollegeTypeBean> collegeTypeBeans) {
        if (collegeTypeBeans==null)return;
        for (int i = 0; i < collegeTypeBeans.size(); i++) {
            CollegeTypeBean CollegeTypeBean=collegeTypeBeans.get(i);
            String code = CollegeTypeBean.getCode();
            // Comparing from mTypeId, which starts as "", means a null code is just unselected
            // rather than an exception.
            if (mTypeId.equals(code)){
                CollegeTypeBean.setSelect(true);
            }else {
                CollegeTypeBean.setSelect(false);
            }
        }
        AcademyTypePopu academyTypePopu = new AcademyTypePopu(this, collegeTypeBeans);
        academyTypePopu.getOnclickItem(new AcademyTypePopu.onclickItem() {
            @Override
            public void getOnclickItem(String type) {
                mTypeId = type;
                mPage = 1;
                pageAll = 20;
                goToData();
                academyTypePopu.dismiss();
            }
        });
        academyTypePopu.setAlignBackground(true);
        academyTypePopu.showPopupWindow(llView);
    }

    @Override
    public void getCollegeAttrs(ArrayList<CollegeAttrsBean> collegeAttrsBeans) {
        if (collegeAttrsBeans==null)return;
        for (int i = 0; i < collegeAttrsBeans.size(); i++) {
            CollegeAttrsBean CollegeAttrsBean=collegeAttrsBeans.get(i);
            int value = CollegeAttrsBean.getValue();
            // mAttrId -1 means no attribute filter, so no item is preselected unless one has value
            // -1.
            if (mAttrId==value){
                CollegeAttrsBean.setSelect(true);
            }else {
                CollegeAttrsBean.setSelect(false);
            }
        }
        AcademyCharacterPopu poPu = new AcademyCharacterPopu(this, collegeAttrsBeans);
        poPu.getOnclickItem(new AcademyCharacterPopu.onclickItem() {
            @Override
            public void getOnclickItem(int type) {
                mAttrId=type;
                mPage = 1;
                pageAll = 20;
                goToData();
                poPu.dismiss();
            }
        });
        poPu.setAlignBackground(true);
        poPu.showPopupWindow(llView);
    }

    //监听刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset at once, but the request is posted 500 ms later. finishRefresh runs
        // right after goToData queues the request, not when the response arrives.
        mPage = 1;
        pageAll = 20;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                goToData();
                refreshLayout.finishRefresh();
            }
        }, 500);
    }
    /*
    加载更多
     */
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                goToData();
            }
        });
        // Auto load fires when the list is scrolled to its end, but not when the loaded rows do
        // not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /*
请求院校接口
 */
    public void goToData() {
        // Unset filters are left out: province -1, empty type, attribute -1 and empty name. For
        // example, province 5 with no other filters on page 2 sends page=2, limit=20,
        // province_id=5.
        HttpRequestMap map=new HttpRequestMap();
        map.put("page",mPage);
        map.put("limit",pageAll);
        if (mProvinceId!=-1) {
            map.put("province_id", mProvinceId);
        }
        if (!TextUtils.isEmpty(mTypeId)){
            map.put("type_id",mTypeId);
        }
        if (mAttrId != -1){
            map.put("attr_id",mAttrId);
        }

        if (!TextUtils.isEmpty(mCollegeName)){
            map.put("college_name",mCollegeName);
        }

        getPresenter().getCollegeList(map);
    }
//软键盘监听
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled and consumed; returning false for other
        // actions keeps their default behaviour.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            initCaseControl(mEvTestSearch.getText().toString().trim());
            return true;
        }
        return false;
    }

    //判断输入的学校名字
    private void initCaseControl(String s) {
        /**
         * 收起键盘
         */
        Utils.hideKeyboard(mEvTestSearch);
        // An empty entry clears the name filter so goToData omits college_name; any other text
        // becomes the filter.
        if (s.equals("")){
            mCollegeName="";
        }else {
            mCollegeName=s;
        }
        mPage = 1;
        pageAll = 20;
        goToData();
    }
}
