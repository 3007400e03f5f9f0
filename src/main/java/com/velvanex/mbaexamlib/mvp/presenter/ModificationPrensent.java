/*
 * Presents a graded paper's result. It inflates a score header, a teacher-review list and a blank
 * footer, fills them from a SubmitBean, and reshapes question groups into adapter nodes. Header
 * views and the degrees-per-point ratio live in fields, so getHeadView must run before
 * setHeadViewData, setHeadView or setSorceHead, and getExamReview must run before setHeadViewData
 * reaches a comment list. quesGrade posts one manual grade and reports the result through the
 * view, and setSorceHead then shifts the shown score by a given amount. setErrorEnglishQuestion
 * builds a copy of the paper that keeps only groups holding wrongly answered questions.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.TeacherAdapter;
import com.velvanex.mbaexamlib.mvp.interfaces.ModificationView;
import com.velvanex.mbaexamlib.mvp.modle.correct.CorrectGroupBean;
import com.velvanex.mbaexamlib.mvp.modle.correct.CorrectItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.my.LastRecordBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.study.StudyActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.ResultScheduleView;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 批改结果
 */
public class ModificationPrensent extends MvpPresenter<ModificationView> {
    /**
     * Network module built in the constructor; quesGrade sends its request through it.
     */
    private SatModule module;
    /**
     * Header text views bound by getHeadView; they stay null until it runs.
     */
    private TextView mTvScore, mTvTotal, mTvUseTime, mTvQuestionNumber, mTvAnswerRight, mTvAnswerWrong, mTvAnswerEmpty;
    private float mGetProportion; //每1分对应的进度角度
    /**
     * Running score the header shows: set by setHeadViewData, then raised or lowered by each
     * setSorceHead call.
     */
    private float allUserScore = 0; //分数更改时候比对
    private ResultScheduleView mRvGb; //进度条页面
    /**
     * Scratch fields overwritten by setDataMath on every loop pass; after the call only the
     * returned list matters.
     */
    private CorrectItemsBean mCorrectItemsBean;//内层实体类
    private TeacherAdapter mTeacherAdapter;
    private CorrectGroupBean mCorrectGroupBean;//外层实体类
    private List<BaseNode> correctItemsBeans; //内层
    private List<BaseNode> questionsBeans;//外层
    /**
     * Bound by getHeadView and written by setHeadView.
     */
    private TextView newCorretTitle;//当前批改套卷
    /**
     * Scratch state for setErrorEnglishQuestion; errrorQuestions is one list object that is reused
     * and cleared at the start of every call.
     */
    private List<QuestionsItemsBean> mErrorQuestionsData;//错题
    private QuestionsBean mErrorItemQuestion;//错题分组
    private SynthesizeBean mErrorsData;//错题数据
    private List<QuestionsBean> errrorQuestions = new ArrayList<>();

    public ModificationPrensent(Activity context, ModificationView view) {
        super(context, view);
        this.module = new SatModule(context);
    }


    /**
     * 直接批改
     *
     * @param record_id   当前批改记录id
     * @param paper_type  试卷类型
     * @param paper_id    套卷id
     * @param question_id 当前题目
     * @param score       分数
     */
    public void quesGrade(int record_id, int paper_type, int paper_id, int question_id, int score) {
        // The loading indicator is switched off for this request.
        ProgressObserver<HttpResponse<LastRecordBean>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<LastRecordBean>>() {
            @Override
            public void onSuccess(HttpResponse<LastRecordBean> response) {
                LogUtil.i("我成功了"+response.getStatus());
                // Status 1 is the success case, and the view gets only the isRight flag of the
                // returned record; any other status goes with the server message to LoginOutUtils.
                if (response.getStatus()==1){
                    LastRecordBean datas = response.getData();
                    getView().onSucceed(datas.getIsRight());
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                }
            }
        });
        // Request or parsing failures are only toasted; the view is not told.
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }

        });
        // The five values are sent as named fields; how they are encoded is left to the module.
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("record_id",record_id);
        httpRequestMap.put("paper_type",paper_type);
        httpRequestMap.put("paper_id",paper_id);
        httpRequestMap.put("question_id",question_id);
        httpRequestMap.put("score",score);
        // addSubscription starts the request with this observer receiving the result.
        addSubscription(module.quesGrade(getContext(), httpRequestMap), observer);
    }

    /**
     * 设置头部试图
     */
    public View getHeadView() {
        // Inflating with a null parent means the root's XML layout params are not applied until
        // the caller attaches the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_corrects_the_results_head, null);
        // Each lookup is kept in a field so the later setters can write to the header without
        // holding the view.
        newCorretTitle = view.findViewById(R.id.tv_new_correct);
        mRvGb = view.findViewById(R.id.rv_gb);
        mTvScore = view.findViewById(R.id.tv_score);   //分数
        mTvTotal = view.findViewById(R.id.tv_total);   //满分
        mTvUseTime = view.findViewById(R.id.tv_use_time);   //做题时间
        mTvQuestionNumber = view.findViewById(R.id.tv_question_number);  //答题总量
        mTvAnswerRight = view.findViewById(R.id.tv_answer_right); //答对
        mTvAnswerWrong = view.findViewById(R.id.tv_answer_wrong); //错误
        mTvAnswerEmpty = view.findViewById(R.id.tv_answer_empty); //漏选
        return view;
    }

    /**
     * 试卷点评视图
     */
    public View getExamReview() {
        // The adapter created here is stored so setHeadViewData can hand it the teacher comments.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_exam_review, null);
        RecyclerView mTeacherRcy = view.findViewById(R.id.mTeacherRcy);
        LinearLayout ll_layout_review = view.findViewById(R.id.ll_review);
        mTeacherRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mTeacherAdapter = new TeacherAdapter(R.layout.adapter_teacher);
        mTeacherRcy.setAdapter(mTeacherAdapter);
        // Tapping the section opens StudyActivity with argument 2 for a logged-in user, otherwise
        // the login screen.
        ll_layout_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtils.isLogin(getContext())){
                    getContext().startActivity(StudyActivity.newInstate(getContext(),2));
                }else {
                    getContext().startActivity(LoginActivity.newInState(getContext()));
                }
            }
        });
        return view;
    }

    /**
     * 设置分数赋值
     *
     * @param mSubmitBean
     */
    public void setHeadViewData(SubmitBean mSubmitBean) {
        // A null bean leaves the header untouched.
        if (mSubmitBean != null) {
            // Both scores arrive as strings parsed with Float.valueOf, which throws
            // NumberFormatException on text that is not a number.
            float allScoreLevel = Float.valueOf(mSubmitBean.getTotalScore());
            float allUserScoreLevel = Float.valueOf(mSubmitBean.getScore());
            // Degrees per point, so the full score fills the circle: a total of 150 gives 2.4, and
            // a score of 90 gives (int)(90 × 2.4) = 216 degrees, with the cast dropping any
            // fraction.
            mGetProportion = 360.0f / allScoreLevel;
            int angel = (int) ((float) (allUserScoreLevel * mGetProportion));
            LogUtil.i("角度:" + angel);
            mRvGb.setAnim(angel);
            // Seeds the running score that setSorceHead adds to.
            allUserScore = Float.valueOf(mSubmitBean.getScore());
            //得分
            mTvScore.setText(mSubmitBean.getScore() + "");
            //满分
            mTvTotal.setText("满分" + allScoreLevel + "分");
            //用时
            mTvUseTime.setText("答题时间: " + Utils.getTimeMinuteFormat(mSubmitBean.getUserTime()));
            //答题总数
            mTvQuestionNumber.setText("答题总量: " + mSubmitBean.getTotalQuestionCount());
            //用户答对的数量
            if (!TextUtils.isEmpty(mSubmitBean.getTotalCorrectCount())) {
                // Each count is written only when its string is non-empty, so an empty value keeps
                // whatever text the layout or an earlier call left.
                mTvAnswerRight.setText(mSubmitBean.getTotalCorrectCount());
            }
            //用户答错的数量
            if (!TextUtils.isEmpty(mSubmitBean.getTotalErrorCount())) {
                mTvAnswerWrong.setText(mSubmitBean.getTotalErrorCount());
            }
            //用户漏选的数量
            if (!TextUtils.isEmpty(mSubmitBean.getTotal_miss_count())) {
                mTvAnswerEmpty.setText(mSubmitBean.getTotal_miss_count());
            }
            // Comments reach the adapter only when both the comment record and its list exist;
            // otherwise the previous list stays.
            if(mSubmitBean.getRecordComment()!=null){
                SubmitBean.recordComment recordComment= mSubmitBean.getRecordComment();
                if (recordComment.getComment()!=null){
                    List<SubmitBean.comment> comment_arrs = recordComment.getComment();
                    mTeacherAdapter.setNewData(comment_arrs);
                }
            }
        }

    }


    /**
     * 设置头部标题
     *
     * @param newPaper
     */
    public void setHeadView(SynthesizeBean.pagerData newPaper) {
        // A null paper keeps the current title.
        if (newPaper != null) {
            newCorretTitle.setText("当前批改:" + newPaper.getPaperName());
        }
    }

    /**
     * 数学英语批改数据标准化
     */
    public List<BaseNode> setDataMath(List<QuestionsBean> judgeList) {
        // 把数据添加到内层
        questionsBeans = new ArrayList<>();
        // Each QuestionsBean becomes one group node whose child list holds a single items node
        // carrying the same rule, the whole question list and the index i; three beans in give
        // three group nodes out, in input order, in a list rebuilt on every call.
        for (int i = 0; i < judgeList.size(); i++) {
            correctItemsBeans = new ArrayList<>();
            mCorrectItemsBean = new CorrectItemsBean();
            mCorrectGroupBean = new CorrectGroupBean(correctItemsBeans);
            mCorrectItemsBean.setPostion(i);
            QuestionsBean mCheckBean = judgeList.get(i);
            mCorrectGroupBean.setRule(mCheckBean.getRule());
            mCorrectItemsBean.setRule(mCheckBean.getRule());
            List<QuestionsItemsBean> judges = mCheckBean.getQuestions();
            mCorrectItemsBean.setQuestions(judges);
            correctItemsBeans.add(mCorrectItemsBean);
            questionsBeans.add(mCorrectGroupBean);
        }
        return questionsBeans;
    }

    /**
     * 修改分数添加分数
     *
     * @param userScore
     */
    public void setSorceHead(int userScore) {
        // userScore is a change, not a new total: with a running score of 90 and a total of 150,
        // passing 5 gives 95, an angle of (int)(95 × 2.4) = 228, and the text "95.0" because the
        // float is printed; a negative value lowers the score.
        LogUtil.i("修改之后的分数:" + userScore);
        allUserScore += (float) userScore;
        LogUtil.i("增加的分数" + allUserScore);
        // The ratio comes from setHeadViewData; before that call it is 0, so the angle stays 0.
        int angel = (int) ((float) (allUserScore * mGetProportion));
        mRvGb.setAnim(angel);
        //得分
        mTvScore.setText(allUserScore + "");
    }

    /**
     * 数学英语错题批改数据处理
     */
    public SynthesizeBean setErrorEnglishQuestion(SynthesizeBean item) {
        // The result carries the source paper info and only those groups with at least one wrong
        // answer, in original order; groups with none are dropped.
        mErrorsData = new SynthesizeBean();
        mErrorsData.setPaper(item.getPaper());
        // Both lists are emptied before rebuilding; errrorQuestions is the same object on every
        // call and becomes the question list of the result.
        if (mErrorQuestionsData != null) {
            mErrorQuestionsData.clear();
        }
        if (errrorQuestions != null) {
            errrorQuestions.clear();
        }
        List<QuestionsBean> allQuesionsBeans = item.getQuestions();
        // Each group gets a fresh QuestionsBean and a fresh list for its wrong items.
        for (int i = 0; i < allQuesionsBeans.size(); i++) {
            QuestionsBean mQuesionsAllData = allQuesionsBeans.get(i);
            mErrorItemQuestion = new QuestionsBean();
            QuestionsBean.ruleData mSubjectItemBean = mQuesionsAllData.getRule();
            mErrorQuestionsData = new ArrayList<>();
            //带小题的题型
            if (mSubjectItemBean.getId() == 6 || mSubjectItemBean.getId() == 7 || mSubjectItemBean.getId() == 8
                    || mSubjectItemBean.getId() == 29 || mSubjectItemBean.getId() == 30 || mSubjectItemBean.getId() == 31) {
                // For the rule ids listed above each item holds sub-questions; the item counts as
                // wrong once any sub-question has getIsRightNumber() == 0, and break stops at the
                // first, so an item is added at most once.
                List<QuestionsItemsBean> mQuestionsList = mQuesionsAllData.getQuestions();
                for (int j = 0; j < mQuestionsList.size(); j++) {
                    QuestionsItemsBean mQuestionsBean = mQuestionsList.get(j);
                    List<QuestionsItemsBean.questionsData> mZiQuestionList = mQuestionsBean.getQuestions();
                    for (int q = 0; q < mZiQuestionList.size(); q++) {
                        QuestionsItemsBean.questionsData mZiQuestionData = mZiQuestionList.get(q);
                        if (mZiQuestionData.getIsRightNumber() == 0) {//其中一小题错误即加入错题集合
                            mErrorQuestionsData.add(mQuestionsBean);
                            break;
                        }
                    }
                }
                // A group is kept only when it collected at least one wrong item, and it carries
                // its rule along with it.
                if (mErrorQuestionsData != null && mErrorQuestionsData.size() > 0) {
                    //添加问题
                    mErrorItemQuestion.setQuestions(mErrorQuestionsData);
                    //添加父布局
                    mErrorItemQuestion.setRule(mQuesionsAllData.getRule());
                    errrorQuestions.add(mErrorItemQuestion);
                }
            } else {//普通题型
                // For every other rule id each item is checked directly and each one with
                // getIsRightNumber() == 0 is kept; items valued 1, 0, 0 keep the second and third.
                // A group with null questions is skipped, and a null rule stays unset.
                if (mQuesionsAllData.getQuestions() != null) {
                    List<QuestionsItemsBean> mQuestionsList = mQuesionsAllData.getQuestions();
                    for (int j = 0; j < mQuestionsList.size(); j++) {
                        QuestionsItemsBean mQuestionsBean=mQuestionsList.get(j);
                        if(mQuestionsBean.getIsRightNumber()==0){
                            mErrorQuestionsData.add(mQuestionsBean);
                        }
                    }
                    if (mErrorQuestionsData != null && mErrorQuestionsData.size() > 0) {
                        //添加问题
                        mErrorItemQuestion.setQuestions(mErrorQuestionsData);
                        //添加父布局
                        if(mQuesionsAllData.getRule()!=null){
                            mErrorItemQuestion.setRule(mQuesionsAllData.getRule());
                        }
                        errrorQuestions.add(mErrorItemQuestion);
                    }
                }
            }
        }
        mErrorsData.setQuestions(errrorQuestions);
        return mErrorsData;
    }
    /**
     * 底部空白视图
     */
    public View setFootView() {
        // The footer is a plain inflated layout with nothing bound to it.
        View mFootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_50dp, null);
        return mFootView;
    }

}
