/*
 * Lists either high-frequency wrong questions (type 2) or most-collected questions (any other
 * type) for one subject. initView builds a request map from the stored exam id, the subject and
 * the type. If the user is logged in it asks the presenter for the list; otherwise it opens the
 * login screen. Pull-to-refresh resends the same map. Results arrive in getRecommendQues, which
 * ends the refresh and either fills the list or shows an empty view. Tapping a row opens
 * SyntheticalQuestionActivity for a whole paper or a single question, depending on the row's type.
 */
package com.velvanex.mbaexamlib.ui.activity.question.errors_collect_more;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeBottomAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.interfaces.CollectErrorView;
import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.velvanex.mbaexamlib.mvp.presenter.CollectErrorPresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;

import java.util.ArrayList;

/**
 * 高频错题 / 收藏最多页面
 */
public class ErrorsCollectMoreActivity extends BaseActivity<CollectErrorPresent> implements
        OnRefreshListener, CollectErrorView, OnItemClickListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    /**
     * The keys "type" and "subjectId" are the ones initView reads back.
     */
    public static Intent newInstate(Context context,int type ,int subid){
        Intent intent = new Intent(context, ErrorsCollectMoreActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("subjectId",subid);
        return intent;
    }
    private HomeBottomAdapter mAdapter;
    private View notDataView;
    private int mType;
    private int mSubjectId;
    private HttpRequestMap requestMap;

    @Override
    protected void initView() {

        mType = getIntent().getIntExtra("type", -1);
        // The subject defaults to 1 and the type to -1. A missing type therefore gets the "收藏最多"
        // title and is sent as -1 in the request.
        mSubjectId = getIntent().getIntExtra("subjectId", 1);
        if (mType == 2) {
            mTitleBar.setTitle("高频错题");
        }else {
            mTitleBar.setTitle("收藏最多");
        }
        mAdapter = new HomeBottomAdapter(R.layout.adapter_comm_home, getContext(), mType);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mRcy.setAdapter(mAdapter);
        // The 15dp spacer inflated by setFootView is attached above the rows as a header.
        mAdapter.addHeaderView(setFootView());
        mSrl.setOnRefreshListener(this);
        // There is no paging; each refresh replaces the whole list.
        mSrl.setEnableLoadMore(false);
        // The empty view is inflated once, using the RecyclerView's parent for layout params
        // without attaching it. It is reused for every empty result.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView mTextView =  notDataView.findViewById(R.id.tv_no_data);
        mTextView.setText("暂无数据");
        // The map is built once and reused by onRefresh, so every refresh sends the same exam,
        // subject and type.
        int selectExaminationId = SpUtils.getSelectExaminationId();
        requestMap = new HttpRequestMap();
        requestMap.put("exam_type", selectExaminationId);
        requestMap.put("subject_id", mSubjectId);
        requestMap.put("type", mType);
        // When the user is not logged in, no request is made here and only the login screen opens.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().getRecommendQues(requestMap);
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_errors_collect_more;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected CollectErrorPresent initPresenter() {
        return new CollectErrorPresent(this, this);
    }

    public View setFootView() {
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        return footView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getPresenter().getRecommendQues(requestMap);
    }

    @Override
    public void getPageSubject(ArrayList<PageSubjectBean> list) {

    }

    @Override
    public void getData(ArrayList<CollectErrorBean> collectBeans) {

    }

    @Override
    public void getRecommendQues(ArrayList<RecommendHomeBean> homeBeans) {
        // The refresh indicator is stopped first, so it ends for null, empty and filled results
        // alike.
        mSrl.finishRefresh();
        if (homeBeans == null) {
            // For a null result the rows already shown are left as they are and the empty view is
            // set.
            mAdapter.setEmptyView(notDataView);
            return;
        }
        if (homeBeans.size() > 0) {
            mAdapter.setNewData(homeBeans);
        } else {
            // An empty list clears the rows and then shows the "暂无数据" view.
            mAdapter.setNewData(homeBeans);
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<RecommendHomeBean> homeBeans = (ArrayList<RecommendHomeBean>) adapter.getData();
        RecommendHomeBean recommendHomeBean = homeBeans.get(position);
        int type = recommendHomeBean.getType();
        // Login is checked again on every tap, because a stale session sends the user to login
        // instead of the question screen.
        boolean login = SpUtils.isLogin(getContext());
        if (login) {
            // Type 1 opens a paper: patternType 1, entrance taken from the row's paperType, plus
            // the paper and subject ids. Any other type opens the single question with patternType
            // 2 and entrance 101, and its id is passed as a string under "questionIds".
            if (type == 1) {
                int subjectId = recommendHomeBean.getSubjectId();
                int paperId = recommendHomeBean.getPaperId();
                int paperType = recommendHomeBean.getPaperType();
                Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                intent.putExtra("patternType", 1);
                intent.putExtra("entrance", paperType);
                intent.putExtra("pagerId", paperId);
                intent.putExtra("subJectId", subjectId);
                startActivity(intent);
            } else {
                int question_id = recommendHomeBean.getQuestionId();
                Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                intent.putExtra("patternType", 2);
                intent.putExtra("entrance", 101);
                intent.putExtra("questionIds",String.valueOf(question_id));
                startActivity(intent);
            }

        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }

    @Override
    public void getError(Throwable e) {
        // A failure only stops the refresh indicator; the current rows stay.
        mSrl.finishRefresh();
    }
}
