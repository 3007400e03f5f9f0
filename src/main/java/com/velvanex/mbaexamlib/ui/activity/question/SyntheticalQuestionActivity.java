/*
 * Runs a question-practice screen. It loads a set of question groups from a cache, a presenter
 * request or an intent extra, flattens them into one item list, and shows each item as a fragment
 * page in a ViewPager. The entrance and patternType extras decide which bottom controls appear,
 * where data comes from and whether timing runs. In patternType 1 a handler ticks total time
 * (message 0) and per-question view time (message 1), and page changes move the running count onto
 * items. The answer sheet, submit and leave dialogs hand state to MistakesNewActivity or save
 * progress to ACache, and EventBus events connect the activity with its fragments.
 */
package com.velvanex.mbaexamlib.ui.activity.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.helper.CommSubjectId;
import com.velvanex.mbaexamlib.mvp.event.ChoiceEvent;
import com.velvanex.mbaexamlib.mvp.event.EnglishSeatTimeEvent;
import com.velvanex.mbaexamlib.mvp.event.LookAnswerEvent;
import com.velvanex.mbaexamlib.mvp.event.OuFragmentToSmallVpEvent;
import com.velvanex.mbaexamlib.mvp.event.SatRefreshEvent;
import com.velvanex.mbaexamlib.mvp.event.SubmitFinshEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.SatView;
import com.velvanex.mbaexamlib.mvp.modle.sat.AllQuestionBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.PlanTime;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBeanStatic;
import com.velvanex.mbaexamlib.mvp.modle.special.SpecialBean;
import com.velvanex.mbaexamlib.mvp.presenter.QuestionPresent;
import com.velvanex.mbaexamlib.support.BaseHandler;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.question.answer_sheet.MistakesNewActivity;
import com.velvanex.mbaexamlib.ui.activity.question.error.ErrorActivity;
import com.velvanex.mbaexamlib.ui.activity.question.polykeys.PolykeysActivity;
import com.velvanex.mbaexamlib.ui.fragment.question.CommEnglishSatFragment;
import com.velvanex.mbaexamlib.ui.fragment.question.CommSatFragment;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.utils.share.ShareStringUtils;
import com.velvanex.mbaexamlib.widget.dialog.CommAlertDialog;
import com.velvanex.mbaexamlib.widget.dialog.NoQuestionsDialog;
import com.velvanex.mbaexamlib.widget.popu.QuestionPopu;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:综合答题界面
 */
public class SyntheticalQuestionActivity extends BaseActivity<QuestionPresent> implements
        ViewPager.OnPageChangeListener,SatView {

    /**
     * Header block hidden or shown per page in setData_vp, depending on CommSubjectId.questionType
     * for the current item's type.
     */
    @BindView(R.id.cl_headline)
    ConstraintLayout mClHeadline;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_peek)
    ImageView mIvPeek;
    @BindView(R.id.tv_peek)
    TextView mTvPeek;
    @BindView(R.id.ll_peek)
    LinearLayout llPeek;
    @BindView(R.id.iv_polykeys)
    ImageView mIvPolykeys;
    @BindView(R.id.tv_polykeys)
    TextView mTvPolykeys;
    @BindView(R.id.ll_polykeys)
    LinearLayout llPolykeys;
    @BindView(R.id.ll_finish_pager)
    LinearLayout llFinishPager;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout llAnswerSheet;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    /**
     * Top container; its height is adjusted at start-up and it anchors the scratch-paper view the
     * presenter shows.
     */
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_scratch_paper)
    LinearLayout mLlScratchPaper;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;

    private BaseFragmentPagerNewAdapter mAdapter;
    private int allNumber=0;//总题量
    /**
     * Request code for MistakesNewActivity; onActivityResult reacts only to results carrying this
     * code.
     */
    private static final int callCode=1;
    /**
     * Whole loaded bean; it goes to the answer sheet, feeds the answered-count queries in both
     * dialogs, and is written as JSON to the progress cache.
     */
    private SynthesizeBean data;//试题数据
    private int mPagerId; //试卷id
    /**
     * Id of the item on the current page, refreshed by setData_vp and sent with error reports and
     * collect requests.
     */
    private int mDataId;
    private boolean isSubmit;
    /**
     * Flattened items of every group in order; an item's index here equals its ViewPager page
     * index and the "position" argument of its fragment.
     */
    public  ArrayList<QuestionsItemsBean> mData;//题目
    /**
     * Page currently in view, updated on every scroll callback; the peek, polykeys and collect
     * buttons act on mData at this index.
     */
    private int mVPosition;
    /**
     * Page to open first, read from the "locationVp" extra (default 0).
     */
    private int mLocationVp;//定位到的问题位置
    /**
     * Inner-page index passed to English fragments so a grouped question can open on a given
     * sub-question.
     */
    private int mLocationSmallVp;
    private int mKnowId;
    private int mSubJectId;
    private int mQuestType;//题目类型
    private int mIsCollect;//是否是收藏状态
    private int mTypes;
    /**
     * Seconds of total time, raised by one on each message-0 tick.
     */
    private int mUserTime=0;
    /**
     * Seconds spent on the page at mLastPosition; it is stored onto that item when the page
     * changes.
     */
    private int mViewTime=0;//当前题目的浏览时间
    private int mLastPosition=0;//正在计时的题目位置
    private int mMakeQuestion=0;//做题数量
    private int mPatternType;//模式
    private int mEntrance;//题目来源
    private String mContent;
    /**
     * Question total from the presenter, not mData.size(); it is the denominator of the header
     * counter and the base for the unanswered count in both dialogs.
     */
    private int mAllQuestionNumber;//总题数
    /**
     * Read from the intent only for entrance 4 in patternType 1; if set, leaving through the
     * dialog also starts MainActivity.
     */
    private boolean mGoToMain; //是否返回主界面
    private List<QuestionsBean> mQuestions;
    private String mShareUrl;
    /**
     * Set in setDataSecond when any item carries nested questions; nothing in this class resets
     * it.
     */
    private boolean isEnglishData;//是否是英语
    private MyHandler mMyHandler;
    private String mSubmitContent;//提交试卷对话框内容
    private CommAlertDialog mAlertDialog;
    private SynthesizeBean.pagerData mPaper;
    /**
     * Whether the peek button works for the current page; setData_vp clears it for the types that
     * show the greyed icon.
     */
    private boolean mIsIvPeek;
    private QuestionPopu mSharePop;

    /**
     * The returned intent has no extras, so callers must add entrance, patternType and the source
     * extras; initView and initData fall back to -1 or 0 otherwise.
     */
    public static Intent newInstate(Context context){
        Intent intent=new Intent(context,SyntheticalQuestionActivity.class);
        return intent;
    }

    @Override
    protected QuestionPresent initPresenter() {
        return new QuestionPresent(this,this);
    }

    @Override
    protected void initView() {
        setViewHeight(mLlTop);
        // With the -1 defaults no branch below matches, and every optional control keeps its
        // layout visibility.
        mPatternType = getIntent().getIntExtra("patternType", -1);
        mEntrance = getIntent().getIntExtra("entrance", -1);
        mSubJectId = getIntent().getIntExtra("subJectId", -1);
        mLocationVp= getIntent().getIntExtra("locationVp", 0);
        mLocationSmallVp= getIntent().getIntExtra("locationSmallVp", 0);
        mData = new ArrayList<>();
        LogUtil.i("mSubJectId:"+mSubJectId);
        // Entrances 3, 100, 4, 7 and 8 use the same rules: patternType 1 shows polykeys, answer
        // sheet, submit, peek and timer, patternType 2 only the answer sheet. Entrances 1 and 2 in
        // patternType 1 show answer sheet, submit and timer without peek or polykeys. Entrance 101
        // shows only the answer sheet for any pattern.
        if (mEntrance == 1 || mEntrance == 2) {
            if (mPatternType==1){
                llAnswerSheet.setVisibility(View.VISIBLE);
                llFinishPager.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
            }else if (mPatternType==2){
                llAnswerSheet.setVisibility(View.VISIBLE);
            }

        } else if (mEntrance == 3 ||mEntrance == 100){
            if (mPatternType==1){
                llPolykeys.setVisibility(View.VISIBLE);
                llAnswerSheet.setVisibility(View.VISIBLE);
                llFinishPager.setVisibility(View.VISIBLE);
                llPeek.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
            }else if (mPatternType==2){
                llAnswerSheet.setVisibility(View.VISIBLE);
            }
        } else if (mEntrance == 4) {
            if (mPatternType==1){
                llPolykeys.setVisibility(View.VISIBLE);
                llAnswerSheet.setVisibility(View.VISIBLE);
                llFinishPager.setVisibility(View.VISIBLE);
                llPeek.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
            }else if (mPatternType==2){
                llAnswerSheet.setVisibility(View.VISIBLE);
            }
        } else if (mEntrance == 101) {
            llAnswerSheet.setVisibility(View.VISIBLE);
        }else if (mEntrance==7||mEntrance==8){
            if (mPatternType==1){
                llPolykeys.setVisibility(View.VISIBLE);
                llAnswerSheet.setVisibility(View.VISIBLE);
                llFinishPager.setVisibility(View.VISIBLE);
                llPeek.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
            }else if (mPatternType==2){
                llAnswerSheet.setVisibility(View.VISIBLE);
            }
        }
        // One handler serves both timers; getError, getNoData, onStop and onDestroy clear all of
        // its messages.
        mMyHandler=new MyHandler(this);
    }

    @Override
    protected void initData() {
        // Each branch leads to setViewData, directly or once a presenter callback hands back data.
        // Patterns other than 1 take a Serializable "data" extra and pass it through the
        // presenter's setEnglishData first.
        if (mEntrance == 1 ) {
            if (mPatternType==1){
                mPagerId = getIntent().getIntExtra("pagerId", -1);
                int userId = SpUtils.getUserId(getContext());
                // The key joins the prefix, paper id and user id with no separator; paper 12 and
                // user 345 give "sat_number_pager12345". showBackDialog writes this entry and a
                // SubmitFinshEvent empties it.
                String sat_number = ACache.get(getContext()).getAsString("sat_number_pager"+mPagerId+userId);
                // An empty entry means no saved progress, so the paper is requested fresh;
                // otherwise the saved bean, with its answers and view times, is restored as-is.
                if (TextUtils.isEmpty(sat_number)){
                    getPresenter().questionList(mPagerId);
                }else {
                    SynthesizeBean synthesizeBean = GsonUtil.fromJson(sat_number, SynthesizeBean.class);
                    setViewData(synthesizeBean);
                }
            }else {
                SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                SynthesizeBean synthesizeBean = getPresenter().setEnglishData(data);
                setViewData(synthesizeBean);
            }
        } else if (mEntrance == 4) {
            if (mPatternType==1){
                mGoToMain = getIntent().getBooleanExtra("goToMain", false);
                // The list request passes -1 as the first argument and "-" as the last; the screen
                // fills only once getSpecialData passes the result to setViewData.
                getPresenter().specialQuestionList(-1,mSubJectId,mEntrance,"-");
            }else {
                SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                SynthesizeBean synthesizeBean = getPresenter().setEnglishData(data);
                setViewData(synthesizeBean);
            }
        } else if (mEntrance == 3 || mEntrance == 100) {
            if (mPatternType==1){
                mKnowId = getIntent().getIntExtra("knowId", -1);
                getPresenter().specialQuestionList(mKnowId,mSubJectId,mEntrance,"-1");
            }else {
                SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                SynthesizeBean synthesizeBean = getPresenter().setEnglishData(data);
                setViewData(synthesizeBean);
            }
        }else if (mEntrance == 2){
            if (mPatternType==1){
                mPagerId = getIntent().getIntExtra("pagerId", -1);
                int userId = SpUtils.getUserId(getContext());
                String sat_number = ACache.get(getContext()).getAsString("sat_number_pager"+mPagerId+userId);
                if (TextUtils.isEmpty(sat_number)){
                    getPresenter().questionList(mPagerId);
                }else {
                    SynthesizeBean synthesizeBean = GsonUtil.fromJson(sat_number, SynthesizeBean.class);
                    setViewData(synthesizeBean);
                }
            }else {
                SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                SynthesizeBean synthesizeBean = getPresenter().setEnglishData(data);
                setViewData(synthesizeBean);
            }
        }else if (mEntrance == 101) {
            // With a missing or empty "questionIds" extra nothing is requested and the pager stays
            // without an adapter.
            if (getIntent().getStringExtra("questionIds")!=null){
                String questionIds = getIntent().getStringExtra("questionIds");
                if (!TextUtils.isEmpty(questionIds)){
                    getPresenter().specialQuestionList(-1,mSubJectId,mEntrance,questionIds);
                }
            }
        }else if (mEntrance==7||mEntrance==8){
            if (mPatternType==1){
                mKnowId = getIntent().getIntExtra("knowId", -1);
                getPresenter().specialQuestionList(mKnowId,mSubJectId,mEntrance,"-1");
            }else {
                SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                SynthesizeBean synthesizeBean = getPresenter().setEnglishData(data);
                setViewData(synthesizeBean);
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // A failed request only stops both timers; the screen stays as it is.
        if (mMyHandler!=null){
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each handled message re-posts itself one second later while patternType is 1, so each timer
     * is a self-renewing one-second tick; removing messages of that what value stops it until
     * something posts it again.
     */
    class MyHandler extends BaseHandler {

        public MyHandler(Activity outerInstance) {
            super(outerInstance);
        }
        @Override
        public void handleMessage(Message msg, int id) {
            LogUtil.i("handleMessage>activity");
            // 0: 总用时计时, 1: 当前题目浏览计时
            if (msg.what==0){
                mUserTime++;
                LogUtil.i("mUserTime:"+mUserTime);
                // The label shows the formatted total after each tick; after 75 ticks mUserTime is
                // 75.
                tvTime.setText(Utils.getTimeMinute(mUserTime));
                if (mPatternType == 1) {
                    mMyHandler.sendEmptyMessageDelayed(0,1000);
                }
            }else if (msg.what==1){
                // Only the counter grows here; the per-item value is written by setViewTime or
                // setViewTimeOutView.
                mViewTime++;
                LogUtil.i("我收到时间通知");
                if (mPatternType == 1) {
                    mMyHandler.sendEmptyMessageDelayed(1,1000);
                }
            }
        }
    }

    /**
     * Clearing first makes a second load replace the list instead of appending. Groups holding 3
     * and 2 items give five entries, the second group's first item landing at index 3. Both lists
     * are also set on the static SynthesizeBeanStatic and AllQuestionBean holders. The header
     * starts at "1/5" until setData_vp writes the item's own index over the question total.
     */
    private void setData(SynthesizeBean synthesizeBean){
        data=synthesizeBean;
        mData.clear();
        mPaper = synthesizeBean.getPaper();
        mQuestions = synthesizeBean.getQuestions();
        LogUtil.i("mQuestions"+mQuestions.size());
        SynthesizeBeanStatic.setQuestions(mQuestions);
        for (int i = 0; i < mQuestions.size(); i++) {
            mData.addAll(mQuestions.get(i).getQuestions());
        }
        allNumber=mData.size();
        mTvContent.setText("1" + "/" + mData.size());
        AllQuestionBean.setQuestionsItemsBeans(mData);
    }

    /**
     * Turns a flat SpecialBean list into SynthesizeBean groups. A first pass checks whether any
     * item has nested questions. If one does, each such item becomes its own group whose rule
     * takes the special name as title, the item's type as id and its types value; items without
     * nested questions are not added on this path. Otherwise all items go into a single group
     * whose rule id and types come from the first item. Rule fields and paper name are set only
     * when the special name is non-empty.
     */
    private  SynthesizeBean setDataSecond(SpecialBean specialBean){
        SynthesizeBean mSynthesizeBean = new SynthesizeBean();
        List<QuestionsBean> mQuestions = new ArrayList<>();
        List<QuestionsItemsBean> questions = specialBean.getQuestions();
        for (int i = 0; i <questions.size() ; i++) {
            QuestionsItemsBean mQuestionsItemsBean = questions.get(i);
            mQuestionsItemsBean.getQuestType();
            if (mQuestionsItemsBean.getQuestions()!=null){
                isEnglishData=true;
            }
        }
        // Example: items A (nested), B (plain) and C (nested) give two groups, A and C.
        if (isEnglishData){
            for (int i = 0; i <questions.size() ; i++) {
                QuestionsBean mQuestionsBean = new QuestionsBean();
                QuestionsBean.ruleData mRule = new QuestionsBean.ruleData();
                List<QuestionsItemsBean> mItemsBeans = new ArrayList<>();
                QuestionsItemsBean mQuestionsItemsBean = questions.get(i);
                int questType = mQuestionsItemsBean.getQuestType();
                if (mQuestionsItemsBean.getQuestions()!=null){
                    mItemsBeans.add(mQuestionsItemsBean);
                    if (!TextUtils.isEmpty(specialBean.getName())){
                        mRule.setTitle(specialBean.getName());
                        mRule.setId(questType);
                        if (mQuestionsItemsBean!=null){
                            mRule.setTypes(mQuestionsItemsBean.getTypes());
                        }
                    }
                    mQuestionsBean.setQuestions(mItemsBeans);
                    mQuestionsBean.setRule(mRule);
                    mQuestions.add(mQuestionsBean);
                }
            }
            mSynthesizeBean.setQuestions(mQuestions);
            SynthesizeBean.pagerData mPagerData= new SynthesizeBean.pagerData();
            if (!TextUtils.isEmpty(specialBean.getName())){
                mPagerData.setPaperName(specialBean.getName());
            }
            mSynthesizeBean.setPaper(mPagerData);
        }else {
            QuestionsBean mQuestionsBean = new QuestionsBean();
            QuestionsBean.ruleData mRule = new QuestionsBean.ruleData();
            if (!TextUtils.isEmpty(specialBean.getName())){
                mRule.setTitle(specialBean.getName());
                if (questions!=null&&questions.size()>0){
                    mRule.setId(questions.get(0).getQuestType());
                    mRule.setTypes(questions.get(0).getTypes());
                }
            }
            mQuestionsBean.setQuestions(questions);
            mQuestionsBean.setRule(mRule);
            mQuestions.add(mQuestionsBean);
            SynthesizeBean.pagerData mPagerData= new SynthesizeBean.pagerData();
            if (!TextUtils.isEmpty(specialBean.getName())){
                mPagerData.setPaperName(specialBean.getName());
            }
            mSynthesizeBean.setPaper(mPagerData);
            mSynthesizeBean.setQuestions(mQuestions);
        }
        return mSynthesizeBean;
    }

    /**
     * ViewPager calls this repeatedly while a drag is in progress, with the index of the leftmost
     * visible page, so the bottom bar follows the page in view during the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //当滑动的时候，mVPosition就是当前页
        this.mVPosition = position;
        LogUtil.i("mVPosition:"+mVPosition);
        setData_vp(position);
    }

    /**
     * Refreshes the per-page controls from the item at this page. The listed quest types, or types
     * 4 and 6, grey out peek and clear mIsIvPeek so taps only show a toast; any other item enables
     * peek and setAnswerState draws its current peek state. It also sets header visibility, the
     * collect icon and the counter topicIndex/mAllQuestionNumber.
     */
    private void setData_vp(int position) {
        LogUtil.i("我执行了22222"+position);
        if (mData==null){
            return;
        }
        if (mData.size()<=0){
            return;
        }
        if (mData.get(position)==null){
            return;
        }
        QuestionsItemsBean mItemsBean = mData.get(position);
        mQuestType=mItemsBean.getQuestType();
        mTypes=mItemsBean.getTypes();
        mDataId = mItemsBean.getId();
        mShareUrl = mItemsBean.getShareUrl();
        mLlScratchPaper.setVisibility(View.VISIBLE);
        if (mQuestType ==4||mQuestType ==5||
                mQuestType ==6||mQuestType ==7||
                mQuestType ==8||mQuestType ==9||
                mQuestType ==10||mQuestType ==11||
                mQuestType ==15||mQuestType ==29||
                mQuestType ==30 || mQuestType ==31 || mTypes == 4||
                mTypes == 6){
            mIvPeek.setBackgroundResource(R.drawable.ic_answer_un);
            mIsIvPeek=false;
            mTvPeek.setTextColor(getResources().getColor(R.color.color_B6B7B7));
        }else {
            mIsIvPeek=true;
            mIvPeek.setBackgroundResource(R.drawable.ic_answer);
            mTvPeek.setTextColor(getResources().getColor(R.color.black));
            setAnswerState(mItemsBean);
        }
        if (CommSubjectId.questionType(mQuestType)){
            mClHeadline.setVisibility(View.GONE);
        }else {
            mClHeadline.setVisibility(View.VISIBLE);
        }
        setBottomView();
        setCollectVp(mVPosition);
        mTvContent.setText(mItemsBean.getTopicIndex() + "/" + mAllQuestionNumber);
    }

    /**
     * peekType 1 means the answer is showing: the peek button offers to hide it and polykeys turns
     * active. Any other value shows the peek label and a greyed polykeys. A null item changes
     * nothing.
     */
    private void setAnswerState(QuestionsItemsBean data){
        if (data!=null){
            if (data.getPeekType()==1){
                mIvPeek.setBackgroundResource(R.drawable.ic_answer_two_un);
                mTvPeek.setText(getResources().getString(R.string.hit_answer));
                mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys);
                mTvPolykeys.setTextColor(getResources().getColor(R.color.black));
            }else {
                mIvPeek.setBackgroundResource(R.drawable.ic_answer);
                mTvPeek.setText(getResources().getString(R.string.peek_answer));
                mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys_un);
                mTvPolykeys.setTextColor(getResources().getColor(R.color.color_B6B7B7));
            }
        }
    }

    private void setBottomView() {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.i("onPageSelected:"+position);
        // Per-question timing runs only in patternType 1.
        if (mPatternType == 1){
            setViewTime(position);
        }
    }

    /**
     * Stops the view tick, stores the running count on the page being left, loads the count
     * already stored on the new page and restarts the tick, so time adds up across visits.
     * Example: leaving page 2 at 40 and coming back later resumes counting from 40. mLastPosition
     * is range-checked before it is written to.
     */
    private void setViewTime(int position) {
        if (mMyHandler!=null){
            mMyHandler.removeMessages(1);
        }
        if (mData==null){
            return;
        }
        if (mData.get(position)==null){
            return;
        }
        if (position>mData.size()){
            return;
        }
        LogUtil.i("我来了setViewTime");
        if (mLastPosition>=0&&mLastPosition<mData.size()){
            mData.get(mLastPosition).setViewTime(mViewTime);
        }
        mViewTime=mData.get(position).getViewTime();
        mLastPosition=position;
        mMyHandler.sendEmptyMessageDelayed(1,1000);

    }

    /**
     * Stores the running count on the given page without restarting the tick, so the items sent to
     * the answer sheet carry current times.
     */
    private void setViewTimeOutView(int position) {
        if (mMyHandler!=null){
            mMyHandler.removeMessages(1);
        }
        if (mData==null){
            return;
        }
        if (mData.size()==0){
            return;
        }
        if (mData.get(position)==null){
            return;
        }
        if (position>mData.size()){
            return;
        }
        LogUtil.i("我来了setViewTime");
        mData.get(position).setViewTime(mViewTime);

    }

    /**
     * Removing before posting keeps a single pending tick, so resuming never makes the counter run
     * twice as fast.
     */
    private void setViewTimeResume() {
        if (mMyHandler!=null){
            mMyHandler.removeMessages(1);
            mMyHandler.sendEmptyMessageDelayed(1,1000);
        }

    }

    @OnClick({R.id.ll_scratch_paper,R.id.ll_answer_sheet,R.id.ll_finish_pager, R.id.ll_peek, R.id.ll_polykeys,R.id.ll_wrong_with,R.id.ll_collect,R.id.ll_finish,R.id.ll_share})
    public void onClickItem(View view){
        switch (view.getId()){
            case R.id.ll_scratch_paper:
                // The presenter shows the scratch layout against the top container.
                getPresenter().showScratch(mLlTop, R.layout.activity_scratch);
                break;
            case R.id.ll_finish_pager:
                showSubmitDialog();
                break;
            case R.id.ll_answer_sheet:
                setAnswerSheet(isSubmit);
                break;
            case R.id.ll_peek:
                if (!mIsIvPeek){
                    ToastUtils.show(getResources().getString(R.string.question_not_make));
                    return;
                }
                if (mData!=null){
                    QuestionsItemsBean questionsItemsBean = mData.get(mVPosition);
                    if (questionsItemsBean==null){
                        return;
                    }
                    // Toggles peekType between 0 and 1 on the current item, and LookAnswerEvent
                    // tells listeners which page changed so the answer can be shown or hidden.
                    questionsItemsBean.setPeekType(questionsItemsBean.getPeekType() == 0 ? 1 : 0);
                    if (questionsItemsBean.getPeekType()==1){
                        mIvPeek.setBackgroundResource(R.drawable.ic_answer_two_un);
                        mTvPeek.setText(getResources().getString(R.string.hit_answer));
                    }else {
                        mIvPeek.setBackgroundResource(R.drawable.ic_answer);
                        mTvPeek.setText(getResources().getString(R.string.peek_answer));
                    }
                    EventBus.getDefault().post(new LookAnswerEvent(mVPosition));
                    if (questionsItemsBean.getPeekType()==1){
                        mTvPolykeys.setTextColor(getResources().getColor(R.color.black));
                        mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys);
                    }else {
                        mTvPolykeys.setTextColor(getResources().getColor(R.color.color_B6B7B7));
                        mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys_un);
                    }
                    if (questionsItemsBean.getPeekType()==1){
                        mTvPolykeys.setTextColor(getResources().getColor(R.color.black));
                        mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys);
                    }else {
                        mTvPolykeys.setTextColor(getResources().getColor(R.color.color_B6B7B7));
                        mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys_un);
                    }
                }
                break;
            case R.id.ll_polykeys:
                if (mData!=null) {
                    QuestionsItemsBean questionsItemsBean = mData.get(mVPosition);
                    if (questionsItemsBean==null){
                        return;
                    }
                    // Polykeys opens only while the current item's answer is showing (peekType 1).
                    if (questionsItemsBean.getPeekType()==1){
                        startActivity(PolykeysActivity.newInstate(getContext(),questionsItemsBean,mSubJectId));
                    }
                }
                break;
            case R.id.ll_wrong_with:
                if (SpUtils.isLogin(getContext())) {
                    startActivity(ErrorActivity.newInstate(getContext(),mSubJectId,mDataId,mQuestType));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_collect:
                // The flag and icon flip before topicsCollect is called, so the screen shows the
                // new state without waiting for a reply; logged-out users go to login.
                if (mData!=null&&mData.size()>0){
                    if (SpUtils.isLogin(getContext())) {
                        QuestionsItemsBean questionsItemsBean = mData.get(mVPosition);
                        if (questionsItemsBean.getIsCollect()==0){
                            mIvCollect.setBackgroundResource(R.drawable.ic_question_collect);
                            questionsItemsBean.setIsCollect(1);
                        }else {
                            mIvCollect.setBackgroundResource(R.drawable.ic_question_collect_un);
                            questionsItemsBean.setIsCollect(0);
                        }
                        getPresenter().topicsCollect(mSubJectId,mDataId,mQuestType);
                    }else {
                        startActivity(LoginActivity.newInState(getContext()));
                    }
                }
                break;
            case R.id.ll_finish:
                // In patternType 1 leaving goes through the confirmation dialog so progress can be
                // saved.
                if (mPatternType == 1){
                    showBackDialog();
                } else {
                    finish();
                }
                break;
            case R.id.ll_share:
                // No share URL means nothing happens; types 4 and 6 only get a toast.
                if (mShareUrl==null||mShareUrl.isEmpty()){
                    return;
                }else {
                    if (mTypes==4||mTypes==6) {
                        ToastUtils.show("暂不支持此题型分享");
                    }else {
                        ShareStringUtils.share(this,mShareUrl,getResources().getString(R.string.share_question_title)
                                ,getString(R.string.share_title),mIwwapi,mWmc,mStringId);
                    }
                }
                break;
        }
    }

    /**
     * Moves the pager to the page after the item whose id matches the event, then checks whether
     * the last page has been reached. Example: a match at index 2 selects page 3. For the last
     * item the requested index equals the page count, which ViewPager clamps to the last page.
     */
    @Subscribe
    public void getEvent(ChoiceEvent event){
        int id = event.getId();
        LogUtil.i("点击Id"+id);
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId()==id){
                mVp.setCurrentItem(i+1);
            }
        }
        setViewPager();
    }

    public void setViewPager(){
        LogUtil.i("当前的值:"+mVp.getCurrentItem()+"数值总数:"+mData.size());
        // On the last page, moving on opens the answer sheet in non-submit mode.
        if (mVPosition+1==mData.size()){
            setAnswerSheet(false);
        }
    }

    /**
     * In patternType 1 the current page's time is saved first, and EnglishSeatTimeEvent is posted
     * for listeners to do the same, before the bean, counters and ids are passed to
     * MistakesNewActivity. Its result returns to onActivityResult under callCode.
     */
    private void setAnswerSheet(boolean isSubmit){
        if (mPatternType == 1){
            setViewTimeOutView(mVPosition);
            EventBus.getDefault().post(new EnglishSeatTimeEvent());
        }
        Intent intent = MistakesNewActivity.newInstate(getContext());
        intent.putExtra("data",data);
        intent.putExtra("patternType",mPatternType);
        intent.putExtra("userTime",mUserTime);
        intent.putExtra("makeQuestion",mMakeQuestion);
        intent.putExtra("entrance",mEntrance);
        intent.putExtra("isSubmit",isSubmit);
        intent.putExtra("knowId",mKnowId);
        intent.putExtra("subJectId",mSubJectId);
        intent.putExtra("paperId",mPagerId);
        intent.putExtra("goToMain",mGoToMain);
        startActivityForResult(intent,callCode);
    }

    /**
     * Same hand-off as setAnswerSheet with a fade transition; the submit dialog calls it with
     * isSubmit true.
     */
    private void setAnswerSheetTwo(boolean isSubmit){
        if (mPatternType == 1){
            setViewTimeOutView(mVPosition);
            EventBus.getDefault().post(new EnglishSeatTimeEvent());
        }
        Intent intent = MistakesNewActivity.newInstate(getContext());
        intent.putExtra("data",data);
        intent.putExtra("patternType",mPatternType);
        intent.putExtra("userTime",mUserTime);
        intent.putExtra("makeQuestion",mMakeQuestion);
        intent.putExtra("entrance",mEntrance);
        intent.putExtra("isSubmit",isSubmit);
        intent.putExtra("knowId",mKnowId);
        intent.putExtra("subJectId",mSubJectId);
        intent.putExtra("paperId",mPagerId);
        intent.putExtra("goToMain",mGoToMain);
        startActivityForResult(intent,callCode);
        overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        // A RESULT_OK answer carries the chosen question's id and type and moves the pager to it.
        if (requestCode==callCode){
            if (resultCode==RESULT_OK){
                int id = data.getIntExtra("id", -1);
                int questionType = data.getIntExtra("questionType", -1);
                if (mData==null){
                    return;
                }
                LogUtil.i("传递过来的Id:"+id);
                // For these types the id belongs to a nested sub-question: the outer loop finds
                // page i and the inner loop index j. Example: the third nested question of page 4
                // selects page 4 and posts small position 2, which the page's inner pager uses.
                if (questionType==6||questionType==7||questionType==8||questionType==29||questionType==30||questionType==31){
                    for (int i = 0; i <mData.size() ; i++) {
                        if (mData.get(i).getQuestions()!=null){
                            List<QuestionsItemsBean.questionsData> questions = mData.get(i).getQuestions();
                            for (int j = 0; j <questions.size() ; j++) {
                                if (questions.get(j).getId()==id){
                                    mVp.setCurrentItem(i);
                                    LogUtil.i("定位到大题Vp:"+i);
                                    OuFragmentToSmallVpEvent britishSmallFragmentToVp = new OuFragmentToSmallVpEvent();
                                    britishSmallFragmentToVp.setBigVpPosition(i);
                                    britishSmallFragmentToVp.setSmallVpPosition(j);
                                    EventBus.getDefault().post(britishSmallFragmentToVp);
                                }
                            }
                        }
                    }
                }else {
                    // For other types the id is matched against top-level items.
                    for (int i = 0; i <mData.size() ; i++) {
                        QuestionsItemsBean questionsItemsBean = mData.get(i);
                        if (questionsItemsBean.getId()==id){
                            // Restores the stored view time of the chosen question after moving
                            // the pager to it.
                            mVp.setCurrentItem(i);
                            mViewTime=questionsItemsBean.getViewTime();
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writing empty strings makes initData's isEmpty check request the paper fresh next time, then
     * the screen closes.
     */
    @Subscribe
    public void getEvent(SubmitFinshEvent event){
        int userId = SpUtils.getUserId(getContext());
        ACache.get(getContext()).put("sat_number"+mPagerId+userId,"");
        ACache.get(getContext()).put("sat_number_pager"+mPagerId+userId,"");
        finish();
    }

    @Override
    public void getQuestionData(SynthesizeBean data) {
        setViewData(data);
    }

    /**
     * Builds the whole pager: the presenter fills descriptions, setData flattens the groups, the
     * total is counted, then one fragment per item is created. Items with nested questions get
     * CommEnglishSatFragment with the total, subject and inner start page; others get
     * CommSatFragment with position and pattern only.
     */
    private void setViewData(SynthesizeBean synthesizeBean){
        getPresenter().setQuestionDescribe(synthesizeBean);
        setData(synthesizeBean);
        mAllQuestionNumber = getPresenter().getAllDataQuestion(synthesizeBean);
        CommSatFragment mFragment;
        CommEnglishSatFragment mEnglishSatFragment;
        Bundle mBundle;
        List<Fragment> fragments = new ArrayList<>();
        LogUtil.i("mData:"+mData.size());
        for (int i = 0; i <mData.size() ; i++) {
            QuestionsItemsBean questionsItemsBean = mData.get(i);
            questionsItemsBean.getQuestType();
            if (questionsItemsBean.getQuestions()!=null){
                mEnglishSatFragment= new CommEnglishSatFragment();
                mBundle = new Bundle();
                mBundle.putInt("position", i);
                mBundle.putInt("patternType",mPatternType);
                mBundle.putInt("mEnglishAllData",mAllQuestionNumber);
                mBundle.putInt("subJectId",mSubJectId);
                mBundle.putInt("locationSmallVp",mLocationSmallVp);
                mEnglishSatFragment.setArguments(mBundle);
                fragments.add(mEnglishSatFragment);
            }else {
                mFragment = new CommSatFragment();
                mBundle = new Bundle();
                mBundle.putInt("position", i);
                mBundle.putInt("patternType",mPatternType);
                mFragment.setArguments(mBundle);
                fragments.add(mFragment);
            }
        }
        mAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(mAdapter);
        // Keeps every page alive so answers held in fragments survive swiping; with one item the
        // limit is 0, which ViewPager raises to its minimum of 1.
        mVp.setOffscreenPageLimit(mData.size() - 1);
        mVp.addOnPageChangeListener(this);
        // The starting page is applied only when CommSubjectId.CommSubjectId returns false for
        // this subject.
        if (!CommSubjectId.CommSubjectId(mSubJectId)){
            mVp.setCurrentItem(mLocationVp);
        }
        // The guide popup shows after a 100 ms delay until the "questionPopuShow" preference is
        // true, which showPopu's dismiss listener sets.
        mVp.postDelayed(new Runnable() {
            @Override
            public void run() {
                Boolean popuShow = (Boolean) SpUtils.getParam(getContext(), "questionPopuShow", false);
                if (!popuShow){
                    showPopu();
                }
            }
        },100);
    }


    @Override
    public void getSpecialData(SpecialBean data) {
        LogUtil.i("我是到了");
        // Special lists are reshaped into groups first; entrance 101 data gets one more presenter
        // pass before display.
        SynthesizeBean synthesizeBean = setDataSecond(data);
        if (mEntrance == 101) {
            getPresenter().setEnglishDataTwo(synthesizeBean);
        }
        setViewData(synthesizeBean);
    }

    @Override
    public void getNoData() {
        // Timers stop before the dialog, whose button closes the screen.
        if (mMyHandler!=null){
            mMyHandler.removeCallbacksAndMessages(null);
        }
        NoQuestionsDialog mNoQuestionsDialog = new NoQuestionsDialog(this);
        mNoQuestionsDialog.getOnclick(new NoQuestionsDialog.onClickItem() {
            @Override
            public void onclickItem() {
                finish();
            }
        });
        mNoQuestionsDialog.show();
    }

    /**
     * Clearing all messages pauses both timers while hidden, so hidden time is not counted;
     * onResume starts them again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mMyHandler!=null){
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts both ticks in patternType 1, removing pending ones first so each timer has one
        // tick queued.
        if (mPatternType == 1){
            mMyHandler.removeMessages(0);
            mMyHandler.sendEmptyMessageDelayed(0,1000);
            setViewTimeResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyHandler!=null){
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_synthetical_question;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off so leaving always goes through onBackPressed or the finish button.
        return false;
    }

    @Override
    public void onBackPressed() {
        if (mPatternType == 1){
            showBackDialog();
        }else {
            finish();
        }
    }

    /**
     * Uses the presenter's answered count to build the prompt. Example: 20 questions with 15
     * answered gives "还有5题未作答..." with the 5 in highlighted HTML; all answered gives the finished
     * message.
     */
    public void showBackDialog() {
        int onlcikItem = getPresenter().getOnlcikItem(data);
        if (onlcikItem==mAllQuestionNumber){
            mContent="您已完成作答,确认是否提交";
        }else {
            mContent="还有" + "<font color='#3E6BEB'>"+(mAllQuestionNumber - onlcikItem)+"</font>"+"题未作答,确认要离开吗?";
        }
        mAlertDialog = new CommAlertDialog(this);
        mAlertDialog.setData("继续", "结束练习", mContent, "离开提示");
        mAlertDialog.getOnclick(new CommAlertDialog.onClickItem() {
            @Override
            public void onclickItem(int which) {
                // which == 1 closes the screen; any other value leaves the user on the page.
                if (which == 1) {
                    //没点击取消
                    if (mEntrance == 1 && mPatternType == 1 && data!=null&&data.getQuestions()!=null) {
                        if (SpUtils.isLogin(getContext())) {
                            int userId = SpUtils.getUserId(getContext());
                            int onlcikItem = getPresenter().getOnlcikItem(data);
                            if (onlcikItem>0){
                                PlanTime mPlanTime = new PlanTime();
                                mPlanTime.setAllNumber(mAllQuestionNumber);
                                EventBus.getDefault().post(new SatRefreshEvent());
                                mPlanTime.setCompleteNumber(getPresenter().getOnlcikItem(data));
                                ACache.get(getContext()).put("sat_number"+mPagerId+userId,GsonUtil.toJson(mPlanTime));
                                ACache.get(getContext()).put("sat_number_pager"+mPagerId+userId,GsonUtil.toJson(data));
                            }
                        }
                    }
                    // NEW_TASK lets MainActivity start before this screen finishes.
                    if (mGoToMain) {
                        Intent main = MainActivity.newInstance(SyntheticalQuestionActivity.this);
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(main);
                    }
                    finish();
                }
            }
        });
        mAlertDialog.show();
    }

    /**
     * Same prompt rule as showBackDialog; any value other than 1 submits by opening the answer
     * sheet with isSubmit true, while 1 keeps the user checking.
     */
    public void showSubmitDialog() {
        int onlcikItem = getPresenter().getOnlcikItem(data);
        if (onlcikItem==mAllQuestionNumber){
            mSubmitContent="您已完成作答,确认是否提交";
        }else {
            mSubmitContent="还有" + "<font color='#3E6BEB'>"+(mAllQuestionNumber - onlcikItem)+"</font>"+"题未作答,确认提交批改吗?";
        }
        mAlertDialog = new CommAlertDialog(this);
        mAlertDialog.setData("提交批改", "继续检查", mSubmitContent, "交卷提示");
        mAlertDialog.getOnclick(new CommAlertDialog.onClickItem() {
            @Override
            public void onclickItem(int which) {
                if (which != 1) {
                    setAnswerSheetTwo(true);
                }
            }
        });
        mAlertDialog.show();
    }

    /**
     * An isCollect value of 0 shows the uncollected icon; anything else shows the collected one.
     */
    public void setCollectVp(int mVPosition) {
        mIsCollect = mData.get(mVPosition).getIsCollect();
        mIvCollect.setBackgroundResource(mIsCollect == 0 ? R.drawable.ic_question_collect_un : R.drawable.ic_question_collect);
    }

    /**
     * The dismiss listener writes "questionPopuShow" true, so the guide shows again only until it
     * is first dismissed.
     */
    public void showPopu(){
        mSharePop = new QuestionPopu(this);
        mSharePop.setBackground(R.color.black70);
        mSharePop.showPopupWindow();
        mSharePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtil.i("取消了");
                SpUtils.setParam(getContext(),"questionPopuShow",true);
            }
        });
    }

}
