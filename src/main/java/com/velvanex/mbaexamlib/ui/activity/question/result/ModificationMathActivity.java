/*
 * Shows the graded result of a submitted exercise and lets the user change scores and open
 * follow-up screens. initView reads the intent extras and rebuilds the question groups into a
 * display list, and the presenter turns that list into tree nodes. initData puts those nodes into
 * a RecyclerView between a presenter-built header and footer, and wires the adapter's score and
 * item callbacks. The entrance code from the intent decides the button text and which extras go to
 * SyntheticalQuestionActivity. A score change goes through the presenter, and onSucceed then
 * updates the shared mSubmitData counts and refreshes the header.
 */
package com.velvanex.mbaexamlib.ui.activity.question.result;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.ModificationAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.helper.CommSubjectId;
import com.velvanex.mbaexamlib.mvp.interfaces.ModificationView;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;
import com.velvanex.mbaexamlib.mvp.presenter.ModificationPrensent;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 批改结果
 */
public class ModificationMathActivity extends BaseActivity<ModificationPrensent> implements ModificationView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.ll_continue)
    LinearLayout mLlContinue;
    @BindView(R.id.tv_test_again)
    TextView mTvTestAgain;

    /**
     * Wrong-answer subset built by the presenter when the error button is tapped; goToAnalysis
     * sends it as the "data" extra.
     */
    private SynthesizeBean mErrSynthesizeBean;
    private View mHeadView;
    /**
     * Built in initView and consumed in initData, so initView has to run first.
     */
    private List<BaseNode> mBaseNodes;
    private ModificationAdapter mAdapter;
    private SynthesizeBean mData;
    private SubmitBean mSubmitData;
    /**
     * Scratch list refilled by each setData call; it only holds the flattened items of the most
     * recent group.
     */
    private List<QuestionsItemsBean> dataOut;
    /**
     * Display copy of the question groups that ResetData fills; it is separate from mQuestions,
     * which keeps the original nesting.
     */
    private List<QuestionsBean> data;
    private List<QuestionsBean> mQuestions;
    private int mEntrance;
    private int mKnowId;
    private int mSubJectId;
    private int mPagerId;
    private int mUserTime;
    /**
     * Last score sent by setSocre, kept so onSucceed can show it in the header.
     */
    private int setSocre;
    /**
     * Flat list of every item across all groups, rebuilt on each tap that goAllToAnalysisVp
     * handles; indexes into it become the "locationVp" extra.
     */
    public ArrayList<QuestionsItemsBean> mDataList;
    private int mPagerType;

    /**
     * Puts only data, submitData and userTime into the intent, so knowId, subJectId, entrance and
     * pagerId read as -1 unless the caller adds them.
     */
    public static Intent newInState(Context context, SynthesizeBean mSynthesize, SubmitBean mSubmitBean, int userTime) {
        Intent intent = new Intent(context, ModificationMathActivity.class);
        intent.putExtra("data", mSynthesize);
        intent.putExtra("submitData", mSubmitBean);
        intent.putExtra("userTime", userTime);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_corrects_the_results;
    }

    @Override
    protected ModificationPrensent initPresenter() {
        return new ModificationPrensent(this, this);

    }

    @Override
    protected void initView() {
        mKnowId = getIntent().getIntExtra("knowId", -1);
        mSubJectId = getIntent().getIntExtra("subJectId", -1);
        mData = (SynthesizeBean) getIntent().getSerializableExtra("data");
        mSubmitData = (SubmitBean) getIntent().getSerializableExtra("submitData");
        mUserTime = getIntent().getIntExtra("userTime", -1);
        mEntrance = getIntent().getIntExtra("entrance", -1);
        mPagerId = getIntent().getIntExtra("pagerId", -1);
        data = new ArrayList<>();
        // mQuestions and mSubJectId must be set before ResetData, which reads both.
        mQuestions = mData.getQuestions();
        ResetData();
        mBaseNodes = getPresenter().setDataMath(data);
        mTitleBar.setTitle("批改结果");//标题
        mTitleBar.setLeftIcon(R.drawable.ic_close);

        // Entrance 1 or 4 shows the test-again text and 3, 7 or 8 the continue text; any other
        // code keeps the text from the layout.
        if (mEntrance == 1 || mEntrance == 4) {
            mTvTestAgain.setText(getResources().getString(R.string.test_again));
        } else if (mEntrance == 3 || mEntrance == 7||mEntrance==8) {
            mTvTestAgain.setText(getResources().getString(R.string.continue_question));
        }


    }


    @Override
    protected void initData() {
        mAdapter = new ModificationAdapter();
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        // The header view comes from the presenter and is attached before the data, so it sits
        // above the first node.
        mHeadView = getPresenter().getHeadView();
        mAdapter.addHeaderView(mHeadView);
        mAdapter.setNewData(mBaseNodes);
        mAdapter.addFooterView(getPresenter().setFootView());
        // Fills the header twice: first with counts from the submission, then with paper data.
        getPresenter().setHeadViewData(mSubmitData);
        SynthesizeBean.pagerData paper = mData.getPaper();
        getPresenter().setHeadView(paper);
        mAdapter.getOnclickItem(new ModificationAdapter.OnclickItem() {
            @Override
            public void onclickItem(int score, int position) {
                setSocre(score, position);
            }
        });
        // The callback's second argument reaches goAllToAnalysisVp as the question type, not as a
        // position.
        mAdapter.getVpPositionOnclickItem(new ModificationAdapter.VpPositionOnclickItem() {


            @Override
            public void onclickItem(int id, int postion) {
                LogUtil.i("onclickItem:你点击了我");

                goAllToAnalysisVp(id, postion);
            }
        });
    }

    @OnClick({R.id.ll_error, R.id.ll_continue, R.id.ll_all})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_error:
                // A null result and an empty question list both count as having no wrong answers
                // and only show a toast.
                mErrSynthesizeBean = getPresenter().setErrorEnglishQuestion(mData);
                if (mErrSynthesizeBean != null) {
                    if (mErrSynthesizeBean.getQuestions().size() > 0) {
                        goToAnalysis();
                    } else {
                        ToastUtils.show(getResources().getString(R.string.no_error));

                    }
                } else {
                    ToastUtils.show(getResources().getString(R.string.no_error));

                }

                break;
            case R.id.ll_all:
                goAllToAnalysis();
                break;
            case R.id.ll_continue:

                goToExercise();

                break;

            default:

        }

    }

    /**
     * 练习
     */

    private void goToExercise() {
        Intent intent;
        // Entrance 1 or 2 passes the paper id and 3 or 100 passes the knowledge id. For any other
        // code nothing starts, but the screen still finishes.
        if (mEntrance == 1 || mEntrance == 2) {
            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 1);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("subJectId", mSubJectId);
            intent.putExtra("pagerId", mPagerId);
            startActivity(intent);
        } else if (
                mEntrance == 3 || mEntrance == 100) {

            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 1);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("knowId", mKnowId);
            intent.putExtra("subJectId", mSubJectId);
            startActivity(intent);

        }

        finish();

    }

    /**
     * 查看全部列表无默认进入
     */
    private void goAllToAnalysis() {
        Intent intent;
        // Only entrance 3 adds knowId and subJectId here, while gotoVp also adds them for entrance
        // 100.
        if (mEntrance == 3) {
            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 2);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("knowId", mKnowId);
            intent.putExtra("subJectId", mSubJectId);
            intent.putExtra("data", mData);
            startActivity(intent);
        } else {

            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 2);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("data", mData);
            startActivity(intent);
        }

    }


    /**
     * 查看全部列表默认进入
     */
    private void goAllToAnalysisVp(int Id, int pageType) {
        // Flattens the items of every group, in order. With groups holding 2 and 3 items, the list
        // has 5 entries and the first item of the second group is index 2.
        mDataList = new ArrayList<>();
        if (mQuestions == null)
            return;
        for (int i = 0; i < mQuestions.size(); i++) {
            mDataList.addAll(mQuestions.get(i).getQuestions());

        }

        // For these question types the id belongs to a sub-question, so the search goes one level
        // deeper. If the id matches the second sub-question of the third item, gotoVp(2, 1) runs.
        if (pageType == 6 || pageType == 7 || pageType == 8 || pageType == 29 || pageType == 30||pageType==31 ) {
            for (int i1 = 0; i1 < mDataList.size(); i1++) {
                if (mDataList.get(i1).getQuestions() != null) {

                    List<QuestionsItemsBean.questionsData> questions = mDataList.get(i1).getQuestions();

                    for (int i2 = 0; i2 < questions.size(); i2++) {

                        if (questions.get(i2) != null) {

                            if (questions.get(i2).getId() == Id) {
                                LogUtil.i("小题Vp:" + i2 + "小题Id:" + Id);

                                // The loop keeps going after a match, so each item or sub-question
                                // with the same id starts its own activity.
                                gotoVp(i1, i2);

                            }

                        }
                    }
                }

            }


        } else {

            for (int i = 0; i < mDataList.size(); i++) {
                QuestionsItemsBean questionsItemsBean = mDataList.get(i);
                LogUtil.i("循环Id:" + questionsItemsBean.getId());

                if (questionsItemsBean.getId() == Id) {

                    // Top-level matches always open at sub-question 0.
                    gotoVp(i, 0);
                }
            }
        }

    }

    /**
     * Opens the analysis screen at a given item index and sub-question index. Entrance 3 or 100
     * also passes the knowledge and subject ids.
     */
    public void gotoVp(int vpPositiion, int small) {
        Intent intent;
        if (mEntrance == 3 || mEntrance == 100) {

            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 2);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("knowId", mKnowId);
            intent.putExtra("subJectId", mSubJectId);
            intent.putExtra("data", mData);
            intent.putExtra("locationVp", vpPositiion);
            intent.putExtra("locationSmallVp", small);
            startActivity(intent);
        } else {


            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 2);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("data", mData);
            intent.putExtra("locationVp", vpPositiion);
            intent.putExtra("locationSmallVp", small);
            startActivity(intent);

        }
    }

    /**
     * 查看错题解析
     */
    private void goToAnalysis() {
        Intent intent;
        if (mEntrance == 3) {

            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 2);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("knowId", mKnowId);
            intent.putExtra("subJectId", mSubJectId);
            intent.putExtra("data", mErrSynthesizeBean);
            startActivity(intent);

        } else {

            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 2);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("data", mErrSynthesizeBean);
            startActivity(intent);

        }


    }


    /**
     * Paper id sent with the grade request. It is set on each call from mData's paper, or 0 when
     * there is none, and is separate from mPagerId, which comes from the intent.
     */
    private int pagerId = 0;

    public void setSocre(int score, int position) {

        setSocre = score;
        if (mData.getPaper() != null) {
            pagerId = mData.getPaper().getId();
        } else {
            pagerId = 0;
        }
        // getRecordId returns a String here, and Integer.valueOf throws if it is not a whole
        // number.
        getPresenter().quesGrade(Integer.valueOf(mSubmitData.getRecordId()), mEntrance, pagerId, position, score);
    }

    @Override
    public void onSucceed(int isAdd) {
        ToastUtils.show("分数修改成功");
        int totalCorrectCount = Integer.valueOf(mSubmitData.getTotalCorrectCount());
        int totalErrorCount = Integer.valueOf(mSubmitData.getTotalErrorCount());
        if (isAdd == 1) {

            mSubmitData.setTotalCorrectCount((totalCorrectCount + 1) + "");
            mSubmitData.setTotalErrorCount((totalErrorCount - 1) + "");


        }
        getPresenter().setHeadViewData(mSubmitData);
        getPresenter().setSorceHead(setSocre);
    }

    @Override
    public void getError(Throwable throwable) {

    }

    /**
     * 重置题目
     */
    public void ResetData() {
        // Groups whose rule is null are skipped entirely and never reach data. Each kept group's
        // rule is tagged with the subject id before the type check.
        for (int i = 0; i < mQuestions.size(); i++) {
            QuestionsBean questionsBean = new QuestionsBean();
            QuestionsBean questionsBean_ = mQuestions.get(i);
            if (questionsBean_.getRule() != null) {
                QuestionsBean.ruleData rule = questionsBean_.getRule();
                int ids = rule.getId();
                rule.setmSub(mSubJectId);
                LogUtil.i("批改:" + ids);
                // Types accepted by CommSubjectId.questionType are flattened to one entry per
                // sub-question. Other groups are copied with their items unchanged.
                if (CommSubjectId.questionType(ids)) {
                    setData(mQuestions, i, questionsBean);
                } else {
                    questionsBean.setRule(questionsBean_.getRule());
                    questionsBean.setQuestions(questionsBean_.getQuestions());
                    data.add(questionsBean);
                }
            }
        }

    }

    /**
     * Builds one flat item per sub-question, carrying the parent item's question type. Items
     * holding 3 and 2 sub-questions give 5 entries. A null group or a null item list returns
     * early, so that group is left out of data.
     */
    private void setData(List<QuestionsBean> mQuestions, int parentPosition, QuestionsBean questionsBean) {

        QuestionsBean questionsBean_ = mQuestions.get(parentPosition);
        if (questionsBean_ == null)
            return;
        if (questionsBean_.getQuestions() == null)
            return;
        List<QuestionsItemsBean> questions = questionsBean_.getQuestions();
        List<QuestionsItemsBean> listAll = new ArrayList<>();
        dataOut = new ArrayList<>();
        for (int j = 0; j < questions.size(); j++) {
            if (questions.get(j).getQuestions() != null) {
                List<QuestionsItemsBean.questionsData> questions1 = questions.get(j).getQuestions();
                for (int k = 0; k < questions1.size(); k++) {


                    QuestionsItemsBean questionsItemsBean_ = new QuestionsItemsBean();

                    questionsItemsBean_.setTopicIndex(questions1.get(k).getTopicIndex());
                    questionsItemsBean_.setId(questions1.get(k).getId());
                    questionsItemsBean_.setOnclick(questions1.get(k).isOnclick());
                    questionsItemsBean_.setiSQuery(questions1.get(k).isiSQuery());
                    questionsItemsBean_.setIsRight(questions1.get(k).isIsright());
                    questionsItemsBean_.setIsRightNumber(questions1.get(k).getIsRightNumber());
                    questionsItemsBean_.setQuestType(questions.get(j).getQuestType());
                    LogUtil.i("点击事件:" + questions1.get(k).isOnclick() + "是否是对的" + questions1.get(k).isIsright());
                    dataOut.add(questionsItemsBean_);
                }
            }
        }

        questionsBean.setRule(questionsBean_.getRule());
        // Copies dataOut into a new list, so the next setData call can reset dataOut without
        // affecting this group.
        listAll.addAll(dataOut);
        questionsBean.setQuestions(listAll);
        data.add(questionsBean);
    }
}
