/*
 * Lists the questions the user opened from search results and reopens one on tap. initView sets up
 * a vertical list with a spacer header, prepares an empty-state view and asks the presenter for
 * the history. The result arrives in onclickItemHistory, which either fills the adapter or shows
 * the empty view. onItemClick takes the tapped entry's question id and opens
 * SyntheticalQuestionActivity with it, while the other GlobalSearchView callbacks do nothing on
 * this screen.
 */
package com.velvanex.mbaexamlib.ui.activity.question.history;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeOnclickResultAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.interfaces.GlobalSearchView;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchHistoryBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchOnclickBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchQuestionHBean;
import com.velvanex.mbaexamlib.mvp.presenter.SearchPresent;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜题历史
 */
public class SearchListHistoryActivity extends BaseActivity<SearchPresent> implements GlobalSearchView, OnItemClickListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;//顶头标题
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private HomeOnclickResultAdapter mAdapter;
    /**
     * Inflated once in initView and reused whenever the history has nothing to show.
     */
    private View notDataView;

    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, SearchListHistoryActivity.class);
        return intent;
    }

    @Override
    protected SearchPresent initPresenter() {
        return new SearchPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchlist_history;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("搜题历史");
        mAdapter = new HomeOnclickResultAdapter(R.layout.adapter_search_result);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The spacer header is set before any data arrives, so it stays above the entries.
        mAdapter.setHeaderView(getHeadView());
        // Inflated against the list's parent for layout params but not attached, because the
        // adapter places it when it is set as the empty view.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView tv_no_data = notDataView.findViewById(R.id.tv_no_data);
        tv_no_data.setText("暂无搜索历史");
        getPresenter().getOnclickSearchHistory();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadHistorySucceed(List<SearchHistoryBean> mHistoryBeans) {

    }

    @Override
    public void onclickItemHistory(List<SearchOnclickBean> mData) {
        // Null and empty results both show the empty view, and only a non-empty list replaces the
        // adapter's contents.
        if (mData == null) {
            mAdapter.setEmptyView(notDataView);
            return;
        }
        if (mData.size() > 0) {
            mAdapter.setNewData(mData);
        } else {
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void getSearchData(ArrayList<SearchQuestionHBean> mData) {

    }

    /**
     * Failures are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int quesId;
        quesId = ((ArrayList<SearchOnclickBean>)adapter.getData()).get(position).getQuesId();
        Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
        intent.putExtra("patternType", 2); //搜题历史习题的类型传2
        intent.putExtra("entrance", 101);
        // The single tapped id is sent as a string under "questionIds", together with the pattern
        // type and entrance values.
        intent.putExtra("questionIds", String.valueOf(quesId));
        startActivity(intent);
    }

    /**
     * Inflated with no parent and used only as the list header, giving a spacer above the first
     * entry.
     */
    public View getHeadView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        return view;
    }
}
