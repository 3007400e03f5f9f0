/*
 * Shows the study report for one subject: today's and total question counts, accuracy, two
 * seven-column bar charts, and two lists of knowledge points. initView reads the subject id from
 * the "subId" argument, sets up both lists and, when logged in, asks ReportSecondPresent for the
 * report. The report comes back through the view callback getData, which fills the lists, texts
 * and charts. Pull-to-refresh sends the same request after a one-second delay. Tapping an item in
 * either list opens SyntheticalQuestionActivity for that knowledge point, or the login screen when
 * logged out.
 */
package com.velvanex.mbaexamlib.ui.fragment.report;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeSpecialPracticeEnglishAdapter;
import com.velvanex.mbaexamlib.adapter.HomeSpecialPracticeEnglishSecondAdapter;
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
 * 英语的二级目录
 */

public class ReportSecondEnglishFragment extends BaseFragmentLazy<ReportSecondPresent> implements ReportSecondView, OnRefreshListener {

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
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSr;
    @BindView(R.id.chart_view_accuracy)
    ChartView mChartViewAccuracy;
    /**
     * Subject id used in every report request and passed to the question screen.
     */
    private int mSubId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reportsecond;
    }

    /**
     * Holds the knowledge points from getKnowList.
     */
    private HomeSpecialPracticeEnglishAdapter mAdapter;
    /**
     * 待巩固题目
     */
    private HomeSpecialPracticeEnglishSecondAdapter mTwoAdapter;


    @Override
    protected void initData() {


    }

    @Override
    protected ReportSecondPresent initPresenter() {
        return new ReportSecondPresent(getActivity(), this);
    }

    @Override
    protected void initView() {

        // Requires arguments to be set, as ReportFragment does; the default 1 only applies when
        // the Bundle lacks the "subId" key.
        mSubId = getArguments().getInt("subId", 1);

        mAdapter = new HomeSpecialPracticeEnglishAdapter(R.layout.fragment_question_english_adapter, 2);
        // The list does not scroll by itself, so scroll gestures go to its parent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcy.setLayoutManager(linearLayoutManager);
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<KnowledgeBean> data = (ArrayList<KnowledgeBean>) adapter.getData();
                int id = data.get(position).getId();


                // Login is checked at tap time because it may have changed since the list was
                // loaded.
                if (SpUtils.isLogin(getContext())) {
                    Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                    intent.putExtra("patternType", 1);
                    intent.putExtra("entrance", 3);
                    intent.putExtra("knowId", id);
                    // The subject id goes out under "subJectId", a different key from the "subId"
                    // this fragment reads.
                    intent.putExtra("subJectId", mSubId);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }


            }
        });
        mRcy.setFocusableInTouchMode(false);


        mTwoAdapter = new HomeSpecialPracticeEnglishSecondAdapter(R.layout.fragment_question_english_adapter);
        // Same non-scrolling setup as the first list.
        LinearLayoutManager linearLayoutManagerTwo = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcyTwo.setLayoutManager(linearLayoutManagerTwo);
        mRcyTwo.setAdapter(mTwoAdapter);
        mTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ArrayList<KnowledgeBean> data = (ArrayList<KnowledgeBean>) adapter.getData();
                int id = data.get(position).getId();
                if (SpUtils.isLogin(getContext())) {
                    Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                    intent.putExtra("patternType", 1);
                    intent.putExtra("entrance", 3);
                    intent.putExtra("knowId", id);
                    intent.putExtra("subJectId", mSubId);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }


            }
        });
        mRcyTwo.setFocusableInTouchMode(false);

        // While logged out nothing is requested and the views stay empty; pull-to-refresh still
        // requests without this check.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().detail(mSubId);
        }

        mSr.setOnRefreshListener(this);
        // Only pull-down refresh is offered; loading more is turned off.
        mSr.setEnableLoadMore(false);


    }


    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(StudyReportBean bean) {
        // A null report changes nothing on screen.
        if (bean == null) {
            return;
        }
        // A null list keeps what the adapter already shows instead of clearing it.
        if (bean.getKnowList() != null) {
            List<KnowledgeBean> knowList = bean.getKnowList();
            mAdapter.setNewData(knowList);
        }
        if (bean.getKnowRemainList() != null) {
            List<KnowledgeBean> knowRemainList = bean.getKnowRemainList();
            mTwoAdapter.setNewData(knowRemainList);

        }
        // Each count is followed by the unit text from R.string.way.
        tvAnswerNumber.setText(bean.getTodayQuesCount() + getContext().getResources().getString(R.string.way));
        tvExerciseQuestion.setText(bean.getQuesCountTotal() + getContext().getResources().getString(R.string.way));
        tvAccuracy.setText(bean.getQuesAccuracy() + "%");

        // Maximum reported for the last seven days of question time, handed to the time chart.
        int ques_time_recent7_max = bean.getQues_time_recent7_max();
        //正确率的最高
        int ques_accuracy_recent7_max = bean.getQues_accuracy_recent7_max();

        List<StudyReportBean.quesTimeList> ques_time_list = bean.getQues_time_list();
        if (ques_time_list != null) {
            List<Integer> integers = new ArrayList<>();
            List<String> dateTime = new ArrayList<>();
            List<StudyReportBean.quesTimeList> list = bean.getQues_time_list();
            for (int i = 0; i < list.size(); i++) {
                StudyReportBean.quesTimeList value = list.get(i);
                int quesTime = value.getQuesTime();
                String dateTimes = value.getStudyDay();
                // Each index i equals the list's current size, so this appends and keeps values
                // and days aligned: value i belongs to day i.
                integers.add(i, quesTime);
                dateTime.add(i, dateTimes);
            }
            LogUtil.i("maxTime:" + ques_time_recent7_max + "integers:" + integers.size());
            // Both lists are passed in the report's order; e.g. three entries give three values
            // and three day labels.
            mChartView.setColumnInfo(integers, dateTime, 7, ques_time_recent7_max, 0);
        }

        if (bean.getQuesAccuracyList() != null) {

            List<Integer> integers = new ArrayList<>();
            List<String> dateTime = new ArrayList<>();
            List<StudyReportBean.quesAccuracyList> list = bean.getQuesAccuracyList();
            for (int i = 0; i < list.size(); i++) {
                StudyReportBean.quesAccuracyList value = list.get(i);
                // Accuracy values for the second chart, collected the same way as the time values
                // above.
                int quesTime = value.getAccuracy();
                String dateTimes = value.getStudyDay();
                integers.add(i, quesTime);
                dateTime.add(i, dateTimes);
            }
            LogUtil.i("maxTime:" + ques_time_recent7_max + "integers:" + integers.size());

            // Built like the time chart but fed the accuracy values and the accuracy maximum.
            mChartViewAccuracy.setColumnInfo(integers, dateTime, 7, ques_accuracy_recent7_max, 1);


        }


    }


    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // The request is posted to run after 1000 ms, and the refresh indicator closes as soon as
        // it is sent, not when the report arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {

                getPresenter().detail(mSubId);
                refreshLayout.finishRefresh();

            }
        }, 1000);
    }
}
