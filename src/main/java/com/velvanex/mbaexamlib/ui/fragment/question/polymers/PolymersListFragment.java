/*
 * Shows one unpaged list, fetched by the presenter's getUserSolution for the status given in the
 * fragment arguments. initView sets up the list and sends the first request, and each result
 * arrives in getData, which replaces the whole list. Pull-to-refresh repeats the same request
 * after a one-second delay, load-more is disabled, and failures are ignored.
 */
package com.velvanex.mbaexamlib.ui.fragment.question.polymers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.PolymersListAdapter;
import com.velvanex.mbaexamlib.base.BaseFragment;
import com.velvanex.mbaexamlib.mvp.interfaces.PolykeysView;
import com.velvanex.mbaexamlib.mvp.modle.polymers.PolymersListBean;
import com.velvanex.mbaexamlib.mvp.presenter.PolykeysPrensent;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PolymersListFragment extends BaseFragment<PolykeysPrensent> implements PolykeysView, OnRefreshListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;
    private PolymersListAdapter mAdapter;
    private int mStatus;
    private View notDataView;

    @Override
    protected PolykeysPrensent initPresenter() {
        return new PolykeysPrensent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise_history;
    }

    @Override
    protected void initView() {
        // Defaults to 1 when the key is absent. The bundle itself must exist, since getArguments()
        // is dereferenced directly.
        mStatus = getArguments().getInt("status", 1);
        mAdapter = new PolymersListAdapter(R.layout.adapter_search_result);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        // The spacer layout becomes the adapter's header, above the first row.
        mAdapter.setHeaderView(view);
        // The request is sent once here and initData adds no loading, so later fetches come only
        // from pull-to-refresh.
        getPresenter().getUserSolution(mStatus);
        //no data
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_no_data)).setText("暂无数据");
        mSrl.setOnRefreshListener(this);
        mSrl.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void succeed() {

    }

    @Override
    public void getData(@NotNull ArrayList<PolymersListBean> list) {
        // An empty result clears earlier rows and sets the empty view. The adapter shows that
        // view only while it holds no data.
        if (list.size() > 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.setNewData(list);
            mAdapter.setEmptyView(notDataView);

        }
    }

    /**
     * A failed request leaves the current rows and the empty view as they were.
     */
    @Override
    public void getError(@NotNull Throwable e) {

    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // There is no page state to reset, so the same status is requested again after 1000 ms,
        // and finishRefresh is called as soon as that request is issued.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getUserSolution(mStatus);
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }


}
