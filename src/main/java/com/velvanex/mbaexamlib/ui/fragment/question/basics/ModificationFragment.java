/*
 * Shows the result of a finished basic English evaluation from locally cached data, and lets the
 * user regrade answers, review analyses or retake the test. initView reads the subject and user
 * ids and loads the cached submit summary and paper JSON. It flattens the paper's question groups
 * into data and has the presenter turn them into list nodes. initData then builds the list with
 * header and footers, but only when a cached paper exists. Adapter callbacks route a score choice
 * to setSocre and its grading result to onSucceed, which updates the correct and wrong totals. A
 * question tap goes to goAllToAnalysisVp, which finds the question's position and opens the
 * question activity in analysis mode.
 */
package com.velvanex.mbaexamlib.ui.fragment.question.basics;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.ModificationAdapter;
import com.velvanex.mbaexamlib.base.BaseFragment;
import com.velvanex.mbaexamlib.mvp.interfaces.ModificationView;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;
import com.velvanex.mbaexamlib.mvp.presenter.ModificationPrensent;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ModificationFragment extends BaseFragment<ModificationPrensent> implements ModificationView {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.tv_exercise_time)
    TextView mTvExerciseTime;
    @BindView(R.id.cl_placeholder)
    ConstraintLayout mClPlaceholder;
    private List<BaseNode> mBaseNodes;
    private ModificationAdapter mAdapter;
    private View mHeadView;
    private  int mSubId;
    /**
     * Entrance code, sent both as the entrance extra to the question activity and in the grading
     * request.
     */
    private int mEntrance = 4;
    private String mSubMit;
    private SubmitBean mSubmitData;
    private String mPager;
    private SynthesizeBean mData;
    /**
     * mQuestions holds the paper's question groups as parsed. data is the flattened copy that
     * ResetData builds for display, while the position lookups in goAllToAnalysisVp use
     * mQuestions.
     */
    private List<QuestionsBean> mQuestions;
    private List<QuestionsBean> data;
    private List<QuestionsItemsBean> dataOut ;
    /**
     * Sent as the paper id in grading requests. Nothing in this class changes it from 0.
     */
    private int pagerId = 0;
    /**
     * Score from the last setSocre call, passed to the header once grading succeeds.
     */
    private int mScore;
    private boolean mGoToMain;
    public ArrayList<QuestionsItemsBean> mDataList;

    @Override
    protected ModificationPrensent initPresenter() {
        return new ModificationPrensent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modification;
    }

    @Override
    protected void initView() {
        // getArguments() is used without a null check, so arguments must have been set on the
        // fragment. A missing subId becomes -1 and gets no exercise-time text.
        mSubId = getArguments().getInt("subId", -1);
        mGoToMain = getArguments().getBoolean("goToMain", false);
        if (mSubId == 1) {
            mTvExerciseTime.setText("共13题,预计耗时35分钟");
        } else if (mSubId == 4) {
            mTvExerciseTime.setText("共10题,预计耗时27分钟");
        }else if (mSubId == 4) {
            mTvExerciseTime.setText("共21题,预计耗时20分钟");
        }
        //获取缓存统计
        int userId = SpUtils.getUserId(getContext());
        // Cache keys join a fixed prefix, the subject id and the user id with no separator. For
        // example, subject 1 and user 25 give basic_appraisal_english_submit125, so each user and
        // subject has its own cached result.
        mSubMit = ACache.get(getContext()).getAsString("basic_appraisal_english_submit" + mSubId + userId);
        mPager = ACache.get(getContext()).getAsString("basic_appraisal_english_paper" + mSubId + userId);
        if (null != mSubMit) {
            mSubmitData = GsonUtil.fromJson(mSubMit, SubmitBean.class);
        }
        // Without a cached paper, only the placeholder is shown and nothing else is prepared, and
        // initData then skips building the list.
        if (null != mPager) {
            mData = GsonUtil.fromJson(mPager, SynthesizeBean.class);
            data = new ArrayList<>();
            mQuestions = mData.getQuestions();
            // data must exist before ResetData runs, because ResetData appends to it. The
            // presenter then turns the flattened groups into list nodes.
            ResetData();
            mBaseNodes = getPresenter().setDataMath(data);
            mClPlaceholder.setVisibility(View.GONE);
        } else {
            mClPlaceholder.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        // Relies on mBaseNodes, mData and mSubmitData prepared by initView, so it only does work
        // when a paper was cached.
        if (mPager != null) {
            mAdapter = new ModificationAdapter();
            mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mRcy.setAdapter(mAdapter);
            mHeadView = getPresenter().getHeadView();
            mAdapter.addHeaderView(mHeadView);
            mAdapter.setNewData(mBaseNodes);
            // Footers go at indexes 1 and 2, which places the review footer above the one built by
            // setFootView.
            mAdapter.addFooterView(getPresenter().getExamReview(), 1);
            mAdapter.addFooterView(getPresenter().setFootView(), 2);
            getPresenter().setHeadViewData(mSubmitData);
            SynthesizeBean.pagerData pager = mData.getPaper();
            getPresenter().setHeadView(pager);
            // Score choices in the list go to setSocre. Taps on a question go to goAllToAnalysisVp
            // with that question's id and type.
            mAdapter.getOnclickItem(new ModificationAdapter.OnclickItem() {
                @Override
                public void onclickItem(int id, int questionType) {
                    setSocre(id, questionType);
                }
            });
            mAdapter.getVpPositionOnclickItem(new ModificationAdapter.VpPositionOnclickItem() {
                @Override
                public void onclickItem(int id, int questionType) {
                    LogUtil.i("id:" + id + "questionType:" + questionType);
                    goAllToAnalysisVp(id, questionType);
                }
            });
        }
    }

    @Override
    public void getError(Throwable e) {
    }


    @OnClick({R.id.ll_evaluating, R.id.ll_all, R.id.ll_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_evaluating:
            case R.id.ll_continue:
                gotoExercise(mSubId);
                break;
            case R.id.ll_all:
                goAllToAnalysis();
                break;
        }
    }

    /**
     * 重新进入评测界面
     */
    private void gotoExercise(int subjectId) {
        LogUtil.i("再测一次:"+mGoToMain);
        // Only a logged-in user can retake the test. Otherwise the login screen opens and no test
        // is started.
        if (SpUtils.isLogin(getContext())) {
            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 1);
            //评测入口
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("subJectId", subjectId);
            intent.putExtra("goToMain", mGoToMain);
            startActivity(intent);
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }

    /**
     * 查看所有解析
     */
    private void goAllToAnalysis() {
        Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
        //模式（全部分析）
        intent.putExtra("patternType", 2);
        //评测入口
        intent.putExtra("entrance", mEntrance);
        intent.putExtra("subJectId", mSubId);
        intent.putExtra("data", mData);
        startActivity(intent);
    }

    /**
     * 采集分数
     *
     * @param id
     * @param questionType
     */
    public void setSocre(int id, int questionType) {
        mScore = id;
        // The record id is stored as a string and parsed here, so a non-numeric value throws
        // NumberFormatException. The id argument serves as the score and is also kept in mScore
        // for onSucceed.
        getPresenter().quesGrade(Integer.valueOf(mSubmitData.getRecordId()), mEntrance, pagerId, questionType, id);
    }

    @Override
    public void onSucceed(int result) {
        ToastUtils.show("分数修改成功");
        //统计正确错误数
        int trueInt = Integer.valueOf(mSubmitData.getTotalCorrectCount());
        int falseInt = Integer.valueOf(mSubmitData.getTotalErrorCount());
        // Result 1 moves one answer from wrong to right, so 7 correct and 6 wrong become 8 and 5.
        // Any other result leaves the totals unchanged, but the header is still refreshed.
        if (result==1){
            mSubmitData.setTotalCorrectCount(""+(trueInt+1));
            mSubmitData.setTotalErrorCount(""+(falseInt-1));
        }
        getPresenter().setHeadViewData(mSubmitData);
        getPresenter().setSorceHead(mScore);
    }
    /**
     * Walks the groups in order and appends one entry to data for each group that has a rule,
     * leaving out groups with a null rule. For the rule ids listed below, setData flattens the
     * nested sub-questions. Any other group is copied into a new QuestionsBean that shares the
     * same rule and question list.
     */
    public void ResetData() {
        for (int i = 0; i < mQuestions.size(); i++) {
            QuestionsBean item = new QuestionsBean();
            QuestionsBean questionsBean = mQuestions.get(i);
            if (questionsBean.getRule() != null) {
                int typeId = questionsBean.getRule().getId();
                // 这些题型的小题拆开展示
                switch (typeId) {
                    case 6:
                        setData(mQuestions, i, item);
                        break;
                    case 7:
                        setData(mQuestions, i, item);
                        break;
                    case 8:
                        setData(mQuestions, i, item);
                        break;
                    case 29:
                        setData(mQuestions, i, item);
                        break;
                    case 30:
                        setData(mQuestions, i, item);
                        break;
                    case 31:
                        setData(mQuestions, i, item);
                        break;
                    default:        //默认处理方式
                        item.setRule(questionsBean.getRule());
                        item.setQuestions(questionsBean.getQuestions());
                        data.add(item);
                        break;
                }
            }
        }
    }

    /**
     * Flattens the group at index id: every sub-question of every item becomes its own
     * QuestionsItemsBean. Each one carries its topic index, id, flags and the parent item's
     * question type. A group with two items of three sub-questions each yields six entries, and
     * items without sub-questions add none.
     */
    private void setData(List<QuestionsBean>questionList, int id, QuestionsBean item) {
        if (item == null) {
            return;
        }
        if (questionList == null) {
            return;
        }
        QuestionsBean questionsBean = questionList.get(id);
        List<QuestionsItemsBean> ques = questionsBean.getQuestions();
        List<QuestionsItemsBean> itemsBeans = new ArrayList<>();
        dataOut = new ArrayList<>();
        for (int i = 0; i < ques.size(); i++) {
            if (ques.get(i).getQuestions()!=null){
                List<QuestionsItemsBean.questionsData> subQuestions = ques.get(i).getQuestions();
                for (int j = 0; j < subQuestions.size(); j++) {
                    QuestionsItemsBean itemData = new QuestionsItemsBean();
                    itemData.setTopicIndex(subQuestions.get(j).getTopicIndex());
                    itemData.setId(subQuestions.get(j).getId());
                    itemData.setOnclick(subQuestions.get(j).isOnclick());
                    itemData.setiSQuery(subQuestions.get(j).isiSQuery());
                    itemData.setIsRight(subQuestions.get(j).isIsright());
                    itemData.setIsRightNumber(subQuestions.get(j).getIsRightNumber());
                    itemData.setQuestType(ques.get(i).getQuestType());
                    LogUtil.i("点击事件:"+subQuestions.get(j).isOnclick()+"是否是对的"+subQuestions.get(j).isIsright());
                    dataOut.add(itemData);
                }
            }
        }
        // The rule is copied even when no sub-questions were found, so the group still appears
        // with an empty list.
        item.setRule(questionsBean.getRule());
        itemsBeans.addAll(dataOut);
        item.setQuestions(itemsBeans);
        data.add(item);
    }

    /**
     * 跳转到查看所有
     * @param id
     */
    private void goAllToAnalysisVp(int id,int questionType) {
        LogUtil.i("questionType:"+questionType+"id:"+id);
        // Built from mQuestions rather than data, so positions match the unflattened paper. With
        // groups of 2 and 3 items, index 3 is the second item of the second group.
        mDataList = new ArrayList<>();

        if (mQuestions==null){
            return;
        }
        for (int i = 0; i < mQuestions.size(); i++) {
            mDataList.addAll(mQuestions.get(i).getQuestions());
        }
        // For the split rule ids, the id belongs to a sub-question, so the search looks inside
        // each item and passes both positions. A match at sub-question 1 of item 3 calls gotoVp(3,
        // 1).
        if (questionType == 6 | questionType == 7 | questionType == 8 | questionType == 29 | questionType == 30 | questionType == 31){
            for (int i = 0; i <mDataList.size() ; i++) {
                if (mDataList.get(i).getQuestions()!=null){
                    List<QuestionsItemsBean.questionsData> questions = mDataList.get(i).getQuestions();
                    for (int j = 0; j <questions.size() ; j++) {
                        if (questions.get(j)!=null){
                            if (questions.get(j).getId() == id){
                                LogUtil.i("小题Vp:" + j +"小题Id:"+ id );
                                gotoVp(i,j);
                            }
                        }

                    }
                }

            }

        }else {
            // Other types are matched on the item id itself and open at sub-position 0. When no id
            // matches, nothing is opened.
            for (int i = 0; i < mDataList.size(); i++) {
                QuestionsItemsBean questionsItemsBean = mDataList.get(i);

                LogUtil.i("循环Id:"+questionsItemsBean.getId());
                if (questionsItemsBean.getId() == id) {
                    gotoVp(i, 0);
                }
            }
        }


    }

    /**
     * Opens the question activity in analysis mode with the whole paper, plus the item and
     * sub-question positions to start at.
     */
    private void gotoVp(int locationVp,int locationSmallVp) {
        Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
        //模式（全部分析）
        intent.putExtra("patternType", 2);
        //评测入口
        intent.putExtra("entrance", mEntrance);
        intent.putExtra("data", mData);
        intent.putExtra("locationVp", locationVp);
        intent.putExtra("locationSmallVp", locationSmallVp);
        startActivity(intent);
    }

}
