/*
 * Home tab for one exam subject. initView reads the subject id and name from the arguments, sets
 * up a one-row navigation grid and a looping banner, and asks HomePresent for banners and check-in
 * counts; logged-in users also get the last practised knowledge point and a list request. Results
 * come back through the HomeView callbacks, which fill the bound views, and getPlan starts the
 * MyCount countdown. Taps on tiles, the grid and the banner open activities, and most of these
 * send guests to login first. On first use a three-step guide runs, where dismissing each step
 * starts the next. Pull-to-refresh and SubmitEventTwo events send the same presenter requests
 * again.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_new;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.binioter.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeTypeFirstAdapter;
import com.velvanex.mbaexamlib.adapter.ImageAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.event.HomeGuidanceEvent;
import com.velvanex.mbaexamlib.mvp.event.SubmitEventTwo;
import com.velvanex.mbaexamlib.mvp.interfaces.HomeView;
import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.ExercisePeriodBean;
import com.velvanex.mbaexamlib.mvp.modle.home.HomeBanner;
import com.velvanex.mbaexamlib.mvp.modle.home.LastTestKnowBean;
import com.velvanex.mbaexamlib.mvp.modle.home.RollTipsBean;
import com.velvanex.mbaexamlib.mvp.modle.home.StudyPlanBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.mvp.presenter.HomePresent;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.ui.activity.question.basics.ModificationActivity;
import com.velvanex.mbaexamlib.ui.activity.question.collect_error.CollectErrorActivity;
import com.velvanex.mbaexamlib.ui.activity.question.question_more.SatActivity;
import com.velvanex.mbaexamlib.ui.activity.question.question_more.SimulationActivity;
import com.velvanex.mbaexamlib.ui.activity.search.SearchActivity;
import com.velvanex.mbaexamlib.ui.activity.section.SectionListActivity;
import com.velvanex.mbaexamlib.ui.activity.study.StudyActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.utils.JumpApplet;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.TimeUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.GuidanceView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Plays four roles and registers itself for each in initView: HomeView for presenter results, the
 * grid's item-click listener, the pull-to-refresh listener and the banner click listener.
 */
public class HomeCommonFragment extends BaseFragmentLazy<HomePresent> implements
        HomeView, OnItemClickListener, OnRefreshListener, OnBannerListener {
    @BindView(R.id.navigationRcy)
    RecyclerView mNavigationRcy;
    private HomeTypeFirstAdapter firstAdapter;
    /**
     * Icons that pair by index with dataFirstString, and onItemClick maps positions 0–4 to the
     * same order. initData loops over dataFirst.length while indexing dataFirstString, so both
     * arrays must stay the same length.
     */
    private int[] dataFirst = {
            R.drawable.ic_past_exam_paper,
            R.drawable.ic_yati,
            R.drawable.ic_home_search_tab,
            R.drawable.ic_mistakes,
            R.drawable.ic_collect
    };
    private String[] dataFirstString = {"历年真题", "预测押题", "我要搜题", "错题本", "收藏本"};
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.cl_basics)
    ConstraintLayout mClBasics;
    @BindView(R.id.every_day)
    ConstraintLayout mEveryDay;
    @BindView(R.id.special_random)
    RelativeLayout mSpecialRandom;
    @BindView(R.id.ll_special_project)
    LinearLayout mLlSpecialProject;
    @BindView(R.id.ns_home)
    NestedScrollView mNsHome;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSr;

    /**
     * Stays null until getPlan receives a plan with a title. onDestroy and onRefresh cancel it,
     * and each later plan replaces it with a new timer.
     */
    private MyCount mMyCount;
    // 倒计时 时/分/秒
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    //正确率
    @BindView(R.id.tv_accuracy_rate)
    TextView mTvAccuracyRate;
    //训练数量
    @BindView(R.id.tv_question_count)
    TextView mTvQuestionCount;
    //训练进度
    @BindView(R.id.pb)
    ProgressBar mPb;
    //最后一次知识点
    private LastTestKnowBean mLastTestKnowBean;
    //标题名称
    @BindView(R.id.tv_name)
    TextView mTvName;
    //打卡人数
    @BindView(R.id.tv_punch_card)
    TextView mTvPunchCard;
    //预约人数
    @BindView(R.id.tv_subscribe)
    TextView mTvSubscribe;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * OnBannerClick indexes this by click position, so it must be the same list the banner is
     * showing. getBanner keeps it in step by assigning the list it passes to setDatas.
     */
    private ArrayList<HomeBanner> mBanners;
    //科目ID
    private int mSubjectId;
    /**
     * Passed to SectionListActivity as the title. It keeps this default unless the arguments carry
     * a non-null "name".
     */
    private String mTitleName = "数学";

    @Override
    protected void initView() {
        // Needs arguments to be set on the fragment. The subject id falls back to 1 when the key
        // is absent.
        mSubjectId = getArguments().getInt("subjectId", 1);
        if (getArguments().getString("name") != null) {
            mTitleName = getArguments().getString("name");
        }
        //分类 - 第一行
        firstAdapter = new HomeTypeFirstAdapter(R.layout.adapter_home_type_first, dataFirst);
        // Five columns put all five entries in a single row, and turning off vertical scrolling
        // leaves scrolling to the surrounding NestedScrollView.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mNavigationRcy.setLayoutManager(layoutManager);
        mNavigationRcy.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(this);

        // The banner starts on an empty list and is filled when getBanner delivers data.
        mBanners = new ArrayList<>();
        ImageAdapter adapter = new ImageAdapter(mBanners);
        mBanner.setAdapter(adapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorGravity(1);
        // Each slide stays up for 4000 ms before the banner advances.
        mBanner.setLoopTime(4000);
        mBanner.setOnBannerListener(this);
        getPresenter().getBanner();
        // Guests skip these requests, so mLastTestKnowBean stays null and tapping ll_child_item
        // does nothing.
        if (SpUtils.isLogin(getContext())) {
            // 获取最后一次做练习知识点
            getPresenter().getLastTestKnow(mSubjectId);
            getPresenter().getList();
        }
        //获取打卡人数模块
        getPresenter().getExercisePeriod();
        // Defaults to false, and only the last guide step sets it to true. Until the whole chain
        // is dismissed, the guide runs again every time the view is built.
        Boolean homeBasicsGuide = (Boolean) SpUtils.getParam(getContext(), "homeBasicsGuide", false);
        if (!homeBasicsGuide) {
            initGuidance();
        }
        // Only pull-down refresh is used, since there is nothing to page in.
        mSr.setOnRefreshListener(this);
        mSr.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        // Builds the grid labels in the same index order as the icons passed to the adapter
        // constructor.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataFirst.length; i++) {
            list.add(dataFirstString[i]);
        }
        firstAdapter.setNewData(list);
    }

    @Override
    protected HomePresent initPresenter() {
        return new HomePresent(getActivity(), this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_common;
    }

    /**
     * every_day and ll_test share one case through fall-through. The other branches check login
     * before opening their screens.
     */
    @OnClick({R.id.ll_eagerly_fetch, R.id.ll_random, R.id.ll_section, R.id.ll_test, R.id.every_day, R.id.ll_child_item, R.id.cl_basics})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.every_day:
            case R.id.ll_test://每日一测
                //跳转到小程序测评
                JumpApplet.jumpApplet(getContext(), "gh_7303240b588b");
                break;
            case R.id.cl_basics:
                if (SpUtils.isLogin(getContext())) {
                    Intent intent = ModificationActivity.newInstate(getContext(), 0);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_child_item:
                if (SpUtils.isLogin(getContext())) {
                    LogUtil.i("章节选择:" + mSubjectId);
                    // If the last knowledge point has not loaded yet, the tap does nothing.
                    // Otherwise it opens practice with entrance 3 on that point's id.
                    if (mLastTestKnowBean != null) {
                        int id = mLastTestKnowBean.getId();
                        Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                        intent.putExtra("patternType", 1);
                        intent.putExtra("entrance", 3);
                        intent.putExtra("knowId", id);
                        intent.putExtra("subJectId", mSubjectId);
                        startActivity(intent);
                    }
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_eagerly_fetch://专项题
                if (SpUtils.isLogin(getContext())) {
                    startActivity(StudyActivity.newInstate(getContext(), 1));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_random://随机练习
                if (SpUtils.isLogin(getContext())) {
                    // Opens the same activity as the last-knowledge entry but with entrance 100
                    // and knowId 0, which makes it random practice.
                    Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                    intent.putExtra("patternType", 1);
                    intent.putExtra("entrance", 100);
                    intent.putExtra("knowId", 0);
                    intent.putExtra("subJectId", mSubjectId);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_section://章节选择
                LogUtil.i("章节选择:" + mSubjectId);
                if (SpUtils.isLogin(getContext())) {
                    startActivity(
                            SectionListActivity.newInstate(getContext(), mSubjectId, mTitleName));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
        }
    }

    /**
     * Step one of the guide. It runs 100 ms after being posted on the target's queue, which gives
     * the layout time to place the target before the highlight is built around it.
     */
    private void initGuidance() {
        mClBasics.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mClBasics)
                        .setAlpha(200)//透明背景的透明度 % alpha 0~255
                        .setHighTargetCorner(28);//圆角 px
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        //提示了了，提示每日一测
                        initGuidanceTwo();
                    }
                });
                builder.addComponent(new GuidanceView(R.layout.layout_home_basics_guidance,
                        150, 0));
                builder.createGuide().show(getActivity());
            }
        }, 100);
    }

    private void initGuidanceTwo() {
        mEveryDay.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mEveryDay)
                        .setAlpha(200)//透明背景的透明度 % alpha 0~255
                        .setHighTargetCorner(28);//圆角 px
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        //滚动到底部
                        mNsHome.post(new Runnable() {
                            @Override
                            public void run() {
                                mNsHome.scrollTo(0, mNsHome.getBottom());//滚动到底部
                                initGuidanceThree();
                            }
                        });
                    }
                });
                builder.addComponent(new GuidanceView(R.layout.layout_home_everyday_guidance,
                        -15, 0));
                builder.createGuide().show(getActivity());
            }
        }, 100);
    }

    private void initGuidanceThree() {
        mSpecialRandom.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mSpecialRandom)
                        .setAlpha(200)//透明背景的透明度 % alpha 0~255
                        .setHighTargetCorner(30);//圆角 px
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        //提示了了
                        SpUtils.setParam(getContext(), "homeBasicsGuide", true);
                        EventBus.getDefault().post(new HomeGuidanceEvent());
                        mNsHome.scrollTo(0, mNsHome.getTop());//滚动到顶部
                    }
                });
                builder.addComponent(new GuidanceView(R.layout.layout_home_special_guidance,
                        -15, 0));
                builder.createGuide().show(getActivity());
            }
        }, 100);
    }

    @Override
    public void getCustomOptions(ArrayList<SubjectExaminationBean> mSubjectExaminationBeans) {

    }

    //获取Banner图
    @Override
    public void getBanner(ArrayList<HomeBanner> pOGetHomeBanners) {
        // Swaps the field reference as well as the banner data, so click positions resolve against
        // the new list.
        mBanners = pOGetHomeBanners;
        mBanner.setDatas(mBanners);
    }

    @Override
    public void getRollTipsBean(ArrayList<RollTipsBean> rollTipsBeans) {

    }

    //获取最后一次知识点
    @Override
    public void getLastTestKnow(LastTestKnowBean pOLast) {
        // A null result leaves the previous name, progress and counts in place.
        if (pOLast != null) {
            mLastTestKnowBean = pOLast;
            // Assumes getName() is non-null. An empty name keeps the title that was already shown.
            if (!pOLast.getName().isEmpty()) {
                String name = pOLast.getName();
                mTvName.setText(name);
            }

            // The progress value is read as a percentage against a maximum of 100.
            mPb.setMax(100);
            mPb.setProgress(pOLast.getProgress());
            // For example, accuracy 85 shows "正确率:85%", and 12 answered out of 40 shows "12/40".
            mTvAccuracyRate.setText("正确率:" + pOLast.getAccuracy() + "%");
            mTvQuestionCount.setText(pOLast.getUserQuesCount() + "/" + pOLast.getQuesCount());
        }
    }

    //剩余考试时间
    @Override
    public void getExamLeftTime(ExamLeftTimeBean pOExamLeft) {

    }

    //获取打卡人数
    @Override
    public void getExercisePeriod(ExercisePeriodBean pOExercise) {
        // Guards both the result and its day section before reading signCount.
        if (pOExercise != null && pOExercise.getDay() != null) {
            int signCount = pOExercise.getDay().getSignCount();
            mTvPunchCard.setText("已有" + signCount + "人打卡");
        }
    }

    //获取预约人数
    @Override
    public void getPlan(StudyPlanBean pOStudy) {
        if (pOStudy != null) {
            int number = pOStudy.getNumber();
            mTvSubscribe.setText(number + "人已预约");
            // The countdown starts only when the plan has a title. The value from
            // TimeUtils.getTime is multiplied by 1000, so it is used as seconds, and the timer
            // ticks every 1000 ms.
            if (pOStudy.getTitle() != null) {
                mTvContent.setText(pOStudy.getTitle());
                //下课剩余时间
                long time = TimeUtils.getTime(pOStudy.getDeadline());
                LogUtil.i("总时间:" + time);
                mMyCount = new MyCount(time * 1000, 1000);
                mMyCount.start();
            }
        }
    }

    /**
     * Positions follow the dataFirst order. Only search (position 2) opens without a login check,
     * and the error book and favourites both open CollectErrorActivity, with 1 and 2 respectively.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            if (SpUtils.isLogin(getContext())) {
                startActivity(SatActivity.newInstate(getContext(), 0));
            } else {
                startActivity(LoginActivity.newInState(getContext()));
            }

        } else if (position == 1) {
            if (SpUtils.isLogin(getContext())) {
                startActivity(SimulationActivity.newInstate(getContext()));
            } else {
                startActivity(LoginActivity.newInState(getContext()));
            }

        } else if (position == 2) {//我要搜题
            startActivity(SearchActivity.newInstate(getContext()));
        } else if (position == 3) {//错题本
            if (SpUtils.isLogin(getContext())) {
                startActivity(CollectErrorActivity.newState(getContext(), 1));
            } else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        } else if (position == 4) {//收藏本
            if (SpUtils.isLogin(getContext())) {
                startActivity(CollectErrorActivity.newState(getContext(), 2));
            } else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        }
    }

    /**
     * Re-fetches the last knowledge point only for a logged-in user, and only when the event's
     * subject id matches this fragment's subject, so fragments for other subjects ignore it.
     */
    @Subscribe
    public void getEvent(SubmitEventTwo pOSubmit) {
        LogUtil.i("提交之后刷新:" + pOSubmit.getSubJectId());
        if (SpUtils.isLogin(getContext())) {
            if (pOSubmit.getSubJectId() == mSubjectId) {
                getPresenter().getLastTestKnow(mSubjectId);
            }
        }
    }

    //倒计时
    class MyCount extends CountDownTimer {

        /**
         * Standard CountDownTimer: onTick receives the milliseconds remaining until the total has
         * elapsed.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.i("onTick: " + millisUntilFinished);
            // Splits the remaining time into parts. For example, 3 725 000 ms gives 3725 s, so
            // 3725 / 3600 = 1 hour, remainder 125 gives 2 minutes, and 125 % 60 leaves 5 seconds;
            // each part is formatted by Utils.getZero.
            String format = "" + millisUntilFinished / 1000;
            int second = Integer.parseInt(format);
            int hours = second / 3600;
            int yu = second % 3600;
            int minute = yu / 60;
            int aSecond = yu % 60;
            mTvHour.setText(Utils.getZero(hours));
            mTvMinute.setText(Utils.getZero(minute));
            mTvSecond.setText(Utils.getZero(aSecond));
        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the timer from calling onTick on this fragment's views after it is
        // destroyed.
        super.onDestroy();
        if (mMyCount != null) {
            mMyCount.cancel();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 1000 ms, cancels any running countdown, then sends the same requests as initView.
        // finishRefresh is called right away instead of waiting for the responses, and getPlan
        // only starts a new countdown if a plan with a title arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMyCount != null) {
                    mMyCount.cancel();
                }
                getPresenter().getBanner();
                if (SpUtils.isLogin(getContext())) {
                    // 获取最后一次做练习知识点
                    getPresenter().getLastTestKnow(mSubjectId);
                    getPresenter().getList();
                }
                //获取打卡人数模块
                getPresenter().getExercisePeriod();
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void getError(Throwable pThrowable) {

    }

    //轮播图点击事件
    @Override
    public void OnBannerClick(Object data, int position) {
        // The click position indexes mBanners. For any click_type other than 1, a non-empty URL
        // opens in WebViewActivity. getUrl() must be non-null here, and an empty URL does nothing.
        if (mBanners != null) {
            LogUtil.i("position:" + position);
            HomeBanner pOGetHomeBanners = mBanners.get(position);
            //如果等于1，证明不做任何任何操作
            if (pOGetHomeBanners.getClick_type() != 1) {
                if (!pOGetHomeBanners.getUrl().isEmpty()) {
                    String url = pOGetHomeBanners.getUrl();
                    startActivity(WebViewActivity.newInstate(getContext(), url));
                }
            }
        }
    }
}
