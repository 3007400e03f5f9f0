/*
 * Lists majors of degree type 1 or 2 and searches them, page by page. Every query goes through
 * goToData, which builds a page, limit, type and optional name map from the fields and calls
 * VolunteerPresent.searchMajor. Results return through getSearchMajor, which replaces or appends
 * list rows depending on mPage and then moves mPage forward. The tabs, search button, keyboard
 * search action and pull-to-refresh reset paging to page 1 before querying, while load-more asks
 * for the next page. Tapping a row stores its ids and opens SelectSchoolTwoActivity with them, and
 * a FinishAllVolunteerEvent closes this screen.
 */
package com.velvanex.mbaexamlib.ui.activity.volunteer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.velvanex.mbaexamlib.adapter.MajorSearchAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.FinishAllVolunteerEvent;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MajorSearchActivity extends BaseActivity<VolunteerPresent>
        implements VolunteerView, OnRefreshListener, TextView.OnEditorActionListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private MajorSearchAdapter mAdapter;
    @BindView(R.id.view_academic_degree)
    View mViewAcademicDegree;
    @BindView(R.id.view_professional_degree)
    View mViewProfessionalDegree;
    @BindView(R.id.tv_academic_degree)
    TextView mTvAcademicDegree;
    @BindView(R.id.tv_professional_degree)
    TextView mTvProfessionalDegree;
    /**
     * mPage is the next page to request, and getSearchMajor advances it after each response.
     * pageAll is the page size, sent as "limit" and used to detect the last page.
     */
    private int mPage = 1, pageAll = 20;
    //1学术 2专业
    private int mType = 1;
    /**
     * Ids of the most recently tapped major, passed as extras to SelectSchoolTwoActivity.
     */
    private int mCategoryId, mSubjectId;
    private String mMajorCode;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;
    @BindView(R.id.ev_test_search)
    EditText mEvTestSearch;
    /**
     * Current search keyword. When it is empty, no "name" filter is sent.
     */
    private String mCollegeName = "";
    /**
     * Shown when page 1 comes back with no rows.
     */
    private View notDataView;

    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, MajorSearchActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_major_search;
    }

    @Override
    protected void initView() {
        //基本数据
        goToData();
        mAdapter = new MajorSearchAdapter(R.layout.adapter_major_search);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(this);
        // Pull-up loading on the refresh layout is off, so paging comes only from the adapter's
        // load-more module set up in initLoadMore.
        mSrl.setEnableLoadMore(false);
        // The parent is given only for layout params and the view is not attached; setEmptyView
        // attaches it later.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_no_data)).setText("暂无专业");
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommSelectBean> data = adapter.getData();
                String code = data.get(position).getCode();
                // The loop marks rows whose code matches the tapped row as selected and clears the
                // flag on all others. For a match it saves the ids and the name, then opens the
                // next screen.
                for (int i = 0; i < data.size(); i++) {
                    CommSelectBean commSelectBean = data.get(i);
                    if (commSelectBean.getCode() == code) {
                        mCategoryId = commSelectBean.getCid();
                        mSubjectId = commSelectBean.getSid();
                        mMajorCode = commSelectBean.getCode();
                        commSelectBean.setOnclickFour(true);
                        // The name is saved under "major" only when it is non-null, so a previous
                        // value stays otherwise.
                        if (commSelectBean.getName() != null)
                            SpUtils.setParam(getContext(), "major", commSelectBean.getName());
                        Intent intent = SelectSchoolTwoActivity.newInstate(getContext());
                        intent.putExtra("classId", mType);
                        intent.putExtra("categoryId", mCategoryId);
                        intent.putExtra("subjectId", mSubjectId);
                        intent.putExtra("majorCode", mMajorCode);
                        startActivity(intent);
                    } else commSelectBean.setOnclickFour(false);
                }
                // Redraws every row so the changed selection flags show.
                mAdapter.notifyDataSetChanged();
            }
        });
        mEvTestSearch.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        initLoadMore();
    }

    @Override
    protected VolunteerPresent initPresenter() {
        return new VolunteerPresent(this, this);
    }


    @OnClick({R.id.ll_academic_degree, R.id.ll_professional_degree, R.id.ll_search})
    public void onClickItem(View view) {
        // Switching tab changes the type, resets paging and reloads, and it keeps any keyword
        // already in mCollegeName.
        switch (view.getId()) {
            case R.id.ll_academic_degree://学术
                mTvAcademicDegree.setTextColor(getContext().getResources().getColor(R.color.color_1671F9));
                mTvAcademicDegree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvProfessionalDegree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mViewAcademicDegree.setVisibility(View.VISIBLE);
                mTvProfessionalDegree.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
                mViewProfessionalDegree.setVisibility(View.GONE);
                mType = 1;
                mPage = 1;
                pageAll = 20;
                goToData();
                break;
            case R.id.ll_professional_degree://专业
                mTvAcademicDegree.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
                mViewAcademicDegree.setVisibility(View.GONE);
                mTvProfessionalDegree.setTextColor(getContext().getResources().getColor(R.color.color_1671F9));
                mTvProfessionalDegree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvAcademicDegree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mViewProfessionalDegree.setVisibility(View.VISIBLE);
                mType = 2;
                mPage = 1;
                pageAll = 20;
                goToData();
                break;
            case R.id.ll_search:
                mPage = 1;
                pageAll = 20;
                // The search button reads the current text, so an empty box clears the keyword
                // filter.
                initCaseControl(mEvTestSearch.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void getSucceed() {
        // Opens SelectSchoolTwoActivity without the major extras and closes this screen.
        startActivity(SelectSchoolTwoActivity.newInstate(getContext()));
        finish();
    }

    @Override
    public void getError(Throwable throwable) {
        // Only a pending load-more is marked failed, so the user can retry it. A failed first page
        // leaves the list as it was.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getProvince(ArrayList<ProvinceBean> provinceBeans) {

    }

    @Override
    public void getCollegeAttrs(ArrayList<CollegeAttrsBean> collegeAttrsBean) {

    }

    @Override
    public void getCollegeList(CollegeListBean collegeListBean) {

    }

    @Override
    public void getData(ArrayList<CommSelectBean> commSelectBean, int total, boolean isSelect) {

    }

    @Override
    public void getCollegeType(ArrayList<CollegeTypeBean> collegeTypeBean) {

    }

    @Override
    public void getSearchMajor(ArrayList<CommSelectBean> commSelectBeans) {
        // Example: page 1 with 0 rows shows the empty view, page 1 with 20 rows replaces the list,
        // and page 3 with 5 rows appends. Then 5 rows is fewer than pageAll (20), so loadMoreEnd
        // stops paging, while exactly 20 rows calls loadMoreComplete so scrolling can ask for
        // more. mPage advances even on an empty result.
        if (commSelectBeans.size() <= 0 && mPage == 1) {
            mAdapter.setNewData(commSelectBeans);
            mAdapter.setEmptyView(notDataView);
        } else {
            if (mPage == 1) {
                LogUtil.i("我进来了1");
                mAdapter.setNewData(commSelectBeans);
            } else {
                mAdapter.addData(commSelectBeans);
                LogUtil.i("我进来了2");
            }
        }
		/*加载数据*/
        if (commSelectBeans.size() < pageAll)
            mAdapter.getLoadMoreModule().loadMoreEnd();
        else mAdapter.getLoadMoreModule().loadMoreComplete();
        LogUtil.i("page:" + mPage);
        mPage++;
    }

    @Subscribe
    public void getEvent(FinishAllVolunteerEvent bean) {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging is reset at once, but the request waits 500 ms. finishRefresh runs as soon as the
        // request is sent, not when the response arrives.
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

    /**
     * Reads the fields at call time. Because getSearchMajor has already advanced mPage, a
     * load-more call here requests the following page.
     */
    public void goToData() {
        HttpRequestMap map = new HttpRequestMap();
        map.put("page", mPage);
        map.put("limit", pageAll);
        map.put("type", mType);
        if (!TextUtils.isEmpty(mCollegeName)) {
            map.put("name", mCollegeName);
        }
        getPresenter().searchMajor(map);
    }

    /*加载更多*/
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                goToData();
            }
        });
        // Loading starts by itself at the end of the list, but not when the first page does not
        // fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    //回车键监听
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // True is returned only for the search action, so other keyboard actions keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initCaseControl(mEvTestSearch.getText().toString().trim());
            return true;
        }
        return false;
    }

    private void initCaseControl(String etSearch) {
        // The keyboard is hidden before the query. The keyword is then updated and paging reset,
        // so the results start again at page 1.
        Utils.hideKeyboard(mEvTestSearch);
        if (!etSearch.equals("")) {
            mCollegeName = etSearch;
        } else
            mCollegeName = "";
        mPage = 1;
        pageAll = 20;
        goToData();
    }

}
