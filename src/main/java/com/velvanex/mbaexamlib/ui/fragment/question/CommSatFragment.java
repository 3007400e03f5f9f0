/*
 * Shows one exam question taken from the shared AllQuestionBean list at the "position" argument,
 * in practice mode (patternType 1) or analysis mode (patternType 2). initView reads the arguments
 * and picks the bean. initData then fills the stem, the answer area (option list or text editor),
 * the analysis block and the video row, so it relies on initView having run first. Option taps go
 * through onItemClick to initSelectType, which writes the answer into the bean and posts a
 * ChoiceEvent on EventBus. SubmitEvent and LookAnswerEvent handlers act only when their position
 * equals mPosition. Presenter callbacks finish the video launch and store the grasp status.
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
import com.velvanex.mbaexamlib.adapter.PolykeyAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.helper.CommSubjectId;
import com.velvanex.mbaexamlib.helper.QuestionType;
import com.velvanex.mbaexamlib.mvp.event.ChoiceEvent;
import com.velvanex.mbaexamlib.mvp.event.LookAnswerEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.QuestionView;
import com.velvanex.mbaexamlib.mvp.modle.sat.AllQuestionBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SubmitEvent;
import com.velvanex.mbaexamlib.mvp.modle.video.VideoBean;
import com.velvanex.mbaexamlib.mvp.presenter.QuestionPresenter;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.ui.activity.question.submit.SubmitActivity;
import com.velvanex.mbaexamlib.ui.activity.video.VideoPlayActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.ReplaceUtils;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//练习
public class CommSatFragment extends BaseFragmentLazy<QuestionPresenter> implements OnItemClickListener, QuestionView {

    /**
     * Default label, replaced in initData by the bean's own type string or by the QuestionType
     * lookup; it is shown in parentheses before the stem.
     */
    private String questionTypes = "题库";
    /**
     * mTypes selects the answer area: 4 and 6 use the text editor, 2 toggles options as multiple
     * choice, and any other value is treated as single choice. mId is the question id that
     * postData sends in each ChoiceEvent.
     */
    private int mTypes, mId;
    @BindView(R.id.math_title)
    FlexibleRichTextView mathTitle;//题干
    @BindView(R.id.tv_error)
    TextView mTvError;//易错项
    @BindView(R.id.mOptionRcy)
    RecyclerView mOptionRcy; //选项
    //解析
    @BindView(R.id.ll_editor)
    LinearLayout mLlEditor; //简答题
    @BindView(R.id.ll_analysis)
    LinearLayout mLlAnalysis;//解析
    @BindView(R.id.correct_answer)
    TextView mCorrectAnswer;//正确答案
    @BindView(R.id.tv_your_answer)
    TextView mTvYourAnswer;//你的答案
    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;//正确率
    @BindView(R.id.tv_answer_time)
    TextView mTvAnswerTime;//用时
    @BindView(R.id.rcy_polykey)
    RecyclerView mRcyPolykey;//多解析
    @BindView(R.id.ll_polykey)
    LinearLayout mLlPolykey;//多解析布局
    @BindView(R.id.tv_editor)
    TextView mTvEditor;//简答题内容
    @BindView(R.id.tv_source)
    TextView mTvSource;//出处
    @BindView(R.id.tv_question_type)
    TextView tv_question_type;//题型
    @BindView(R.id.tv_analysis)
    FlexibleRichTextView tv_analysis;//解析正文
    @BindView(R.id.ll_get)
    LinearLayout mLlGet;//掌握
    @BindView(R.id.ll_no_get)
    LinearLayout mLlNoGet;//不了解
    @BindView(R.id.iv_no_get)
    ImageView mIvNoGet;
    @BindView(R.id.iv_get)
    ImageView mIvGet;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.tv_no_get)
    TextView mTvNoGet;
    @BindView(R.id.ll_query)
    LinearLayout mLlQuery;
    @BindView(R.id.tv_testing)
    TextView tv_testing;
    @BindView(R.id.tv_source_two)
    TextView tv_source_two;
    @BindView(R.id.iv_query)
    ImageView mIvQuery;
    @BindView(R.id.tv_question_stem)
    TextView mTvQuestionStem;
    @BindView(R.id.rl_is_know)
    RelativeLayout mRlIsKnow;
    @BindView(R.id.ll_grasp)
    LinearLayout mLlGrasp;//掌握，不掌握
    @BindView(R.id.ll_grasp_two)
    LinearLayout mLlGraspTwo;//掌握，不掌握
    @BindView(R.id.ll_grasp_out)
    LinearLayout mLlGraspOut;//外部显示掌握，不掌握
    @BindView(R.id.tv_grasp_two)
    TextView mTvGraspTwo;//掌握，不掌握
    @BindView(R.id.ll_grasp_no)
    LinearLayout mLlGraspNo;//掌握，不掌握
    @BindView(R.id.ll_show_answer)
    LinearLayout mLlShowAnswer;//查看答案

    //视频讲解

    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    /**
     * Numeric question type read in initData; used for the name lookup only when the bean carries
     * no type string.
     */
    private int questType;
    /**
     * Created in setItemData only for non-editor types; onItemClick redraws every row through it
     * after a tap.
     */
    private OptionAdapter optionAdapter;
    /**
     * Option rows handed to the adapter. setAnalysis changes their selectStateId before the
     * adapter gets them, so the adapter draws that state on first bind.
     */
    private List<QuestionsItemsBean.setIsOnclickItem> itemList;
    /**
     * Both the index into the shared question list and the pager position that incoming events are
     * compared against.
     */
    private int mPosition;
    /**
     * Entry from the shared question list; the answer state this fragment writes goes into this
     * object.
     */
    private QuestionsItemsBean mQuestionsItemsBean;
    /**
     * Letter of the last single-choice pick; an index above 5 keeps the earlier value, which is
     * null if nothing was picked yet.
     */
    private String mAnswer;
    /**
     * 1 means practice and 2 means analysis in initView; initSelectType also handles 3.
     */
    private int mPatternType;
    /**
     * Option last tapped; set in onItemClick before initSelectType reads it.
     */
    private QuestionsItemsBean.setIsOnclickItem mItem;
    /**
     * Whether the tapped index is among the correct answer indexes, e.g. answers [1, 3] and a tap
     * at 3 gives true.
     */
    private boolean mContains;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comm_sat;
    }

    @Override
    protected QuestionPresenter initPresenter() {
        // The fragment is passed as the QuestionView, so presenter results return through
        // getVideoData, getError and publishSucceed.
        return new QuestionPresenter(getActivity(), this);
    }

    @Override
    protected void initView() {
        // getInt returns 0 for a missing key, so a missing position shows the first question, and
        // a missing mode matches neither branch below. That leaves the analysis block at its
        // layout default and hides the query row.
        mPosition = getArguments().getInt("position");
        //模式
        mPatternType = getArguments().getInt("patternType");
        // Throws if the position lies outside the shared list.
        mQuestionsItemsBean = AllQuestionBean.getQuestionsItemsBeans().get(mPosition);
        mQuestionsItemsBean.getQuestType();

        LogUtil.i("mPatternType模式:"+mPatternType);
        // Practice mode keeps the analysis hidden until a LookAnswerEvent reveals it; analysis
        // mode shows it at once.
        if (mPatternType == 1) {
            mLlAnalysis.setVisibility(View.GONE);
        } else if (mPatternType == 2) {
            mLlAnalysis.setVisibility(View.VISIBLE);
        }
        // Only practice mode offers the query toggle and a separate description block, and the
        // block is hidden when the description is empty.
        if (mPatternType == 1) {
           mLlQuery.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mQuestionsItemsBean.getDescription())){
                mTvQuestionStem.setText(mQuestionsItemsBean.getDescription());
                mTvQuestionStem.setVisibility(View.VISIBLE);
            }else {
                mTvQuestionStem.setVisibility(View.GONE);
            }
        } else {
            mLlQuery.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The title is made visible before the null guard, so it shows even when there is no bean
        // to fill it.
        mathTitle.setVisibility(View.VISIBLE);
        if (mQuestionsItemsBean == null) {
            return;
        }
        //获取对应的题型
        String question = mQuestionsItemsBean.getQuestion();
        questType = mQuestionsItemsBean.getQuestType();
        mTypes = mQuestionsItemsBean.getTypes();
        mId = mQuestionsItemsBean.getId();

        if (!TextUtils.isEmpty(mQuestionsItemsBean.getSource())) {
            mTvSource.setText(mQuestionsItemsBean.getSource());
        }
        // The bean's own type string wins whenever it is non-null. An empty string is therefore
        // kept, and then the title check below skips drawing the stem.
        if (mQuestionsItemsBean.getmQuestTypeStr() == null) {
            questionTypes = QuestionType.getQuestionName(questType);
        } else {
            questionTypes = mQuestionsItemsBean.getmQuestTypeStr();
        }
        // Must follow the field reads above, because it chooses the answer area from mTypes and
        // reads the bean.
        setQuestionTypes(mTypes);

        // Runs after setQuestionTypes on purpose: in analysis mode it hides the editor that types
        // 4 and 6 had just made visible.
        if (mPatternType == 2) {
            mLlEditor.setVisibility(View.GONE);
        }

        LogUtil.i("替换之后的数据:"+ReplaceUtils.replaceData("[color=#00B38B]("+questionTypes+")  [/color][color=black]"+question+"[/color]"));

        // The stem is drawn only when both the stem and the type label are non-empty. For label
        // "单选" and stem "x", the markup is "[color=#3E6BEB](单选)  [/color][color=black]x[/color]",
        // which passes through ReplaceUtils.replaceData before it is set.
        if (!TextUtils.isEmpty(question) && !TextUtils.isEmpty(questionTypes)) {
            mathTitle.setText(ReplaceUtils.replaceData("[color=#3E6BEB](" + questionTypes + ")  [/color][color=black]"+question+"[/color]"));
            mathTitle.setParameter();
        }
        //解析的数据
        setAnalysisData();
        //视频数据判定
        if (mQuestionsItemsBean != null){
            // The video row appears only for a nonzero video id; tapping it sends that id to the
            // presenter.
            if (mQuestionsItemsBean.getVideoId() != 0){
                mLlVideo.setVisibility(View.VISIBLE);
            }else {
                mLlVideo.setVisibility(View.GONE);
            }
        }
    }

    //解析的数据处理
    private void setAnalysisData() {
        if (mQuestionsItemsBean == null) {
            return;
        }
        //回答所用的时间
        if (mQuestionsItemsBean.getViewTime() == 0) {
            mTvAnswerTime.setText("-");
        } else {
            //求出当前时长
            int viewTime = mQuestionsItemsBean.getViewTime();
            if (!TextUtils.isEmpty(Utils.secToTime(viewTime))) {
                //当前解析的做题时间
                String time = Utils.setTime(viewTime);
                mTvAnswerTime.setText(time);

            }
        }
        //正确率
        if (mQuestionsItemsBean.getAccuracy()!=null){
            mTvAccuracy.setText(mQuestionsItemsBean.getAccuracy() + "%");
        }else {
            mTvAccuracy.setText("-");
        }

        //正确答案
        if (mQuestionsItemsBean.getAnswer() != null) {
            mCorrectAnswer.setText(mQuestionsItemsBean.getAnswer());
        }
        //你的答案
        if (mQuestionsItemsBean.getUseranswer() != null) {
            if (mQuestionsItemsBean.isRight() == -1) {//未作答
                mTvYourAnswer.setText("未作答");
                mTvYourAnswer.setTextColor(getResources().getColor(R.color.color_F54545));
            } else if (mQuestionsItemsBean.isRight()==0) {//答错了
                mTvYourAnswer.setText(mQuestionsItemsBean.getUseranswer());
                mTvYourAnswer.setTextColor(getResources().getColor(R.color.color_F54545));
            } else {//答对了
                mTvYourAnswer.setTextColor(getResources().getColor(R.color.Color_5DC471));
                mTvYourAnswer.setText(mQuestionsItemsBean.getUseranswer());
            }
        } else {
            mTvYourAnswer.setText("未作答");
            mTvYourAnswer.setTextColor(getResources().getColor(R.color.color_F54545));

        }
        //你是否掌握该题
        if (mQuestionsItemsBean.getIsGrasp() == 1) {
            mLlGet.setBackground(getResources().getDrawable(R.drawable.shape_color_5dc471_7dp));
            mTvGet.setTextColor(getResources().getColor(R.color.Color_5DC471));
            mIvGet.setBackground(getResources().getDrawable(R.drawable.ic_your_know));
            mLlGet.setVisibility(View.VISIBLE);
            mLlNoGet.setVisibility(View.GONE);
        } else if (mQuestionsItemsBean.getIsGrasp() == 2) {
            mLlNoGet.setBackground(getResources().getDrawable(R.drawable.shape_color_de4f4f_7dp));
            mTvNoGet.setTextColor(getResources().getColor(R.color.color_DE4F4F));
            mIvNoGet.setBackground(getResources().getDrawable(R.drawable.ic_ignorant_un));
            mLlGet.setVisibility(View.GONE);
            mLlNoGet.setVisibility(View.VISIBLE);

        }

        //易错选项
        if (mQuestionsItemsBean.getErrorLikelyAnswer() != null) {
            mTvError.setText(mQuestionsItemsBean.getErrorLikelyAnswer());
        }
        //考点
        if (mQuestionsItemsBean.getPoint() != null) {
            // A point of "-" is replaced by the whippletree string; any other point is shown in
            // blue after the testing label.
            if (mQuestionsItemsBean.getPoint().equals("-")){
                RichText.fromHtml(getContext().getResources().getString(R.string.question_testing)+ "<font color='#3E6BEB'>" + getContext().getResources().getString(R.string.whippletree) + "</font>").
                        into(tv_testing);
            }else {
                RichText.fromHtml(getContext().getResources().getString(R.string.question_testing)+ "<font color='#3E6BEB'>" + mQuestionsItemsBean.getPoint() + "</font>").
                        into(tv_testing);
            }
        }
        //题型
        if (mQuestionsItemsBean.getTopicType() != null) {
            RichText.fromHtml(getContext().getResources().getString(R.string.question_type)+ "<font color='#3E6BEB'>" + mQuestionsItemsBean.getTopicType() + "</font>").
                    into(tv_question_type);
        }
        //出处
        if (mQuestionsItemsBean.getSource() != null) {
            RichText.fromHtml(getContext().getResources().getString(R.string.question_from)+ "<font color='#3E6BEB'>" + mQuestionsItemsBean.getSource() + "</font>").
                    into(tv_source_two);
        }
        // The solution passes through the same replaceData markup conversion as the stem.
        if (mQuestionsItemsBean.getSulution() != null) {
            String analysis = ReplaceUtils.replaceData(
                    mQuestionsItemsBean.getSulution());
            tv_analysis.setText(analysis);
        }
        //多解法处理
        if (mQuestionsItemsBean.getManySolution() != null) {
            List<QuestionsItemsBean.manySolution> manySolution = mQuestionsItemsBean.getManySolution();
            PolykeyAdapter polykeyAdapter = new PolykeyAdapter(R.layout.adapter_polykey);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRcyPolykey.setLayoutManager(layoutManager);
            mRcyPolykey.setAdapter(polykeyAdapter);
            mLlPolykey.setVisibility(View.VISIBLE);
            polykeyAdapter.setNewData(manySolution);
        } else {
            mLlPolykey.setVisibility(View.GONE);
        }


    }

    //按题型设置作答区域
    public void setQuestionTypes(int types) {
        // Types 4 and 6 replace the option list with the text editor and hide the show-answer row;
        // every other type builds the option list.
        if (types == 4 || types == 6) {
            mLlEditor.setVisibility(View.VISIBLE);
            mOptionRcy.setVisibility(View.GONE);
            mLlShowAnswer.setVisibility(View.GONE);
        } else {
            setItemData();
            mLlShowAnswer.setVisibility(View.VISIBLE);
        }
        //针对短练中的，简答题和填空题
        if (SpUtils.getSelectExaminationId() == 9&&mQuestionsItemsBean!=null){
            if (types==4||types==6){
                int subjectId = mQuestionsItemsBean.getSubjectId();
                int right = mQuestionsItemsBean.isRight();
               //配因和匹因特殊处理，可编辑的作用
                if (CommSubjectId.pySubId(subjectId)){
                    setShowView(0);
                }else{
                    setShowView(1);
                }
                // Once graded (0 or 1), the two grasp buttons collapse into one label with the
                // result text. Values -1 and 2 leave the buttons in place.
                if (right==0){
                    mLlGraspTwo.setVisibility(View.VISIBLE);
                    mLlGrasp.setVisibility(View.GONE);
                    mLlGraspNo.setVisibility(View.GONE);
                    mTvGraspTwo.setText("不了解");
                }else if (right == 1){
                    mLlGraspTwo.setVisibility(View.VISIBLE);
                    mLlGrasp.setVisibility(View.GONE);
                    mLlGraspNo.setVisibility(View.GONE);
                    mTvGraspTwo.setText("掌握");
                }
            }
        }
    }

    /**
     * 为1时隐藏外部的“掌握，不掌握”按钮，否则显示
     */
    public void setShowView(int state) {
        if (state==1){
            mLlGraspOut.setVisibility(View.GONE);
        }else {
            mLlGraspOut.setVisibility(View.VISIBLE);
        }
    }

    private void setItemData() {
        //获取选项信息
        itemList = mQuestionsItemsBean.getOptionItem();
        //获取当前的正确答案
        List<Integer> answer = mQuestionsItemsBean.getAnswers();
        //获取用户选中或未选中的
        List<Integer> select = mQuestionsItemsBean.getMyAnswers();
        // Must run after itemList is assigned and before setNewData, so that the colour states it
        // writes are in place when the adapter first binds. In analysis mode it expects a non-null
        // answer list.
        setAnalysis(answer, select);
        //进行数据展示
        optionAdapter = new OptionAdapter(R.layout.activity_option_math_adapter, mPatternType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        mOptionRcy.setHasFixedSize(true);
        mOptionRcy.setNestedScrollingEnabled(false);
        mOptionRcy.setLayoutManager(layoutManager);
        mOptionRcy.setAdapter(optionAdapter);
        optionAdapter.setNewData(itemList);
        optionAdapter.setOnItemClickListener(this);
    }

    //解析颜色信息
    private void setAnalysis(List<Integer> answer, List<Integer> selectAnswer) {
        // Only analysis mode colours options: state 1 marks correct and 2 marks wrong. Example:
        // answer [1], selected [0], nothing checked gives index 0 state 2 and index 1 state 1, and
        // index 2 is left untouched.
        if (mPatternType == 2) {
            if (itemList != null) {
                for (int i = 0; i < itemList.size(); i++) {
                    //第一个，全选的情况，我的之中有的这个下标，并且正确答案没有这个下标
                    if (itemList.get(i).isChecked() && !answer.contains(i)) {
                        itemList.get(i).setSelectStateId(2);
                    } else if (selectAnswer != null) {
                        //第二个，套题第一种情况
                        if (selectAnswer.contains(i)) {//我的答案里有他
                            if (answer.contains(i)) {//正确答案里也有
                                itemList.get(i).setSelectStateId(1);
                            } else {
                                itemList.get(i).setSelectStateId(2);
                            }
                        }
                    }
                    //第二种全都错的情况
                    if (answer.contains(i)) {
                        itemList.get(i).setSelectStateId(1);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.i( "mPatternType:" + mPatternType);
        // Only practice mode reacts to taps. mItem has to be set before initSelectType, and every
        // row is redrawn afterwards because a single-choice tap changes the other rows too.
        if (mPatternType == 1) {//练习
            List<QuestionsItemsBean.setIsOnclickItem> data = adapter.getData();
            mItem = data.get(position);
            initSelectType(data, position);
            optionAdapter.notifyDataSetChanged();
        }
    }


    //单选和其他题型的题型选择
    private void initSelectType(List<QuestionsItemsBean.setIsOnclickItem> items, int position) {
        // Answer indexes are zero-based option positions, matched directly against the tapped
        // adapter position.
        List<Integer> answers = mQuestionsItemsBean.getAnswers();
        mContains = answers.contains(position);//正确答案中是否包含这个
        LogUtil.i("mPositon题型:"+mQuestionsItemsBean.getQuestType()+"AdapterPosition:" + position);
        int types = mQuestionsItemsBean.getTypes();
        if (mPatternType == 1) {
            // A multiple-choice tap only toggles the tapped option and marks the question as
            // touched. Nothing grades it, writes a user answer or posts an event here.
            if (types == 2) {//多选
                boolean checked = mItem.isChecked();
                mItem.setOnclickItem(!checked);
                mItem.setmChecked(!checked);
                mQuestionsItemsBean.setOnclick(true);
            } else {//单选
                //状态变更
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).getName().equals(items.get(position).getName())) {
                        items.get(j).setmChecked(true);
                    } else {
                        items.get(j).setmChecked(false);
                    }
                }
                // Positions 0 to 5 map to letters A to F; a higher position leaves mAnswer
                // unchanged.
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

                // Both flags get 1 when correct and 0 when wrong. For example, answers [2] and a
                // tap at 2 give "C", 1 and a green label.
                mQuestionsItemsBean.setIsRightNumber(mContains?1:0);
                mQuestionsItemsBean.setUseranswer(mAnswer);
                mQuestionsItemsBean.setOnclick(true);
                mQuestionsItemsBean.setIsRight(mContains?1:0);
                //通知选中结果（是否正确，点击了那条）
                postData(position, true);
                //答对了，答错了
                if (!mContains){
                    mTvYourAnswer.setText(mAnswer);
                    mTvYourAnswer.setTextColor(getResources().getColor(R.color.color_F54545));
                }else {
                    mTvYourAnswer.setTextColor(getResources().getColor(R.color.Color_5DC471));
                    mTvYourAnswer.setText(mAnswer);
                }
            }
        } else if (mPatternType == 3) {
            if (types == 2) { //多选单独提出,单选和多选颜色
                if (!mQuestionsItemsBean.isOnclick()) {
                    boolean checked = mItem.isChecked();
                    mItem.setOnclickItem(!checked);
                    mItem.setmChecked(!checked);
                    if (!checked) {
                        mItem.setSelectStateId(3);
                    } else {
                        mItem.setSelectStateId(4);
                    }
                }
            } else {//单选其他题型no,是否选中过，选中过就不再走了
                // The loop runs only if the tapped option is not yet checked. It checks every
                // option, so repeated taps skip it: the tapped option gets 1 or 2, the others 4,
                // and correct indexes then end at 1.
                if (!mItem.isChecked()) {
                    for (int i = 0; i < items.size(); i++) {
                        if (i == position) {
                            if (mContains) {
                                //答对的时候可以直接展示答案颜色
                                items.get(i).setSelectStateId(1);
                                setExerciseData(mContains);
                            } else {
                                //答错
                                items.get(i).setSelectStateId(2);
                                setExerciseData(mContains);
                            }
                        } else {//其他选项
                            items.get(i).setSelectStateId(4);
                        }
                        //一个选项选中，其他全变灰
                        items.get(i).setmChecked(true);
                        //标记正确答案
                        if (answers.contains(i)) {
                            items.get(i).setSelectStateId(1);
                        }
                    }
                }
                // These lines run on every single-choice tap in this mode, even when the loop
                // above is skipped.
                mQuestionsItemsBean.setOnclick(true);
                mQuestionsItemsBean.setIsRight(mContains?1:0);
            }
        }
    }


    private void setExerciseData(boolean contains) {
    }


    @OnClick({R.id.ll_query, R.id.tv_editor, R.id.rl_video_play, R.id.ll_get, R.id.ll_no_get, R.id.ll_grasp, R.id.ll_grasp_no})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.rl_video_play:
                if (mQuestionsItemsBean==null){
                    return;
                }
                int videoId = mQuestionsItemsBean.getVideoId();
                // The presenter fetches the video details, and the result returns through
                // getVideoData.
                getPresenter().getQuesVideo(videoId);
                break;
            case R.id.tv_editor:
                String content = mTvEditor.getText().toString().trim();
                // Opens the answer editor with the current text and mPosition. The submitted text
                // comes back as a SubmitEvent carrying that position.
                startActivity(SubmitActivity.newInState(getContext(),content,"请输入答案",getResources().getString(R.string.case_problem),mPosition));
                break;
            case R.id.ll_query:
                QuestionsItemsBean itemsBean = mQuestionsItemsBean;
                // Flips the query flag on the bean and swaps the icon to match.
                if (itemsBean.isiSQuery()) {
                    mIvQuery.setBackgroundResource(R.drawable.ic_query_un);
                    itemsBean.setiSQuery(false);
                } else {
                    mIvQuery.setBackgroundResource(R.drawable.ic_query);
                    itemsBean.setiSQuery(true);
                }
                break;
            //掌握
            case R.id.ll_get:
                mLlGet.setBackground(getResources().getDrawable(R.drawable.shape_color_5dc471_7dp));
                mTvGet.setTextColor(getResources().getColor(R.color.Color_5DC471));
                mIvGet.setBackground(getResources().getDrawable(R.drawable.ic_your_know));
                mLlNoGet.setVisibility(View.GONE);
                // The UI always switches to "get", but the server request is sent only while the
                // status is still 0; publishSucceed records the returned code.
                if (mQuestionsItemsBean.getIsGrasp() == 0) {
                    //增加
                    doQuesGrasp(1);
                }
                break;
            //不了解
            case R.id.ll_no_get:
                mLlNoGet.setBackground(getResources().getDrawable(R.drawable.shape_color_de4f4f_7dp));
                mTvNoGet.setTextColor(getResources().getColor(R.color.color_DE4F4F));
                mIvNoGet.setBackground(getResources().getDrawable(R.drawable.ic_ignorant_un));
                mLlGet.setVisibility(View.GONE);
                // Same as the "get" case with status 2. The request is sent only on the first
                // choice.
                if (mQuestionsItemsBean.getIsGrasp() == 0) {
                    //增加
                    doQuesGrasp(2);
                }
                break;
            // Self-grading for editor questions: isRight becomes 1, the buttons collapse into a
            // label, and the event carries the pager position.
            case R.id.ll_grasp:
                if (mQuestionsItemsBean!=null){
                    mQuestionsItemsBean.setIsRight(1);//掌握
                    mQuestionsItemsBean.setIsRightNumber(1);//掌握
                 mQuestionsItemsBean.setOnclick(true);
                }
                mLlGraspTwo.setVisibility(View.VISIBLE);
                mLlGrasp.setVisibility(View.GONE);
                mLlGraspNo.setVisibility(View.GONE);
                mTvGraspTwo.setText("掌握");
                //修改简答题的状态
                postData(mPosition,true);
                break;
            // Marks the editor question as not known (0) and collapses the buttons like the grasp
            // case.
            case R.id.ll_grasp_no:
                if (mQuestionsItemsBean!=null){
                    mQuestionsItemsBean.setIsRight(0);//不了解
                    mQuestionsItemsBean.setIsRightNumber(0);//不了解
                    mQuestionsItemsBean.setOnclick(true);

                }
                mLlGraspTwo.setVisibility(View.VISIBLE);
                mLlGrasp.setVisibility(View.GONE);
                mLlGraspNo.setVisibility(View.GONE);
                mTvGraspTwo.setText("不了解");
                //修改简答题的状态
                postData(mPosition,true);
                break;
        }
    }

    private void doQuesGrasp(int isGrasp) {
        int subjectId = mQuestionsItemsBean.getSubjectId();
        int questionId = mQuestionsItemsBean.getId();
        int questType = mQuestionsItemsBean.getQuestType();
        HttpRequestMap requestMap = new HttpRequestMap();
        requestMap.put("subject_id", subjectId);
        requestMap.put("question_id", questionId);
        requestMap.put("question_type", questType);
        // Existing codes: 0 unset, 1 grasp, 2 not grasp; the presenter also receives the code
        // itself.
        requestMap.put("status", isGrasp);//0未设置，1掌握，2不掌握
        getPresenter().doQuesGrasp(requestMap, isGrasp);
    }

    //匹因，配因，简答题，填空题，提交的答案
    @Subscribe
    public void getEvent(SubmitEvent bean) {

        if (mQuestionsItemsBean == null) return;


        String content = bean.getContent();
        int vpPosition = bean.getPosition();

        LogUtil.i("mPosition"+ mPosition+"传过来的值:"+vpPosition);
        // Every subscribed question page receives the same event, so only the page whose position
        // matches acts on it.
        if (vpPosition == mPosition) {
            // For pySubId subjects only a ChoiceEvent with the id is posted; the text and the
            // answer state are left unchanged.
            if (CommSubjectId.pySubId(mQuestionsItemsBean.getSubjectId())){
                ChoiceEvent senDayBean = new ChoiceEvent();
                senDayBean.setId(mQuestionsItemsBean.getId());
                EventBus.getDefault().post(senDayBean);
            }else {
                // Non-empty text is stored as a pending answer (2) and announced. Empty text
                // resets the question to unanswered (-1) without posting any event.
                if (!TextUtils.isEmpty(content)) {
                    mTvEditor.setText(content);
                    mQuestionsItemsBean.setOnclick(true);
                    mQuestionsItemsBean.setIsRight(2);//2待确定
                    mQuestionsItemsBean.setIsRightNumber(2);
                    mQuestionsItemsBean.setUseranswer(content);
                    ChoiceEvent senDayBean = new ChoiceEvent();
                    senDayBean.setId(mQuestionsItemsBean.getId());
                    EventBus.getDefault().post(senDayBean);
                } else {
                    mTvEditor.setText("");
                    mQuestionsItemsBean.setOnclick(false);
                    mQuestionsItemsBean.setIsRight(-1);//-1未作答
                    mQuestionsItemsBean.setIsRightNumber(-1);
                    mQuestionsItemsBean.setUseranswer("");
                }
            }
        }
    }

    //传递当前位置
    private void postData(int vpPosition, boolean isRight) {
        // The position is whatever the caller passes: the option index from initSelectType, or
        // mPosition from the grasp buttons.
        ChoiceEvent senDayBean = new ChoiceEvent();
        senDayBean.setPosition(vpPosition);
        senDayBean.setId(mId);
        senDayBean.setVp(isRight);
        EventBus.getDefault().post(senDayBean);
    }

    @Subscribe
    public void getEvent(LookAnswerEvent bean) {
        int vpPosition = bean.getVpPosition();

        LogUtil.i("发送的vpPosition:"+vpPosition+"mPosition:"+mPosition);
        // peekType is read before the position check, so each subscribed page needs a non-null
        // bean. Only the matching page shows the analysis, and only when peekType is 1.
        int peekType = mQuestionsItemsBean.getPeekType();
        if (vpPosition== mPosition) {
            if (peekType== 1) {
                mLlAnalysis.setVisibility(View.VISIBLE);
            } else {
                mLlAnalysis.setVisibility(View.GONE);
            }
        }
    }

    //视频数据回调
    @Override
    public void getVideoData(VideoBean videoBean) {
        // The player opens only when the returned video id string is non-empty.
        if (!TextUtils.isEmpty(videoBean.getPolyvVid())){


            String polyvVid = videoBean.getPolyvVid();
            //跳转界面
            startActivity(VideoPlayActivity.newInstate(getContext(),polyvVid));
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void publishSucceed(int code) {
        // Storing the code as the grasp status stops the get and no-get buttons from sending
        // another request.
        if (mQuestionsItemsBean!=null){
            mQuestionsItemsBean.setIsGrasp(code);
        }

    }

}
