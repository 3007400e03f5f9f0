/*
 * Pages through the user's past papers for one subject, with pull-to-refresh and automatic
 * load-more. mPage holds the next page to request. initView asks for page 1, the load-more
 * listener asks for mPage, and getData either replaces or appends the rows and then increments
 * mPage. onRefresh resets mPage to 1 before a delayed reload. Tapping an item stores its paperType
 * and asks the presenter for the analysis, which comes back through getPagerData and opens the
 * result screen with that type.
 */
package com.velvanex.mbaexamlib.ui.fragment.question.history;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.ExerciseHistoryAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.interfaces.ExerciseHistoryView;
import com.velvanex.mbaexamlib.mvp.modle.history.PaperListBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;
import com.velvanex.mbaexamlib.mvp.presenter.ExerciseHistoryPresent;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.question.result.ModificationMathActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ExerciseHistoryFragment extends BaseFragmentLazy<ExerciseHistoryPresent> implements ExerciseHistoryView, OnRefreshListener, OnItemClickListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;
    private ExerciseHistoryAdapter mAdapter;
    /**
     * Next page number to request; it starts at 1 and grows after every getData.
     */
    private int mPage = 1;
    /**
     * Page size; a page shorter than this ends paging.
     */
    private int pageAll = 20;
    /**
     * Set on item click and read later in getPagerData, so the opened analysis carries the type of
     * the most recently tapped item.
     */
    private int paperType;
    private int mSubId;
    private View notDataView;

    @Override
    protected ExerciseHistoryPresent initPresenter() {
        return new ExerciseHistoryPresent(getActivity(), this);
    }

    @Override
    protected void initView() {
        // Falls back to subject 54 when the argument is absent; getArguments() must not be null.
        mSubId = getArguments().getInt("subId", 54);
        mAdapter = new ExerciseHistoryAdapter(R.layout.adapter_exercise_history);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        // The first page is requested here, because initData is left empty.
        getPresenter().paperHistoryList(mSubId, mPage, pageAll, true);
        mAdapter.setOnItemClickListener(this);
        mSrl.setOnRefreshListener(this);
        // The refresh layout's own load-more is off; paging goes through the adapter's load-more
        // module set up in initLoadMore.
        mSrl.setEnableLoadMore(false);
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_no_data)).setText("暂无数据");
        initLoadMore();
    }

    @Override
    protected void initData() {

    }


    /**
     * 添加自动加载更多调
     */
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the current mPage, which getData has already moved past the last page
                // received.
                getPresenter().paperHistoryList(mSubId, mPage, pageAll, false);
            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not fire when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * 做卷列表
     *
     * @param list
     */
    @Override
    public void getData(ArrayList<PaperListBean> list) {
        // An empty first page clears the adapter and shows the empty view; an empty later page
        // adds nothing and keeps the existing rows.
        if (list.size() <= 0 && mPage == 1) {
            mAdapter.setNewData(list);
            mAdapter.setEmptyView(notDataView);
        } else {
            if (mPage == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        }
        // With a page size of 20, a page of 20 rows keeps load-more open, while a page of 13 ends
        // it and shows the end footer.
        if (list.size() < pageAll) {
            //加载完毕，主要用于展现结束Footer
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            //加载完成，控制Footer回到可点击状态
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Runs even for short or empty pages; for example, after page 1 returns 20 rows, the next
        // load-more asks for page 2.
        mPage++;
        LogUtil.i("数据是" + list.size());
    }

    /**
     * 解析
     *
     * @param bean
     */
    @Override
    public void getPagerData(SynthesizeBean bean) {
        LogUtil.i("SynthesizeBean:" + bean);
        // Relies on the bean carrying both a record and a paper.
        SubmitBean record = bean.getRecord();
        int userTime = record.getUserTime();
        int id = bean.getPaper().getId();

        Intent intent = ModificationMathActivity.newInState(getContext(), bean, record, userTime);
        intent.putExtra("entrance", paperType);
        intent.putExtra("subJectId", mSubId);
        intent.putExtra("pagerId", id);
        startActivity(intent);
    }

    @Override
    public void getError(Throwable e) {
        // Only a running load-more is marked failed so its footer can retry; errors from the first
        // load or from checkAnalysis show nothing.
        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise_history;
    }


    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Paging is reset at once, but the request runs 1000 ms later, and finishRefresh is called
        // right after the request is sent, not when data arrives.
        mPage = 1;
        pageAll = 20;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().paperHistoryList(mSubId, mPage, pageAll, true);
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's data is read straight from the adapter by position and cast to
        // PaperListBean.
        PaperListBean paperListBean = (PaperListBean) adapter.getData().get(position);
        int recordId = paperListBean.getRecordId();
        int paperId = paperListBean.getPaperId();
        paperType = paperListBean.getPaperType();
        if (SpUtils.isLogin(getContext())) {
            getPresenter().checkAnalysis(paperType, paperId, recordId);
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }
}
