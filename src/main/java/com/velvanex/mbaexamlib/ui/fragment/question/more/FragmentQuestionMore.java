/*
 * Shows a paged list of papers for one subject and entrance, both read from the fragment
 * arguments, and opens a question screen when a row's ll_out child is tapped. Every fetch goes
 * through the presenter's getPaperList with the page number mPage and the page size pageAll.
 * Results come back through getData, which replaces or appends rows and then advances mPage. The
 * first page is requested from initView and later pages come from the adapter's load-more module.
 * Pull-to-refresh and SatRefreshEvent both reset mPage to 1 before requesting again.
 */
package com.velvanex.mbaexamlib.ui.fragment.question.more;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.QuestionMoreAdapter;
import com.velvanex.mbaexamlib.base.BaseFragment;
import com.velvanex.mbaexamlib.mvp.event.SatRefreshEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.FragmentQuestionMoreView;
import com.velvanex.mbaexamlib.mvp.modle.sat.PagerBean;
import com.velvanex.mbaexamlib.mvp.presenter.FragmentQuestionMorePresent;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class FragmentQuestionMore extends BaseFragment<FragmentQuestionMorePresent> implements FragmentQuestionMoreView, OnRefreshListener, OnItemChildClickListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;
    private QuestionMoreAdapter mAdapter;
    private int mEntrance;
    private int mSubId;
    /**
     * Page number of the next request, starting at 1. getData increments it after each response,
     * so afterwards it points one past the page just received.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request, and also the threshold getData uses to decide whether more
     * pages exist. Both refresh paths reset it to 20.
     */
    private int pageAll = 20;
    private View notDataView;

    @Override
    protected FragmentQuestionMorePresent initPresenter() {
        return new FragmentQuestionMorePresent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_more;
    }

    @Override
    protected void initView() {
        // Both values default to -1 when the key is missing. The fragment must still have an
        // arguments bundle, since getArguments() is dereferenced directly.
        mSubId = getArguments().getInt("subId", -1);
        mEntrance = getArguments().getInt("entrance", -1);
        mAdapter = new QuestionMoreAdapter(R.layout.adapter_question_more);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        // The spacer inflated by setFootView is added as a header, so it sits above the first row.
        mAdapter.addHeaderView(setFootView());
        getPresenter().getPaperList(mSubId, mEntrance, mPage, pageAll);
        mSrl.setOnRefreshListener(this);
        // Load-more on the refresh layout is off because paging is left to the adapter's load-more
        // module, which initLoadMore sets up.
        mSrl.setEnableLoadMore(false);
        //no data
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_no_data)).setText("暂无数据");
    }

    @Override
    protected void initData() {
        initLoadMore();
        mAdapter.setOnItemChildClickListener(this);
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPresenter().getPaperList(mSubId, mEntrance, mPage, pageAll);
            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not trigger while the rows don't fill the screen. The request sent on
        // scroll reuses mPage, which getData has already advanced.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public View setFootView() {
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        return footView;
    }


    @Override
    public void getData(@NotNull ArrayList<PagerBean> list) {
        // Only an empty first page clears the list and installs the empty view. An empty later
        // page appends nothing and falls through to loadMoreEnd below.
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
        // A short page is treated as the last one. With pageAll 20, a page of 20 rows calls
        // loadMoreComplete and allows page 2 on scroll, while a page of 7 rows calls loadMoreEnd
        // and stops paging.
        if (list.size() < pageAll) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mPage++;
        LogUtil.i("数据是" + list.size());
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        mPage = 1;
        pageAll = 20;
        // The request is sent after a 1000 ms delay, and finishRefresh runs as soon as the request
        // is issued rather than when getData receives the rows.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getPaperList(mSubId, mEntrance, mPage, pageAll);
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void getError(@NotNull Throwable e) {
        // mPage is not advanced on failure, so a retry from the load-more footer asks for the same
        // page again. Errors outside a load-more leave the view unchanged.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }


    /**
     * EventBus handler that reloads from page 1 at once, with no delay; getData then replaces the
     * rows.
     */
    @Subscribe
    public void getEvent(SatRefreshEvent event) {
        mPage = 1;
        pageAll = 20;
        getPresenter().getPaperList(mSubId, mEntrance, mPage, pageAll);
    }


    @Override
    public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
        if (view.getId() == R.id.ll_out) {
            int patternType = 1;
            // position indexes the adapter's data list to pick the paper id. patternType is fixed
            // at 1, and the subject id is sent under the key subJectId.
            int pagerId = mAdapter.getData().get(position).getId();
            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", patternType);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("pagerId", pagerId);
            intent.putExtra("subJectId", mSubId);
            startActivity(intent);
        }
    }
}
