/*
 * Runs the search screen: a typed query goes to the presenter, and results come back through
 * getSearchData to fill the RecyclerView. Search history is kept in mList, loaded once from the
 * presenter, trimmed to ten entries on each new search, and shown as tags. Clicked results are
 * kept in mListTwo and passed back to the presenter. The keyboard, text watcher and click handlers
 * switch which panels are visible. initView must run first, because it creates the adapter, the
 * header's count view and the listeners that the callbacks rely on.
 */
package com.velvanex.mbaexamlib.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeSearchResultAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.interfaces.GlobalSearchView;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchHistoryBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchOnclickBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchQuestionHBean;
import com.velvanex.mbaexamlib.mvp.presenter.SearchPresent;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.ReplaceUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresent> implements GlobalSearchView, EditText.OnEditorActionListener, TextWatcher, OnItemClickListener {

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_delete_data)
    LinearLayout mLlDeleteData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_search_second)
    LinearLayout mLlSearchSecond;
    @BindView(R.id.ll_course_search)
    LinearLayout mLlCourseSearch;
    @BindView(R.id.tfl_history)
    TagFlowLayout mTflHistory;
    @BindView(R.id.ll_search_history)
    LinearLayout mLlSearchHistory;
    private HomeSearchResultAdapter mAdapter;
    /**
     * In-memory copy of the search history. It is filled only by the first non-empty load and kept
     * at ten entries or fewer by onEditorAction.
     */
    private List<SearchHistoryBean> mList = new ArrayList<>();
    /**
     * Clicked results. Each click appends one entry with no check for duplicates, and the whole
     * list is handed to the presenter.
     */
    private List<SearchOnclickBean> mListTwo = new ArrayList<>();
    /**
     * 搜索历史是否已加入mList
     */
    private boolean isShow;
    /**
     * Set by getHeadView and written by getSearchData, so it stays null until the header has been
     * inflated.
     */
    private TextView tvHeadNumber;

    /**
     * Only builds the explicit Intent; the caller has to start it.
     */
    public static Intent newInstate(Context mView) {
        return new Intent(mView, SearchActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresent initPresenter() {
        return new SearchPresent(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setViewHeight(ll_top);
        mAdapter = new HomeSearchResultAdapter(R.layout.adapter_search_result);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        // The header view is inflated here, which also sets tvHeadNumber before any search result
        // can arrive.
        mAdapter.setHeaderView(getHeadView());
        mAdapter.setOnItemClickListener(this);

        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.addTextChangedListener(this);
        // Both requests answer asynchronously through loadHistorySucceed and onclickItemHistory.
        getPresenter().getSearchHistory();
        getPresenter().getOnclickSearchHistory();

        setKeyboard();

    }

    /**
     * 获取搜索数据
     */
    @Override
    public void getSearchData(ArrayList<SearchQuestionHBean> mData) {
        if (mData.size() > 0) {
            // Shows the result count in the header, for example 7 results gives "为您找到7个相关结果".
            tvHeadNumber.setText("为您找到" + mData.size() + "个相关结果");
            String search = mEtSearch.getText().toString().trim();
            for (int i = 0; i < mData.size(); i++) {
                SearchQuestionHBean bean = mData.get(i);
                String content = bean.getQuestion();
                String replaceNew = ReplaceUtils.replaceData(content);
                // Every occurrence of the trimmed query is wrapped in color tags. For example, the
                // query "rate" turns "interest rate" into "interest [color=#3D6BE9]rate[/color]".
                // The beans themselves are changed, so later clicks copy the tagged text.
                replaceNew = replaceNew.replace(search, "[color=#3D6BE9]" + search + "[/color]");
                LogUtil.i("replaceNew:" + replaceNew);
                bean.setQuestion(replaceNew);
            }
            mAdapter.setNewData(mData);
            mRcy.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
            Utils.hideKeyboard(mEtSearch);
        } else {
            // With no results, the adapter keeps its old data; only its visibility changes.
            mRcy.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载搜索历史
     */
    @Override
    public void loadHistorySucceed(List<SearchHistoryBean> data) {

        if (data != null && data.size() > 0) {
            // Built again on every load, so the tags always show the latest list passed in.
            TagAdapter adapter = new TagAdapter<SearchHistoryBean>(data) {

                @Override
                public View getView(FlowLayout parent, int position, SearchHistoryBean bean) {
                    // Inflated against mTflHistory so that the layout params apply, without
                    // attaching, because TagFlowLayout adds the view itself.
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.activity_search_layout_tv, mTflHistory, false);
                    tv.setText(bean.getContent());
                    return tv;
                }
            };

            mTflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Reads from the data captured by this load. The listener is replaced on each
                    // load, so positions match the tags on screen.
                    String name = data.get(position).getContent();
                    if (!TextUtils.isEmpty(name)) {
                        mEtSearch.setText(name);
                        Utils.hideKeyboard(mEtSearch);
                        getPresenter().getGlobalSearch(name);
                    }
                    // Returning false leaves the click unconsumed by this handler.
                    return false;
                }

            });

            // Only the first load fills mList. Later reloads after updateHistory must not append
            // the same entries again.
            if (!isShow) {
                mList.addAll(data);
            }
            isShow = true;
            mTflHistory.setAdapter(adapter);
            mTflHistory.setVisibility(View.VISIBLE);
        } else {
            // Also set on an empty load, so entries loaded later are not merged into mList.
            isShow = true;
            mTflHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 点击过的搜索结果历史
     */
    @Override
    public void onclickItemHistory(List<SearchOnclickBean> data) {
        // Appends rather than replaces, so each call adds its entries to whatever was already
        // there.
        mListTwo.addAll(data);

    }

    /**
     * Failures leave the screen unchanged.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

//            用户点击搜索按钮执行的动作
            String content = mEtSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                Utils.hideKeyboard(mEtSearch);
                //保存历史
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setContent(content);
                // With 10 or more entries the first (oldest) one is dropped and the new one is
                // appended at the end, so the size stays the same. Below that the new one is
                // appended at the end. For example, 10 entries stay 10 and 4 become 5.
                if (mList.size() > 9) {
                    mList.remove(0);
                    mList.add(mList.size(), bean);
                } else {
                    mList.add(mList.size(), bean);
                }
                // The reload through getSearchHistory comes after this. Because isShow is already
                // true, the reloaded data only redraws the tags and is not added to mList again.
                getPresenter().updateHistory(mList);

                //获取全局搜索数据
                getPresenter().getGlobalSearch(content);
                getPresenter().getSearchHistory();
            }
            // The search action is consumed even when the text is empty; any other action falls
            // through to the default handling.
            return true;
        }
        return false;
    }

    @OnClick({R.id.ll_finish, R.id.ll_delete_data, R.id.ll_delete_history})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.ll_delete_data:
                // Clearing the text also fires onTextChanged, which brings the history panel back.
                mEtSearch.setText("");
                mLlDeleteData.setVisibility(View.GONE);
                mRcy.setVisibility(View.GONE);
                Utils.hideKeyboard(mEtSearch);
                break;
            case R.id.ll_delete_history:
                // The history is cleared in memory first. The presenter then receives the empty
                // list, and the reload hides the tag view through the empty branch of
                // loadHistorySucceed.
                mList.clear();
                ToastUtils.show("删除成功");
                getPresenter().updateHistory(mList);
                getPresenter().getSearchHistory();
                break;
        }
    }

    private void setKeyboard() {
        // The Handler uses the looper of the calling thread, so the input request runs after
        // initView has returned, 300 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {//延时弹出软键盘
            @Override
            public void run() {
                Utils.showInput(mEtSearch, SearchActivity.this);
            }
        }, 300);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.i("onTextChanged" + count + "CharSequence:" + s);
        // Non-empty text shows the course-search panel and the clear button. Empty text restores
        // the history panel and hides the no-data message.
        if (!TextUtils.isEmpty(s)) {
            mLlSearchSecond.setVisibility(View.GONE);
            mLlCourseSearch.setVisibility(View.VISIBLE);
            mLlDeleteData.setVisibility(View.VISIBLE);
        } else {
            mTvNoData.setVisibility(View.GONE);
            mLlSearchSecond.setVisibility(View.VISIBLE);
            mLlCourseSearch.setVisibility(View.GONE);
            mLlDeleteData.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public View getHeadView() {
        // Inflated with no parent; the adapter attaches it as the list header.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_head, null);
        tvHeadNumber = inflate.findViewById(R.id.tv_head_number);
        return inflate;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current list, which holds the beans already tagged by
        // getSearchData.
        ArrayList<SearchQuestionHBean> data = (ArrayList<SearchQuestionHBean>) adapter.getData();
        SearchQuestionHBean bean = data.get(position);

        int quesId = bean.getQuesId();

        SearchOnclickBean beanTwo = new SearchOnclickBean();
        beanTwo.setQuesId(bean.getQuesId());
        // Null question or source fields are left unset on the copy.
        if (bean.getQuestion() != null) {
            beanTwo.setQuestion(bean.getQuestion());
        }
        if (bean.getSource() != null) {
            beanTwo.setSource(bean.getSource());
        }
        mListTwo.add(mListTwo.size(), beanTwo);
        getPresenter().updateOnclickHistory(mListTwo);
        Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
        intent.putExtra("patternType", 2);
        intent.putExtra("entrance",101);
        // Only the clicked question's id is passed, as a string.
        intent.putExtra("questionIds", String.valueOf(quesId));
        startActivity(intent);

    }
}
