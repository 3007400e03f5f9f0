/*
 * Shows a paged list of simulation exam papers and opens the chosen one in
 * SyntheticalQuestionActivity. initView builds the list and asks the presenter for page 1, and the
 * presenter answers through getData or getError. getData advances mPage, so the next load-more or
 * refresh request asks for the right page. Pull-to-refresh resets mPage to 1 and asks again after
 * one second, while reaching the list's end makes the adapter's load-more module fetch the next
 * page.
 */
package com.velvanex.mbaexamlib.ui.activity.question.simulation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.SimulationSetAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.interfaces.FragmentQuestionMoreView;
import com.velvanex.mbaexamlib.mvp.modle.sat.PagerBean;
import com.velvanex.mbaexamlib.mvp.presenter.FragmentQuestionMorePresent;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;

import java.util.ArrayList;

public class SimulationSetActivity extends BaseActivity<FragmentQuestionMorePresent> implements FragmentQuestionMoreView, OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, SimulationSetActivity.class);
        return intent;
    }

    private SimulationSetAdapter mAdapter;
    /**
     * The next page to request, counted from 1. getData increments it after each response and
     * onRefresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * The page size sent with each request and compared against each response: a page shorter than
     * this marks the end of the list.
     */
    private int pageAll = 20;
    /**
     * Sent with every list request, and also passed as the 'entrance' extra when a paper is
     * opened.
     */
    private int paperType = 2;
    private int subJectId = 0;
    /**
     * The empty-state view, shown only when the first page comes back with no items.
     */
    private View notDataView;

    @Override
    protected void initView() {
        //初始化toolbar
        titleBar.setTitle("模拟套卷");
        //init adapter
        mAdapter = new SimulationSetAdapter(R.layout.adapter_simulation_set);
        //设置布局
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //给recycleview设置适配器
        mRcy.setAdapter(mAdapter);
        /**
         * 给Recycleview添加头部和底部间距布局
         */
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mAdapter.setHeaderView(headerView);
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mAdapter.setFooterView(footerView);
        /**
         * 初始化空数据布局并请求第一页数据
         */
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_no_data)).setText("暂无数据");
        // Asks for the first page at once; the result arrives through getData. The refresh
        // layout's own load-more is turned off, so only the adapter's load-more module pages the
        // list.
        getPresenter().getPaperList(subJectId, paperType, mPage, pageAll);
        mSrl.setOnRefreshListener(this);
        mSrl.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        initLoadMore();
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected FragmentQuestionMorePresent initPresenter() {
        return new FragmentQuestionMorePresent(this, this);
    }


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simulation_set;
    }

    @Override
    public void getError(Throwable e) {
        // Only a failed load-more request is reported back to the adapter. An error on the first
        // page or on a refresh changes nothing on screen here.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getData(ArrayList<PagerBean> bean) {
        //第一页没有数据时展示空布局
        if (bean.size() <= 0 && mPage == 1) {
            // The empty list still replaces the old data, so a refresh that returns nothing clears
            // the earlier items.
            mAdapter.setNewData(bean);
            mAdapter.setEmptyView(notDataView);
        } else if (mPage == 1) {
            mAdapter.setNewData(bean);
        } else {
            // Pages after the first are appended rather than replacing what is shown.
            mAdapter.addData(bean);
        }
        // A short page means there is no more data. With pageAll 20, a response of 7 items ends
        // loading, while exactly 20 items keeps load-more open.
        if (bean.size() < pageAll) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Incremented after every response, even an empty or short one.
        mPage++;
        LogUtil.i("数据是" + bean.size());
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the current mPage, which getData has already moved past the last loaded
                // page.
                getPresenter().getPaperList(subJectId, paperType, mPage, pageAll);
            }
        });

        //设置自动加载下一页功能
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not fire when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ll_out) {
            ArrayList<PagerBean> mPagerBeanList = (ArrayList<PagerBean>) adapter.getData();
            // The clicked paper's id becomes 'pagerId' and its category id is sent as 'subJectId'.
            int id = mPagerBeanList.get(position).getId();
            int categoryId = mPagerBeanList.get(position).getCategoryId();
            //模拟套卷
            Intent intentS = SyntheticalQuestionActivity.newInstate(getContext());
            intentS.putExtra("patternType", 1);
            intentS.putExtra("entrance", paperType);
            intentS.putExtra("pagerId", id);
            intentS.putExtra("subJectId", categoryId);
            startActivity(intentS);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting mPage makes the next getData replace the list instead of appending to it.
        mPage = 1;
        pageAll = 20;
        // The request and finishRefresh run one second later on the layout's view. finishRefresh
        // is called right after the request is sent, not when the data arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getPaperList(subJectId, paperType, mPage, pageAll);
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }
}
