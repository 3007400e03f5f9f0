/*
 * Shows a paged, pull-to-refresh list of GoodsBean items and opens a mini-program page for a
 * tapped item. The "type" argument picks the presenter call for every request: 0 uses
 * getGoodsList, any other value uses getMyMaterial, always with the shared mPage and pageAll. The
 * first load, refresh and load-more all report back through getData, which replaces or appends
 * rows, ends paging on a short page and advances mPage. initData relies on the adapter that
 * initView creates, so initView has to run first.
 */
package com.velvanex.mbaexamlib.ui.fragment.group;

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
import com.velvanex.mbaexamlib.adapter.AdapterGroup;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.interfaces.GroupView;
import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.velvanex.mbaexamlib.mvp.presenter.GroupPresent;
import com.velvanex.mbaexamlib.ui.activity.pdf.PdfActivity;
import com.velvanex.mbaexamlib.utils.JumpApplet;

import java.io.File;
import java.util.ArrayList;

public class GroupFragment extends BaseFragmentLazy<GroupPresent> implements GroupView, OnRefreshListener, OnItemClickListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;

    private AdapterGroup mAdapter;
    /**
     * Next page number to request; refresh resets it to 1 and each getData call increments it.
     */
    private int mPage=1;
    /**
     * Page size sent to the presenter, and also the threshold getData uses to decide that the last
     * page has arrived.
     */
    private int pageAll=20;
    /**
     * Empty-state view, inflated once and attached only when page 1 comes back with no items.
     */
    private View notDataView;

    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group;
    }

    @Override
    protected void initView() {

        // Falls back to 0, the goods list, when the key is absent; a fragment created without an
        // arguments bundle would throw here.
        mType = getArguments().getInt("type",0);

        mAdapter = new AdapterGroup(R.layout.adapter_group_view);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mRcy.setAdapter(mAdapter);

        //顶部底部空白
        View view =  LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_10dp, null);
        mAdapter.setHeaderView(view);

        mSrl.setOnRefreshListener(this);
        // The refresh layout's own load-more stays off, so paging is driven only by the adapter's
        // load-more module set up in initLoadMore.
        mSrl.setEnableLoadMore(false);

        mAdapter.setOnItemClickListener(this);

        //暂无数据
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment,(ViewGroup) mRcy.getParent(),false);
        TextView tv_no_data = notDataView.findViewById(R.id.tv_no_data);
        tv_no_data.setText("暂无数据");
    }

    @Override
    protected void initData() {
       if(mType==0){
           getPresenter().getGoodsList(mType,mPage,pageAll);
       }else{
           getPresenter().getMyMaterial(mType,mPage,pageAll);
       }
       initLoadMore();
    }

    @Override
    protected GroupPresent initPresenter() {
        return new GroupPresent(getActivity(),this);
    }

    @Override
    public void getError(Throwable e) {
        // Only a load-more in progress is marked failed; a failed first page or refresh leaves the
        // list unchanged.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getData(ArrayList<GoodsBean> response, int index) {
        // Worked example with pageAll 20: an empty page 1 shows the empty view; 20 items on page 1
        // replace the list and keep paging open; 7 items on page 3 are appended and loadMoreEnd
        // stops further requests.
        if (response.size() <= 0 && mPage == 1) {
            mAdapter.setNewData(response);
            mAdapter.setEmptyView(notDataView);
        }else if(mPage == 1){
            mAdapter.setNewData(response);
        }else {
            mAdapter.addData(response);
        }

        if(response.size()<pageAll){
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }else{
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Advances after every response, including a short or empty one.
        mPage++;
    }

    @Override
    public void getUrlFile(File response, String title) {
        startActivity(PdfActivity.newInstate(getContext(), "测试",title));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging, then waits 500 ms before requesting page 1; finishRefresh runs as soon as
        // the request is issued, not when its data arrives.
        mPage = 1;
        pageAll=20;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mType==0){
                    getPresenter().getGoodsList(mType,mPage,pageAll);
                }else{
                    getPresenter().getMyMaterial(mType,mPage,pageAll);
                }
                refreshLayout.finishRefresh();
            }
        }, 500);
    }

    private void initLoadMore() {
        // Each trigger requests the current mPage, which getData has already advanced past the
        // last page received.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(mType==0){
                    getPresenter().getGoodsList(mType,mPage,pageAll);
                }else{
                    getPresenter().getMyMaterial(mType,mPage,pageAll);
                }
            }
        });

        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more fires automatically at the end of the list, but not while the first page is
        // too short to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row straight from the adapter's data list.
        GoodsBean item = (GoodsBean) adapter.getData().get(position);
        int pinkId = item.getPinkId();
        // Builds the page path with the item's group id and pink id as query parameters.
        String input="pages/appgroup/index?group_id="+item.getGroupId()+"&pink_id=" + pinkId;
        JumpApplet.jumpApplet(getContext(),"MINI_PROGRAM_ID_PLACEHOLDER",input);
    }
}
