/*
 * Shows the same paged, pull-to-refresh GoodsBean list as GroupFragment, with identical type-based
 * presenter calls and page handling, but a tap opens the item's material as a PDF. onItemClick
 * sets mName, mFileName and mPdfFileName from the item; getNewMaterialDir reads mPdfFileName to
 * find a cached copy, which is opened at once if present. Otherwise the pdf cache folder is
 * deleted and the presenter downloads the file, and getUrlFile later opens the PDF screen with the
 * mName left by the most recent tap.
 */
package com.velvanex.mbaexamlib.ui.fragment.group;

import android.text.TextUtils;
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
import com.velvanex.mbaexamlib.adapter.AdapterGroupTwo;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.interfaces.GroupView;
import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.velvanex.mbaexamlib.mvp.presenter.GroupPresent;
import com.velvanex.mbaexamlib.ui.activity.pdf.PdfActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.ReplaceUtils;
import com.velvanex.mbaexamlib.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class GroupTwoFragment extends BaseFragmentLazy<GroupPresent> implements GroupView, OnRefreshListener, OnItemClickListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;

    private AdapterGroupTwo mAdapter;
    /**
     * Next page number to request; reset to 1 on refresh and incremented by every getData.
     */
    private int mPage=1;
    /**
     * Page size for requests and the short-page threshold that ends paging in getData.
     */
    private int pageAll=20;
    private View notDataView;

    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group;
    }

    @Override
    protected void initView() {

        // Type 0 loads goods and any other value loads material; a missing arguments bundle would
        // throw.
        mType = getArguments().getInt("type",0);

        mAdapter = new AdapterGroupTwo(R.layout.adapter_group_view);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mRcy.setAdapter(mAdapter);

        //顶部底部空白
        View view =  LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_10dp, null);
        mAdapter.setHeaderView(view);

        mSrl.setOnRefreshListener(this);
        // Paging comes only from the adapter's load-more module, not from the refresh layout.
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
        // Marks only an in-progress load-more as failed; refresh errors leave the list as it is.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getData(ArrayList<GoodsBean> response, int index) {
        // With pageAll 20, an empty page 1 shows notDataView, a full page keeps load-more open,
        // and a short later page is appended before loadMoreEnd.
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

        mPage++;
    }

    /**
     * PDF screen heading and the URL-derived base name, both set in onItemClick and kept between
     * taps.
     */
    private String mName,mFileName;
    @Override
    public void getUrlFile(File response, String title) {
        // mName is still null when no tapped item has had a team, so a default heading is used.
        if(mName==null){
            mName="Pdf";
        }
        startActivity(PdfActivity.newInstate(getContext(), mName,title));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        pageAll=20;
        // Page 1 is requested after a 500 ms delay, and the refresh indicator is closed right
        // after the request is sent.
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
        // Auto load-more triggers only once the list is long enough to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Full PDF file name that getNewMaterialDir appends to the cache path, so it must be set
     * before that method is called.
     */
    private String mPdfFileName="";
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean item = (GoodsBean) adapter.getData().get(position);
        String materialUrl = item.getMaterialUrl();
        // An item without a team leaves the heading from an earlier tap in place.
        if(item.getTeam()!=null){
            mName= item.getTeam().getTitle();
        }
        // Whatever getFileName returns gets ".pdf" appended, e.g. "notes" becomes "notes.pdf".
        mFileName = ReplaceUtils.getFileName(materialUrl);
        mPdfFileName = mFileName+".pdf";
        // With a null or empty URL nothing is opened or downloaded, though the name fields are
        // still updated.
        if (!TextUtils.isEmpty(materialUrl)) {
            //已下载过则直接打开
            if (fileIsExists(getNewMaterialDir())){
                if(mName==null){
                    mName="Pdf";
                }
                startActivity(PdfActivity.newInstate(getContext(), mName,mPdfFileName));
                return;
            }
            // Deletes the pdf folder under the external cache before starting a new download.
            Utils.deleteDirectory(getContext().getExternalCacheDir() + File.separator + "/pdf");

            //下载文件
            getPresenter().dowLoad(materialUrl,mPdfFileName);
        }
    }

    /**
     * Returns true only when the path exists; any exception while checking counts as absent.
     */
    public boolean fileIsExists(String path){
        try{
            File f=new File(path);
            if(f.exists()){
                return true;
            }
        }catch (Exception e) {
            return false;
        }
        return false;
    }

    public String getNewMaterialDir(){
        LogUtil.i("getExternalCacheDir:"+getContext().getExternalCacheDir()+" File.separator:"+File.separator);
        // Worked example: cache dir "/c" and mPdfFileName "a.pdf" give "/c" + "/" +
        // "/mbaPdfSucceed/" + "a.pdf".
        return getContext().getExternalCacheDir() + File.separator + "/mbaPdfSucceed/" + mPdfFileName;
    }
}
