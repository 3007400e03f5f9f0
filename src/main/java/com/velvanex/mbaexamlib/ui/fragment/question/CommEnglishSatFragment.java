/*
 * Shows one compound English question, taken at index mPosition from the shared AllQuestionBean
 * list, as a passage pane above an inner pager with one EnglishOptionFragment per sub-question.
 * For the cloze type, the passage is drawn through a SpanController: tapping blank i moves the
 * pager to page i, and answers that arrive by EnglishOptionFragmentEvent are written into the
 * blanks. Other types show a coloured type label followed by the passage text. In practice mode
 * (patternType 1), a handler adds one second at a time to mViewTime, and each page change saves
 * that count into the sub-question being left and loads the count of the one entered. Dragging the
 * ll_move handle resizes the passage pane.
 */
package com.velvanex.mbaexamlib.ui.fragment.question;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.helper.CommSubjectId;
import com.velvanex.mbaexamlib.helper.QuestionType;
import com.velvanex.mbaexamlib.mvp.event.ChoiceEvent;
import com.velvanex.mbaexamlib.mvp.event.EnglishOptionFragmentEvent;
import com.velvanex.mbaexamlib.mvp.event.EnglishSeatTimeEvent;
import com.velvanex.mbaexamlib.mvp.event.OuFragmentToSmallVpEvent;
import com.velvanex.mbaexamlib.mvp.modle.sat.AllQuestionBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.support.BaseHandler;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.ReplaceUtils;
import com.velvanex.mbaexamlib.widget.ChildViewPager;
import com.velvanex.mbaexamlib.widget.ReplaceSpanView.ReplaceSpan;
import com.velvanex.mbaexamlib.widget.ReplaceSpanView.SpanController;
import com.rensarix.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommEnglishSatFragment extends BaseFragmentLazy implements View.OnTouchListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_english_content)
    TextView mTvEnglishContent;
    @BindView(R.id.id_vp)
    ChildViewPager mChildViewPager;
    @BindView(R.id.ll_move)
    LinearLayout mLlMove;
    @BindView(R.id.rl_type_select)
    RelativeLayout mRlTypeSelect;
    @BindView(R.id.ns)
    NestedScrollView scrollViewTypeOne;
    @BindView(R.id.tv_english_other_new)
    FlexibleRichTextView tvEnglishOtherNew;
    @BindView(R.id.tv_question_stem)
    TextView mTvQuestionStem;

    private int mPosition;//被嵌套在外层Vp的位置
    private int mLocationSmallVp;//被嵌套在内层Vp的位置
    private List<QuestionsItemsBean> mQuestionsItemsBeans;//所有数据
    private List<Fragment> fragmentList;
    private BaseFragmentPagerNewAdapter mAdapter;//传递数据Adapter
    private SpanController mSpc;//通过记录的div的位置  点击选项可以进行选择
    private int mPatternType;//是做题模式还是解析模式
    private int mSubJectId;//做题解析里面的
    /**
     * Passed through unchanged to every child EnglishOptionFragment.
     */
    private  int mEnglishAllData=0;
    /**
     * Type label shown before non-cloze passages; replaced in initData.
     */
    private String questionTypes = "题库";

    private MyHandler mMyHandler;
    /**
     * Seconds counted for the sub-question at mCurrentSmallVp; the handler adds one per tick and
     * page changes swap it in and out.
     */
    private int mViewTime = 0;//计算的时间
    /**
     * Set by onPageScrolled; read by the EnglishSeatTimeEvent handler to choose which sub-question
     * gets the saved time.
     */
    private int mEnglishVpPosition; //内层Vp的position
    private int mCurrentSmallVp; //当前计时的小题位置
    @Override
    protected int getLayoutId() {
        return R.layout.layout_engelis_type_frist;
    }

    @Override
    protected void initView() {
        fragmentList = new ArrayList<>();
        // Missing arguments fall back to: outer index 0, practice mode (patternType 1), subject id
        // -1 and inner page 0.
        mPosition = getArguments().getInt("position", 0);
        mPatternType = getArguments().getInt("patternType", 1);
        mEnglishAllData = getArguments().getInt("mEnglishAllData", 0);
        mSubJectId = getArguments().getInt("subJectId", -1);
        mLocationSmallVp = getArguments().getInt("locationSmallVp", 0);

        mLlMove.setOnTouchListener(this);
        // Message 2 is the one-second tick; every start path removes it first so that only one
        // tick chain runs.
        mMyHandler = new MyHandler(getActivity());//用来记录当前小Vp的时间
    }

    @Override
    protected void initData() {
        mQuestionsItemsBeans = AllQuestionBean.getQuestionsItemsBeans();
        // mPosition must be a valid index into the shared list.
        QuestionsItemsBean item = mQuestionsItemsBeans.get(mPosition);
        int questType = item.getQuestType();
        // Until the first page change, the counter continues from the whole item's stored time,
        // and setViewTime then writes that value into the starting sub-question.
        mViewTime=item.getViewTime();
        if (!TextUtils.isEmpty(item.getQuestion())) {
            String toStringData = item.getQuestion();
            if (CommSubjectId.isGestalt(item.getQuestType())) {//完形填空
                //进行文本的替换
                String value = ReplaceUtils.replaceDataEnglish(toStringData);
                LogUtil.i("替换数据:" + value);
                mSpc = new SpanController();
                // The "(完形填空)" prefix is part of the text handed to the span controller, ahead of
                // the blanks.
                mSpc.makeData(mTvEnglishContent, "(完形填空)" + value);
                mSpc.setOnclick(new SpanController.OnClick() {
                    @Override
                    public void OnClick(TextView tv, int i, ReplaceSpan rs) {
                        LogUtil.i("你点了我");
                        // Blank index i maps directly to pager page i, because one page is built
                        // per sub-question in the same order.
                        if (CommSubjectId.isGestalt(questType)) {
                            mChildViewPager.setCurrentItem(i);
                        }
                    }
                });
                // In practice mode blank 0 is highlighted on entry, matching the pager's first
                // page; page changes move the highlight later.
                if (mPatternType == 1) {
                    //做题模式下，刚进来时设置第0个空的显示
                    mSpc.setDataColor(0);
                }
                tvEnglishOtherNew.setVisibility(View.GONE);
            } else {
                tvEnglishOtherNew.setVisibility(View.VISIBLE);
                // An explicit type string on the item wins; otherwise the label is looked up from
                // the numeric question type.
                if(item.getmQuestTypeStr()==null){
                    questionTypes = QuestionType.getQuestionName(questType);
                }else{
                    questionTypes=item.getmQuestTypeStr();
                }
                // FlexibleRichTextView markup: the label is drawn in blue and the passage body in
                // black.
                String htmlData = "[color=#3E6BEB](" + questionTypes + ")[/color][color=black]" + ReplaceUtils.replaceDataEnglishTwo(toStringData) + "[/color]";
                tvEnglishOtherNew.setText(htmlData);

            }
        }
        //-----------------------------------初始化小专项题型---------------------------------------------------------------------
        if (item.getQuestions() != null) {
            List<QuestionsItemsBean.questionsData> beans = item.getQuestions();
            // Each child receives its own index and this fragment's outer index; the
            // EnglishOptionFragmentEvent handler later matches on the same two indexes
            // (bigPosition, position).
            for (int i = 0; i < beans.size(); i++) {
                EnglishOptionFragment mFragment = new EnglishOptionFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("ItemPosition", i);
                bundle.putInt("outPosition", mPosition);//被嵌套在外层的位置
                bundle.putInt("patternType", mPatternType);//做题模式
                bundle.putInt("mEnglishAllData", mEnglishAllData);
                bundle.putInt("subJectId", mSubJectId);
                mFragment.setArguments(bundle);
                fragmentList.add(mFragment);
            }
            // Keeps every sub-question page alive; with 5 sub-questions the limit is 4. With a
            // single sub-question the limit is 0, which ViewPager raises to its default of 1.
            mChildViewPager.setOffscreenPageLimit(beans.size() - 1);
            mAdapter = new BaseFragmentPagerNewAdapter(getChildFragmentManager(), fragmentList);
            mChildViewPager.setAdapter(mAdapter);
        }
        // Runs before the page listener is added, so restoring the saved inner page does not
        // trigger onPageSelected or its timing.
        mChildViewPager.setCurrentItem(mLocationSmallVp);
        // The pager's clamped current item is read back, so the timing slot matches the page
        // actually shown.
        mCurrentSmallVp = mChildViewPager.getCurrentItem();
        //-----------------------------------初始化控件---------------------------------------------------------------------
        mChildViewPager.addOnPageChangeListener(this);
        // Needs mSpc, built above for cloze items, because analysis mode writes the user's answers
        // into the blanks.
        setAnalysisData(item);

        if (mPatternType == 1) {
            //设置综合题题干
            //有题干的话显示题干 没有的话不显示
            if (!TextUtils.isEmpty(item.getDescription())) {
                mTvQuestionStem.setText(item.getDescription());
                mTvQuestionStem.setVisibility(View.VISIBLE);
            } else {
                mTvQuestionStem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置内容解析
     *
     * @param mdata
     */
    public void setAnalysisData(QuestionsItemsBean mdata) {
        if (mdata == null) {
            return;
        }
        // Runs only in analysis mode (2) for cloze items that have sub-questions. Each
        // sub-question's letter answer is mapped to its option text and placed into blank i.
        if (mPatternType == 2 && CommSubjectId.isGestalt(mdata.getQuestType()) && mdata.getQuestions() != null) {
            List<QuestionsItemsBean.questionsData> beans = mdata.getQuestions();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getItems() != null) {
                    List<String> questionsBeans = beans.get(i).getItems();
                    QuestionsItemsBean.questionsData data = beans.get(i);
                    if (!TextUtils.isEmpty(data.getUseranswer())) {
                        String useranswer = data.getUseranswer();
                        LogUtil.i("useranswer:" + useranswer);
                        for (int j = 0; j < option.length; j++) {
                            // A letter answer is turned into an option index: "C" matches
                            // option[2], so items.get(2) fills blank i. A letter with no matching
                            // item is skipped.
                            if (option[j].equals(useranswer)) {
                                if (j < questionsBeans.size()) {
                                    String value = questionsBeans.get(j);
                                    mSpc.setData(value, i);
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 记录Y方向的距离
     */
    private int touchStartY;
    /**
     * Answer letters in option order, A to G = indexes 0 to 6.
     */
    private String[] option = new String[]{"A", "B", "C", "D", "E", "F", "G"};

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is taken relative to the handle, while moves use screen
                // coordinates, so their difference tracks the handle's position on screen.
                touchStartY = (int) event.getY();
                LogUtil.i("Y坐标:" + touchStartY);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveTop = (int) event.getRawY() - touchStartY;
                LogUtil.i("移动距离:" + event.getRawY() + "控件的高度:" + scrollViewTypeOne.getHeight() + "最外层高度:" + mRlTypeSelect.getHeight());
                LogUtil.i("移动距离Top:" + Math.abs(moveTop));
                // Moves of 10 px or less are ignored, to avoid jitter on a tap.
                if (Math.abs(moveTop) > 10) {
                    // Example: rawY 800, start 20, handle 40 → moveTop 780 → height 680. With a
                    // 1200 px container the maximum is 1160, so the pane is set to 680.
                    int height = (Math.abs(moveTop) - mLlMove.getHeight() - 60);
                    int maxHeight = mRlTypeSelect.getHeight() - mLlMove.getHeight();
                    if (height > mLlMove.getHeight() && height < maxHeight) {
                        ViewGroup.LayoutParams layoutParams = scrollViewTypeOne.getLayoutParams();
                        layoutParams.height = height;
                        scrollViewTypeOne.setLayoutParams(layoutParams);
                        scrollViewTypeOne.invalidate();
                    }
                }
                break;
        }
        // Returning false lets the handle's own touch handling run, so its click binding still
        // works.
        return false;
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.ll_move})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Subscribe
    public void getEvent(EnglishOptionFragmentEvent mEvent) {
        if (mQuestionsItemsBeans == null) {
            return;
        }
        int bigPosition = mEvent.getBigPosition();
        // The item is looked up before checking ownership, so bigPosition must be a valid index
        // even for events meant for another outer page.
        QuestionsItemsBean questionsItemsBean = mQuestionsItemsBeans.get(bigPosition);
        int questType = questionsItemsBean.getQuestType();
        // Every instance receives the event; only the fragment whose outer index matches acts on
        // it.
        if (mEvent.getBigPosition() == mPosition) {
            int position = mEvent.getPosition();
            String name = mEvent.getName();
            if (CommSubjectId.isGestalt(questType)) {
                mSpc.setData(name, position);
            }
            LogUtil.i("我是点击 position:" + position + "content:" + name);
            int currentItem = mChildViewPager.getCurrentItem();
            if (mPatternType == 1) {
                //判断当前VP所在位置：若当前为最后位置，发送选择事件；然后滑动下一页
                if(questionsItemsBean.getQuestions()!=null){
                    // The last sub-question is answered when the size equals currentItem+1. For
                    // example, with 4 sub-questions, an answer on page 3 posts a ChoiceEvent
                    // carrying the item id.
                    if(questionsItemsBean.getQuestions().size()==currentItem+1){
                        ChoiceEvent mChoiceEvent=new ChoiceEvent();
                        mChoiceEvent.setId(questionsItemsBean.getId());
                        EventBus.getDefault().post(mChoiceEvent);
                    }
                }
                // Moves to the next sub-question; on the last page ViewPager clamps the index, so
                // the page stays put.
                mChildViewPager.setCurrentItem(currentItem + 1);
            }
        }
    }


    /**
     * 大题 点击选择某一道题目
     *
     * @param mOuFragmentToSmallVpEvent
     */
    @Subscribe
    public void getEvent(OuFragmentToSmallVpEvent mOuFragmentToSmallVpEvent) {
        int smallVpPosition = mOuFragmentToSmallVpEvent.getSmallVpPosition();
        LogUtil.i("小题Vp:" + mOuFragmentToSmallVpEvent.getSmallVpPosition());
        // Changing the page fires onPageSelected, which moves the highlighted blank and switches
        // the timed sub-question.
        mChildViewPager.setCurrentItem(smallVpPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mEnglishVpPosition = position;
    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.i("onPageSelected:" + position + "mEnglishVpPosition:" + mEnglishVpPosition);
        if (mQuestionsItemsBeans == null) {
            return;
        }
        QuestionsItemsBean questionsItemsBeans = mQuestionsItemsBeans.get(mPosition);
        if (questionsItemsBeans.getQuestions() == null) return;
        // For cloze items, the selected blank is highlighted and the passage is scrolled so that
        // the blank sits 250 px below the top of the pane.
        if (CommSubjectId.isGestalt(questionsItemsBeans.getQuestType())) {
            if (mSpc != null && mSpc.getSpans() != null) {
                mSpc.setDataColor(position);
                ArrayList<ReplaceSpan> spans = mSpc.getSpans();
                for (int i = 0; i < spans.size(); i++) {
                    if (position == i) {
                        LogUtil.i("坐标值为:" + (spans.get(i).getY - 250));
                        scrollViewTypeOne.scrollTo(0, spans.get(i).getY - 250);
                    }
                }
            }
        }
        List<QuestionsItemsBean.questionsData> questions = questionsItemsBeans.getQuestions();
        if (mPatternType == 1) {
            setViewTime(questions, position);
        }
        LogUtil.i("OutVp:" + mPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 记录当前小题点击的时间
     *
     * @param questions 小题列表
     * @param position  当前小题的位置
     */
    private void setViewTime(List<QuestionsItemsBean.questionsData> questions, int position) {
        //先清除之前的 保证不被重复叠加时间
        if (mMyHandler != null) {
            // Stops the running tick before the switch, so one elapsed second is never counted for
            // both sub-questions.
            mMyHandler.removeMessages(2);
        }
        //针对部分试题 数据获取为空
        if (questions == null) {
            return;
        }
        if (questions.get(position) == null) {
            return;
        }
        if (position > questions.size()) {
            return;
        }
        LogUtil.i("我来了" +
                "setViewTime" + mViewTime);
        //用来设置当前的时间 给上一个时间片段
        if (mCurrentSmallVp >= 0 && mCurrentSmallVp < questions.size()) {
            questions.get(mCurrentSmallVp).setViewTime(mViewTime);

        }
        mCurrentSmallVp = position;
        //用来配置显示当前时间片段 读取的是之前视图的时间
        mViewTime = questions.get(position).getViewTime();
        // Restarts counting for the newly selected sub-question.
        mMyHandler.sendEmptyMessageDelayed(2, 1000L);
    }

    /**
     * 将当前的时间保存到当前内层
     */
    @Subscribe
    public void getEvent(EnglishSeatTimeEvent mEnglishSeatTimeEvent) {
        if (mPatternType == 1) {
            if (mQuestionsItemsBeans == null) {
                return;
            }
            QuestionsItemsBean questionsItemsBeans = mQuestionsItemsBeans.get(mPosition);

            if (questionsItemsBeans.getQuestions() == null) return;
            List<QuestionsItemsBean.questionsData> questions = questionsItemsBeans.getQuestions();
            //先清除之前的 保证不被重复叠加时间
            if (mMyHandler != null) {
                // Stops counting and leaves the tick stopped; it restarts in onResume or on the
                // next page change.
                mMyHandler.removeMessages(2);
            }
            // Saves the counter into the page last reported by onPageScrolled.
            questions.get(mEnglishVpPosition).setViewTime(mViewTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPatternType == 1) {
            // Restarts the tick when the fragment comes back, continuing from the kept counter.
            setViewTimeResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMyHandler != null) {
            // Pauses counting while the fragment is not visible; the counter value is kept.
            mMyHandler.removeMessages(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMyHandler != null) {
            // Removes every pending message so no tick runs after the fragment is gone.
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    private void setViewTimeResume() {
        if (mMyHandler != null) {
            mMyHandler.removeMessages(2);
            mMyHandler.sendEmptyMessageDelayed(2, 1000L);
        }
    }

    class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int time) {
            LogUtil.i("handleMessage>fragment");
            if (mPatternType == 1) {
                mViewTime++;
                mMyHandler.sendEmptyMessageDelayed(2, 1000L);
            }
        }
    }
}
