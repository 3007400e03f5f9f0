/*
 * Shows a study report for one subject: today's and total question counts, an accuracy figure, two
 * bar charts, and two lists of knowledge points, each with header and child rows. initView sets up
 * both lists so that every header or child tap goes through goToExercise. It then asks the
 * presenter for the report, but only for a logged-in user. The presenter answers through getData,
 * which fills the lists, texts and charts from a single StudyReportBean. Pull-to-refresh waits one
 * second, asks for the report again and closes the indicator. The subject id read from the
 * arguments is shared by the requests and the exercise launch.
 */
package com.velvanex.mbaexamlib.ui.fragment.report;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.SecondNodeProviderContent;
import com.velvanex.mbaexamlib.adapter.SectionAdapter;
import com.velvanex.mbaexamlib.adapter.SectionAdapterTwo;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.interfaces.ReportSecondView;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.mbaexamlib.mvp.modle.studyreport.StudyReportBean;
import com.velvanex.mbaexamlib.mvp.presenter.ReportSecondPresent;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.widget.barchart.ChartView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Serves both as the view the presenter reports back to and as the refresh listener for its own
 * pull-to-refresh layout.
 */
public class ReportSecondFragment  extends BaseFragmentLazy<ReportSecondPresent> implements ReportSecondView, OnRefreshListener {



    /**
     * The presenter gets the host activity and this fragment, so its results come back through
     * getData and getError.
     */
    @Override
    protected ReportSecondPresent initPresenter() {
        return new ReportSecondPresent(getActivity(), this);
    }
    /**
     * These views are assigned by ReportSecondFragment_ViewBinding from the layout ids and set
     * back to null when the binding is unbound.
     */
    @BindView(R.id.chart_view)
    ChartView mChartView;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.mRcyTwo)
    RecyclerView mRcyTwo;
    @BindView(R.id.tv_answer_number)
    TextView tvAnswerNumber;
    @BindView(R.id.tv_exercise_question)
    TextView tvExerciseQuestion;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.chart_view_accuracy)
    ChartView mChartViewAccuracy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout  mSr;

    /**
     * Rebuilt from the report's knowledge list on every getData call that carries one; it is the
     * list handed to mAdapter.
     */
    private List<BaseNode> mList;
    private SectionAdapter mAdapter;
    /**
     * Same role as mList, but for the remaining-knowledge list shown by mAdapterTwo.
     */
    private List<BaseNode> mTwoList;
    private SectionAdapterTwo mAdapterTwo;
    /**
     * Subject id from the fragment arguments; it is used for every report request and passed on to
     * the exercise screen.
     */
    private int mSubId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reportsecond;
    }

    @Override
    protected void initData() {
    }
    @Override
    protected void initView() {
        // The fragment must be created with arguments. If the "subId" key is absent, the subject
        // falls back to 1.
        mSubId = getArguments().getInt("subId", 1);
        mAdapter = new SectionAdapter(1);
        // With vertical scrolling turned off in the layout manager, the list does not scroll by
        // itself inside the page.
        LinearLayoutManager layoutManager= new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };

        mRcy.setLayoutManager(layoutManager);
        mRcy.setAdapter(mAdapter);
        // A header tap uses the knowledge point's own id, while a child tap uses the child item's
        // id. Both open the same exercise flow.
        mAdapter.setOnClickItemHead(new SectionAdapter.onClickItemHead() {
            @Override
            public void onClickItem(KnowledgeBean knowledgeBean) {
                int knowId = knowledgeBean.getId();
                goToExercise(knowId);

            }
        });
        mAdapter.setOnClickItem(new SecondNodeProviderContent.onClickItem() {
            @Override
            public void onClickItem(KnowledgeBean.childlist childlist) {
                int knowId = childlist.getId();
                goToExercise(knowId);
            }
        });
        // Keeps the list from taking focus in touch mode.
        mRcy.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManagerTwo= new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        // The second list is wired the same way as the first, including the scroll lock and both
        // tap handlers.
        mAdapterTwo = new SectionAdapterTwo(0);

        mRcyTwo.setLayoutManager(layoutManagerTwo);
        mRcyTwo.setAdapter(mAdapterTwo);
        mAdapterTwo.setOnClickItemHead(new SectionAdapterTwo.onClickItemHead() {
            @Override
            public void onClickItem(KnowledgeBean knowledgeBean) {
                int knowId = knowledgeBean.getId();
                goToExercise(knowId);
            }
        });
        mAdapterTwo.setOnClickItem(new SecondNodeProviderContent.onClickItem() {
            @Override
            public void onClickItem(KnowledgeBean.childlist childlist) {
                int knowId = childlist.getId();
                goToExercise(knowId);

            }
        });
        // Guests get no initial request, so the views keep their layout defaults until a refresh.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().detail(mSubId);
        }
        // Only pull-down refresh is offered, since load-more is switched off.
        mSr.setOnRefreshListener(this);
        mSr.setEnableLoadMore(false);


    }


    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(StudyReportBean studyReportBean) {
        // A null report leaves everything on screen as it was.
        if (studyReportBean == null) {
            return;
        }
        // Each list is replaced only when its source list is present. A null list leaves that
        // adapter showing its previous data.
        if (studyReportBean.getKnowList() != null) {
            mList = new ArrayList<>();
            mList.clear();
            List<KnowledgeBean> knowledgeBeans = studyReportBean.getKnowList();
            mList.addAll(knowledgeBeans);
            mAdapter.setNewData(mList);
        }
        if (studyReportBean.getKnowRemainList() != null) {
            mTwoList = new ArrayList<>();
            mTwoList.clear();
            List<KnowledgeBean> knowledgeBeans = studyReportBean.getKnowRemainList();
            mTwoList.addAll(knowledgeBeans);
            mAdapterTwo.setNewData(mTwoList);
        }
        // Both counts get the R.string.way text appended. Accuracy gets "%", so a value of 85
        // shows as "85%".
        tvAnswerNumber.setText(studyReportBean.getTodayQuesCount() + getContext().getResources().getString(R.string.way));
        tvExerciseQuestion.setText(studyReportBean.getQuesCountTotal() + getContext().getResources().getString(R.string.way));
        tvAccuracy.setText(studyReportBean.getQuesAccuracy() + "%");
        // The two maxima are read up front so that each chart block below can pass its own as the
        // chart's top value.
        int maxTime = studyReportBean.getQues_time_recent7_max();
        int maxAccuracy = studyReportBean.getQues_accuracy_recent7_max();
        // The loop builds two parallel lists, so index i in the values and in the day labels
        // refers to the same entry. For example, two entries give values [a, b] and labels [dayA,
        // dayB].
        if(studyReportBean.getQues_time_list() != null){
            List<Integer> integers = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            List<?> list = studyReportBean.getQues_time_list();
            for(int i = 0;i < list.size();i++){
                // Each element is cast to quesTimeList, so an element of any other type throws
                // ClassCastException.
                StudyReportBean.quesTimeList quesTimeList = (StudyReportBean.quesTimeList) list.get(i);
                int quesTime = quesTimeList.getQuesTime();
                String studyDay = quesTimeList.getStudyDay();
                integers.add(i,quesTime);
                strings.add(i,studyDay);
            }
            LogUtil.i("maxTime:" + maxTime + "integers:" + integers.size());
            mChartView.setColumnInfo(integers, strings, 7, maxTime, 0);
        }
        // Builds the same parallel value and label lists from the accuracy entries, then passes
        // maxAccuracy instead of maxTime.
        if(studyReportBean.getQuesAccuracyList() != null){
            List<Integer> integers = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            List<?> list = studyReportBean.getQuesAccuracyList();
            for(int a = 0;a < list.size();a++){
                StudyReportBean.quesAccuracyList quesAccuracyList = (StudyReportBean.quesAccuracyList) list.get(a);
                int accuracy = quesAccuracyList.getAccuracy();
                String studyDay = quesAccuracyList.getStudyDay();
                integers.add(a,accuracy);
                strings.add(a,studyDay);
            }
            LogUtil.i("maxTime:" + maxTime + "integers:" + integers.size());
            mChartViewAccuracy.setColumnInfo(integers, strings, 7, maxAccuracy,1);
        }
    }

    /**
     * For a logged-in user, opens the question screen with patternType 1, entrance 3, the tapped
     * knowledge id and the subject id. Otherwise it opens login without the knowledge id, so the
     * user has to tap again after logging in.
     */
    private void goToExercise(int knowId) {
        if (SpUtils.isLogin(getContext())) {

            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 1);
            intent.putExtra("entrance",3);
            intent.putExtra("knowId",knowId);
            intent.putExtra("subJectId",mSubId);
            startActivity(intent);
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }

    /**
     * Unlike initView, this path sends the request without checking login.
     */
    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // The request is posted 1000 ms later on the refresh layout's view. finishRefresh runs
        // right after the request is sent, not when getData receives the result.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().detail(mSubId);
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }
}
