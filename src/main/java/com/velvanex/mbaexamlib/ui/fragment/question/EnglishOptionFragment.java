/*
 * Shows one sub-question of an English multiple-choice group inside a question pager. It reads the
 * group from the static AllQuestionBean list by the "outPosition" argument and the sub-question by
 * "ItemPosition", then fills the stem, the option list and the analysis panel. initView must run
 * before initData, because initData reads mDataList and mQuestionOut, which initView sets. Option
 * taps go through onItemClick to initSelectType, which writes the choice back into the
 * sub-question object and posts an EnglishOptionFragmentEvent on EventBus. The grasp buttons send
 * a request through the presenter, whose publishSucceed callback stores the new grasp state on the
 * same sub-question.
 */
package com.velvanex.mbaexamlib.ui.fragment.question;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.OptionAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.helper.QuestionType;
import com.velvanex.mbaexamlib.mvp.event.EnglishOptionFragmentEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.EnglishOptionView;
import com.velvanex.mbaexamlib.mvp.modle.sat.AllQuestionBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.video.VideoBean;
import com.velvanex.mbaexamlib.mvp.presenter.EnglishOptionFragmentPresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.ui.activity.question.error.ErrorActivity;
import com.velvanex.mbaexamlib.ui.activity.video.VideoPlayActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.ReplaceUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife from layout_answer_question_new; the fragment also serves as the
 * option list's click listener and as the presenter's view callback.
 */
public class EnglishOptionFragment extends BaseFragmentLazy<EnglishOptionFragmentPresent> implements OnItemClickListener, EnglishOptionView {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.correct_answer)
    TextView mCorrectAnswer;
    @BindView(R.id.tv_answer_time)
    TextView mTvAnswerTime;
    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;
    @BindView(R.id.tv_analysis)
    FlexibleRichTextView tv_analysis;
    @BindView(R.id.iv_query)
    ImageView mIvQuery;
    @BindView(R.id.iv_get)
    ImageView mIvGet;
    @BindView(R.id.iv_no_get)
    ImageView mIvNoGet;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.tv_no_get)
    TextView mTvNoGet;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.tv_testing)
    TextView tv_testing;
    @BindView(R.id.tv_your_answer)
    TextView mTvYourAnswer;
    /**
     * Not bound from the layout; initView points it at the same view as mLlAnalysis.
     */
    private LinearLayout llExercise;
    @BindView(R.id.ll_query)
    LinearLayout mLlQuery;
    @BindView(R.id.ll_analysis)
    LinearLayout mLlAnalysis;
    @BindView(R.id.ll_no_get)
    LinearLayout mLlNoGet;
    @BindView(R.id.rl_is_know)
    RelativeLayout mRlIsKnow;
    @BindView(R.id.ll_get)
    LinearLayout mLlGet;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    /**
     * Display mode from the "patternType" argument: 1 shows the query toggle, 2 shows the analysis
     * panel, and 3 reveals the analysis once an option is tapped.
     */
    private int mPatternType;
    /**
     * Letter of the option last tapped in mode 1; it keeps its previous value when the tapped
     * position is above 5.
     */
    private String mAnswer;
    @BindView(R.id.tv_question_type)
    TextView tv_question_type;
    @BindView(R.id.tv_source_two)
    TextView tv_source_two;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    /**
     * Set in initView only when the group's question list is non-null.
     */
    private List<QuestionsItemsBean.questionsData> mDataList;
    private List<QuestionsItemsBean.setIsOnclickItem> itemList;
    private OptionAdapter mAdapter;
    private int itemPosition;
    /**
     * Holds the same sub-question as data, re-read from mDataList on each option tap.
     */
    private QuestionsItemsBean.questionsData mQuestionsData;
    private QuestionsItemsBean.questionsData data;
    private QuestionsItemsBean mQuestionOut;
    private int mOutPosition;
    /**
     * Total count used as the denominator of the progress label, for example topic 3 of 20 shows
     * "3/20".
     */
    private int mEnglishAllData;
    private String questionName;
    @BindView(R.id.math_title)
    FlexibleRichTextView mMathTitle;
    /**
     * Defaults to -1 and is only passed on to ErrorActivity.
     */
    private int mSubJectId;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_answer_question_new;
    }

    @Override
    protected EnglishOptionFragmentPresent initPresenter() {
        return new EnglishOptionFragmentPresent(getActivity(), this);
    }

    @Override
    protected void initView() {
        // The arguments bundle must be set before the view is built; each key has its own fallback
        // default.
        mOutPosition = getArguments().getInt("outPosition", 0);
        itemPosition = getArguments().getInt("ItemPosition", 0);
        mPatternType = getArguments().getInt("patternType", 1);
        mEnglishAllData = getArguments().getInt("mEnglishAllData", 0);
        mSubJectId = getArguments().getInt("subJectId", -1);
        // outPosition must be a valid index into the static group list.
        mQuestionOut = AllQuestionBean.getQuestionsItemsBeans().get(mOutPosition);
        if (mQuestionOut.getQuestions() != null) {
            mDataList = mQuestionOut.getQuestions();
        }
        if (mQuestionOut.getSource() != null) {
            String source = mQuestionOut.getSource();
            if (!source.isEmpty()) {
                // The header shows the source with that prefix removed, while setAnalysisData
                // later shows the full source text in tv_source_two.
                String replace = source.replace("出自", "");
                mTvSource.setText(replace);
            }
        }
        // Any pattern other than 1 or 2 leaves both rows as the layout defines them.
        if (mPatternType == 1) {
            mLlQuery.setVisibility(View.VISIBLE);
            mLlAnalysis.setVisibility(View.GONE);
        } else if (mPatternType == 2) {
            mLlAnalysis.setVisibility(View.VISIBLE);
            mLlQuery.setVisibility(View.GONE);
        }
        // Pattern 3 shows the analysis through llExercise once an option is tapped.
        llExercise = mLlAnalysis;
    }

    @Override
    protected void initData() {
        // itemPosition indexes this fragment's sub-question within the group.
        data = mDataList.get(itemPosition);
        itemList = data.getOptionItem();
        int topicIndex = data.getTopicIndex();
        mTvContent.setText(topicIndex + "/" + mEnglishAllData);

        // The stem is prefixed with a type label, blue for the label and black for the body, using
        // the bracket color markup FlexibleRichTextView renders. The label comes from the group's
        // own type string when present, otherwise it is mapped from the numeric type.
        if (!TextUtils.isEmpty(data.getSmallQuestion())) {
            int questType = mQuestionOut.getQuestType();
            if (mQuestionOut.getmQuestTypeStr() == null) {
                questionName = QuestionType.getQuestionName(questType);
            } else {
                questionName = mQuestionOut.getmQuestTypeStr();
            }
            String smallQuestion = data.getSmallQuestion();
            String replace = "[color=#3E6BEB](" + questionName + ")[/color][color=black]" + ReplaceUtils.replaceDataEnglishTwo(smallQuestion) + "[/color]";
            mMathTitle.setText(replace);
            mMathTitle.setVisibility(View.VISIBLE);
        } else {
            mMathTitle.setVisibility(View.GONE);
        }
        setPattern();
        setItemData();
        setAnalysisData();
    }

    private void setPattern() {
    }

    private void setAnalysisData() {
        if (data == null) {
            return;
        }
        // A view time of 0 shows the placeholder string; otherwise the formatted time is shown
        // only when secToTime yields non-empty text.
        if (data.getViewTime() == 0) {
            mTvAnswerTime.setText(getContext().getResources().getString(R.string.rail));
        } else {
            int viewTime = data.getViewTime();
            if (!TextUtils.isEmpty(Utils.secToTime(viewTime))) {
                String time = Utils.setTime(viewTime);
                mTvAnswerTime.setText(time);
            }
        }

        // Grasp 1 highlights the known button and hides the unknown one, and 2 does the reverse.
        // Any other value, such as 0, leaves both visible so the user can still choose.
        if (data.getIsGrasp() == 1) {  //掌握
            mLlGet.setBackground(getResources().getDrawable(R.drawable.shape_color_5dc471_7dp));
            mTvGet.setTextColor(getResources().getColor(R.color.Color_5DC471));
            mIvGet.setBackground(getResources().getDrawable(R.drawable.ic_your_know));
            mLlGet.setVisibility(View.VISIBLE);
            mLlNoGet.setVisibility(View.GONE);
        } else if (data.getIsGrasp() == 2) {   //不掌握
            mLlNoGet.setBackground(getResources().getDrawable(R.drawable.shape_color_de4f4f_7dp));
            mTvNoGet.setTextColor(getResources().getColor(R.color.color_DE4F4F));
            mIvNoGet.setBackground(getResources().getDrawable(R.drawable.ic_ignorant_un));
            mLlGet.setVisibility(View.GONE);
            mLlNoGet.setVisibility(View.VISIBLE);
        }
        if (data.getAnswer() != null) {
            mCorrectAnswer.setText(data.getAnswer());
        }
        // A null user answer or an isRightNumber of -1 shows the fixed unanswered text in red. 0
        // shows the user's answer in red, and any other value shows it in green.
        if (data.getUseranswer() != null) {
            if (data.getIsRightNumber() == -1){
                mTvYourAnswer.setText("未作答");
                mTvYourAnswer.setTextColor(getResources().getColor(R.color.color_F54545));
            }else if (data.getIsRightNumber() == 0){//假如作答错误的话
                mTvYourAnswer.setText(data.getUseranswer());
                mTvYourAnswer.setTextColor(getResources().getColor(R.color.color_F54545));
            } else {
                mTvYourAnswer.setTextColor(getResources().getColor(R.color.Color_5DC471));
                mTvYourAnswer.setText(data.getUseranswer());
            }
        } else {
            mTvYourAnswer.setText("未作答");
            mTvYourAnswer.setTextColor(getResources().getColor(R.color.color_F54545));
        }
        if (data.getAccuracy() != null) {
            // For example an accuracy of "65" is shown as "65%".
            mTvAccuracy.setText(data.getAccuracy() + "%");
        } else {
            mTvAccuracy.setText(getContext().getResources().getString(R.string.rail));
        }

        if (data.getErrorLikelyAnswer() != null) {
            mTvError.setText(data.getErrorLikelyAnswer());
        } else {
            mTvError.setText(getContext().getResources().getString(R.string.rail));
        }

        if (mQuestionOut.getPoint()!=null) {
            // A point of "-" is swapped for the whippletree string before being shown after the
            // testing label.
            if (mQuestionOut.getPoint().equals("-")){
                RichText.fromHtml(getContext().getResources().getString(R.string.question_testing) + "<font color='#3E6BEB'>" + getContext().getResources().getString(R.string.whippletree)+ "</font>").into(tv_testing);
            }else {
                RichText.fromHtml(getContext().getResources().getString(R.string.question_testing) + "<font color='#3E6BEB'>" + mQuestionOut.getPoint()+ "</font>").into(tv_testing);
            }
        }
        if (mQuestionOut.getTopicType()!=null){
            RichText.fromHtml(getContext().getResources().getString(R.string.question_type) + "<font color='#3E6BEB'>" + mQuestionOut.getTopicType() + "</font>").into(tv_question_type);
        }
        if (mQuestionOut.getSource()!=null){
            RichText.fromHtml(getContext().getResources().getString(R.string.question_from) + "<font color='#3E6BEB'>" + mQuestionOut.getSource() + "</font>").into(tv_source_two);
        }
        if (data.getExplain() != null) {
            String s = ReplaceUtils.replaceData(data.getExplain());
            tv_analysis.setText(s);
        }
        // The video row only appears when the group has a non-zero video id.
        if (mQuestionOut.getVideoId() == 0) {
            mLlVideo.setVisibility(View.GONE);
        } else {
            mLlVideo.setVisibility(View.VISIBLE);
        }
    }

    private void setItemData() {
        // The adapter gets the pattern type so rows can render per mode. The layout manager
        // returns false from canScrollVertically, so the option list itself never scrolls
        // vertically.
        mAdapter = new OptionAdapter(R.layout.activity_option_math_adapter, mPatternType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcy.setLayoutManager(layoutManager);
        mRcy.setAdapter(mAdapter);
        mAdapter.setNewData(itemList);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.ll_query, R.id.ll_get, R.id.ll_no_get, R.id.rl_video_play, R.id.ll_wrong_with})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_query:
                // The query flag is stored on the sub-question object, and the icon follows the
                // flag each time it flips.
                QuestionsItemsBean.questionsData questionsData = mDataList.get(itemPosition);
                if (questionsData.isiSQuery()) {
                    mIvQuery.setBackgroundResource(R.drawable.ic_query_un);
                    questionsData.setiSQuery(false);
                } else {
                    mIvQuery.setBackgroundResource(R.drawable.ic_query);
                    questionsData.setiSQuery(true);
                }
                break;
            case R.id.ll_get:
                // Styles the known button as chosen and hides the other one. The request is sent
                // only while grasp is still 0, so a recorded choice is not sent again once
                // publishSucceed has stored it.
                mLlGet.setBackground(getResources().getDrawable(R.drawable.shape_color_5dc471_7dp));
                mTvGet.setTextColor(getResources().getColor(R.color.Color_5DC471));
                mIvGet.setBackground(getResources().getDrawable(R.drawable.ic_your_know));
                mLlNoGet.setVisibility(View.GONE);
                if (data.getIsGrasp() == 0) {
                    doQuesGrasp(1);
                }
                break;
            case R.id.ll_no_get:
                // Mirror of the known branch with status 2.
                mLlNoGet.setBackground(getResources().getDrawable(R.drawable.shape_color_de4f4f_7dp));
                mTvNoGet.setTextColor(getResources().getColor(R.color.color_DE4F4F));
                mIvNoGet.setBackground(getResources().getDrawable(R.drawable.ic_ignorant_un));
                mLlGet.setVisibility(View.GONE);
                if (data.getIsGrasp() == 0) {
                    doQuesGrasp(2);
                }
                break;
            case R.id.rl_video_play:
                LogUtil.i("英语视频播放:" + mQuestionOut.getVideoId());
                // The video is fetched through the presenter and arrives in getVideoData.
                if (mQuestionOut != null) {
                    int videoId = mQuestionOut.getVideoId();
                    getPresenter().getQuesVideo(videoId);
                }
                break;
            case R.id.ll_wrong_with:
                if (mDataList.get(itemPosition) == null) {
                    return;
                }
                // The report screen receives the subject id, the sub-question id and the group's
                // question type.
                int id = mDataList.get(itemPosition).getId();
                int questType = mQuestionOut.getQuestType();
                LogUtil.i("mSubJectId:"+mSubJectId+"id:"+id+"questType:"+questType);
                startActivity(ErrorActivity.newInstate(getContext(),mSubJectId,id,questType));
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The sub-question is re-read on every tap. notifyDataSetChanged redraws every row,
        // because a single tap can change the flags of several rows.
        mQuestionsData = mDataList.get(itemPosition);
        initSelectType(adapter, position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getVideoData(VideoBean videoBean) {
        // The player starts only when the returned video carries a non-empty vid.
        if (!TextUtils.isEmpty(videoBean.getPolyvVid())) {
            String vid = videoBean.getPolyvVid();
            startActivity(VideoPlayActivity.newInstate(getContext(), vid));
       }
    }

    @Override
    public void publishSucceed(int grasp) {
        // Storing the grasp value makes later taps on either grasp button skip the request.
        if (data != null) {
            data.setIsGrasp(grasp);
        }
    }

    private void doQuesGrasp(int status) {
        // question_id is the group's id and questions_child_id is the sub-question's id; status is
        // 1 for known and 2 for not known.
        int subjectId = mQuestionOut.getSubjectId();
        int id = mQuestionOut.getId();
        int childId = data.getId();
        int questType = mQuestionOut.getQuestType();
        HttpRequestMap mPostDoQucesGrasp = new HttpRequestMap();
        mPostDoQucesGrasp.put("subject_id", subjectId);
        mPostDoQucesGrasp.put("question_id", id);
        mPostDoQucesGrasp.put("questions_child_id", childId);
        mPostDoQucesGrasp.put("question_type", questType);
        mPostDoQucesGrasp.put("status", status);
        getPresenter().doQuesGrasp(mPostDoQucesGrasp, status);
    }

    private void initSelectType(BaseQuickAdapter adapter, int position) {
        // This local list of option rows shadows the data field.
        List<QuestionsItemsBean.setIsOnclickItem> data = adapter.getData();
        QuestionsItemsBean.setIsOnclickItem o = data.get(position);
        List<Integer> answers = mQuestionsData.getAnswers();
        // answers holds zero-based indexes of correct options. For example, with answers [2],
        // tapping position 2 is right and gives the user answer "C".
        boolean isRight = answers.contains(position);
        LogUtil.i("当前的值:" + isRight + "position" + position);
        if (mPatternType == 1) {
            for (int i = 0; i < data.size(); i++) {
                QuestionsItemsBean.setIsOnclickItem item = data.get(i);
                // Single selection by name: each row whose name equals the tapped row's name is
                // checked, and every other row is cleared, so a re-tap can change the answer.
                if (item.getName().equals(o.getName())) {
                    data.get(i).setmChecked(true);
                } else {
                    data.get(i).setmChecked(false);
                }
            }
            // Positions 0 to 5 map to letters A to F.
            switch (position) {
                case 0:
                    mAnswer = "A";
                    break;
                case 1:
                    mAnswer = "B";
                    break;
                case 2:
                    mAnswer = "C";
                    break;
                case 3:
                    mAnswer = "D";
                    break;
                case 4:
                    mAnswer = "E";
                    break;
                case 5:
                    mAnswer = "F";
                    break;
            }
            mQuestionsData.setUseranswer(mAnswer);
            mQuestionsData.setOnclick(true);
            mQuestionsData.setIsright(isRight ? 1 : 0);
            mQuestionsData.setIsRightNumber(isRight ? 1 : 0);

            // Notifies EventBus subscribers of the tapped option for this sub-question.
            postData(o.getName(),true);

            if (isRight) {
                mTvYourAnswer.setTextColor(getResources().getColor(R.color.Color_5DC471));
                mTvYourAnswer.setText(mAnswer);
            } else {
                mTvYourAnswer.setTextColor(getResources().getColor(R.color.color_F54545));
                mTvYourAnswer.setText(mAnswer);
            }

        }else if (mPatternType == 3) {
            // In mode 3 the first tap checks every row, so any later tap returns here and the
            // answer is locked.
            if (o.isChecked()) {
                return;
            }
            // The tapped row gets state 1 if right or 2 if wrong, and the others get 4. Then every
            // correct index is overwritten with 1 so the right answer always shows. For example,
            // with answers [1] and a tap on 3: row 3 is 2, row 1 is 1, and rows 0 and 2 are 4.
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    if (isRight) {
                        data.get(i).setSelectStateId(1);
                        llExercise.setVisibility(View.VISIBLE);
                    } else {
                        data.get(i).setSelectStateId(2);
                        llExercise.setVisibility(View.VISIBLE);
                    }
                } else {
                    data.get(i).setSelectStateId(4);
                }
                data.get(i).setmChecked(true);
                if (answers.contains(i)) {
                    data.get(i).setSelectStateId(1);
                }
            }
            // Here the event carries the real correctness of the tap.
            postData(o.getName(),isRight);
            mQuestionsData.setOnclick(true);
            mQuestionsData.setIsright(isRight ? 1 : 0);
            mQuestionsData.setIsRightNumber(isRight ? 1 : 0);
        }
    }

    private void postData(String name, boolean isRight) {
        // The event carries the sub-question index, the group index, the option name and the
        // correctness flag, so subscribers can locate the answer in the shared question list.
        EnglishOptionFragmentEvent event = new EnglishOptionFragmentEvent();
        event.setPosition(itemPosition);
        event.setName(name);
        event.setRight(isRight);
        event.setBigPosition(mOutPosition);
        EventBus.getDefault().post(event);
    }
}
