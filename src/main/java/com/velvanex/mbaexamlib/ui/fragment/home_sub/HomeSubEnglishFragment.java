/*
 * Runs the English-subject tab of the home screen. It fills a four-cell shortcut grid and a
 * non-scrolling list of knowledge points, shows the latest assessment on a circular gauge, and
 * sends taps to question, login or search screens. The presenter from initPresenter does the
 * loading and reports back through getDataKnowledge and getLastAsses, which fill the list and the
 * result panel. initView reads mSubjectId from the arguments before any request, because every
 * presenter call passes it. EventBus events for login, logout, submissions and home position
 * changes reload data or replay the gauge, and pull-to-refresh repeats the initial requests after
 * a one-second delay.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_sub;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeSpecialPracticeEnglishAdapter;
import com.velvanex.mbaexamlib.adapter.HomeTypeFirstAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.helper.CommSubjectId;
import com.velvanex.mbaexamlib.mvp.event.HomeVpPositionEvent;
import com.velvanex.mbaexamlib.mvp.event.LoginEvent;
import com.velvanex.mbaexamlib.mvp.event.OutLoginEvent;
import com.velvanex.mbaexamlib.mvp.event.SubmitEventTwo;
import com.velvanex.mbaexamlib.mvp.event.SubmitFinishBasics;
import com.velvanex.mbaexamlib.mvp.interfaces.HomeSubjectCommView;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.LastAssessBean;
import com.velvanex.mbaexamlib.mvp.presenter.HomeSubjectCommPresent;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.ui.activity.question.basics.ModificationActivity;
import com.velvanex.mbaexamlib.ui.activity.question.collect_error.CollectErrorActivity;
import com.velvanex.mbaexamlib.ui.activity.question.question_more.SatActivity;
import com.velvanex.mbaexamlib.ui.activity.question.simulation.SimulationSetActivity;
import com.velvanex.mbaexamlib.ui.activity.search.SearchActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.CircularScale;
import com.velvanex.mbaexamlib.widget.shadow.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * 主页 -- 英语科目
 *
 */
public class HomeSubEnglishFragment extends BaseFragmentLazy<HomeSubjectCommPresent> implements OnItemClickListener, HomeSubjectCommView, OnRefreshListener {

    /**
     * The view fields below are set from the layout by the binding class and set back to null by
     * its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    @BindView(R.id.ll_type_first)
    LinearLayout mLlTypeFirst;

    @BindView(R.id.cl)
    ConstraintLayout mCl;

    @BindView(R.id.mBottomRcy)
    RecyclerView mBottomRcy;

    /**
     * Shows the assessment grade as an animated sweep along the circle that buildPath creates.
     */
    @BindView(R.id.cs)
    CircularScale mCircularScale;

    @BindView(R.id.ll_question_set)
    LinearLayout mLlQuestionSet;

    @BindView(R.id.special_random)
    RelativeLayout mSpecialRandom;

    @BindView(R.id.special_view)
    View mSpecialView;

    @BindView(R.id.tv_exercise_schedule)
    TextView tv_exercise_schedule;

    @BindView(R.id.tv_accuracy)
    TextView tv_accuracy;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_wrong)
    TextView tv_wrong;

    @BindView(R.id.tv_type_second_title)
    TextView mTvTypeSecondTitle;

    /**
     * Pull-to-refresh container; initView turns load-more off, so only onRefresh reacts to it.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSr;

    /**
     * Wraps the knowledge-point list; getDataKnowledge hides it when the list comes back empty.
     */
    @BindView(R.id.ll_special)
    LinearLayout mLlSpecial;


    /**
     * Drives the four-cell grid; it gets the icons at construction and the labels in initData.
     */
    private HomeTypeFirstAdapter firstAdapter;
    /**
     * Lists knowledge points from the presenter; a tap opens practice for that point.
     */
    private HomeSpecialPracticeEnglishAdapter mBottomAdapter;

    /**
     * Runs parallel to dataFirstString, and onItemClick's positions 0 to 3 follow the same order,
     * so all three must be reordered together; initData indexes the strings by this array's
     * length, so the strings array must be at least as long.
     */
    private int[] dataFirst = new int[]{
            R.drawable.ic_past_exam_paper,
            R.drawable.ic_yati,
            R.drawable.ic_mistakes,
            R.drawable.ic_collect,

    };
    private String[] dataFirstString = new String[]{
            "历年真题",
            "预测押题",
            "错题本",
            "收藏本"

    };


    //科目id
    private int mSubjectId;
    private String mSubName;
    /**
     * Circle outline handed to mCircularScale; buildPath replaces it on each call.
     */
    private Path mPath;
    /**
     * Latest assessment, kept so the position event can replay the gauge; null until getLastAsses
     * receives non-null data.
     */
    private LastAssessBean lastAssessBean;
    /**
     * Set after the first replay in the position-event handler and never cleared here, so that
     * replay happens at most once per fragment instance.
     */
    private boolean oneIsRoll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_subjectcomm;
    }

    @Override
    protected HomeSubjectCommPresent initPresenter() {
        return new HomeSubjectCommPresent(getActivity(), this);
    }

    @Override
    protected void initView() {
        mSpecialRandom.setVisibility(View.GONE);
        mSpecialView.setVisibility(View.VISIBLE);


        // getArguments is dereferenced directly, so the fragment needs an arguments bundle; a
        // missing id becomes -1.
        mSubjectId = getArguments().getInt("subjectId", -1);
        mSubName = getArguments().getString("subName");
        mLlQuestionSet.setVisibility(View.GONE);

        firstAdapter = new HomeTypeFirstAdapter(R.layout.adapter_home_type_first, dataFirst);
        // Four columns, so the four shortcut entries share one row.
        mRcy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRcy.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(this);


        mBottomAdapter = new HomeSpecialPracticeEnglishAdapter(R.layout.fragment_question_english_adapter, 1);
        // Turning off vertical scrolling stops the list from handling vertical scroll gestures
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBottomRcy.setLayoutManager(layoutManager);
        mBottomRcy.setAdapter(mBottomAdapter);

        mBottomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires the adapter's data to be an ArrayList; position indexes
                // straight into it.
                ArrayList<KnowledgeBean> data = (ArrayList<KnowledgeBean>) adapter.getData();
                int knowId = data.get(position).getId();
                // Logged-in users open practice for the tapped point, with entrance 3 and its
                // knowId; others go to login instead.
                if (SpUtils.isLogin(getContext())) {
                    Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                    intent.putExtra("patternType", 1);
                    intent.putExtra("entrance", 3);
                    intent.putExtra("knowId", knowId);
                    intent.putExtra("subJectId", mSubjectId);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
            }
        });

        mBottomRcy.setFocusableInTouchMode(false);
        // Both cards get the same white fill, corner radius and shadow, with sizes converted from
        // dp.
        ShadowDrawable.setShadowDrawable(mLlTypeFirst, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 15), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        ShadowDrawable.setShadowDrawable(mCl, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 15), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        mCl.setBackgroundResource(R.drawable.bg_home_type_second);

        // The knowledge list is requested for every user; the assessment only when logged in and
        // CommSubjectId.CommSubjectId accepts the id.
        getPresenter().getList(mSubjectId);

        //写作没有 "我的最新测评"
        if (CommSubjectId.writing(mSubjectId)) {
            mCl.setVisibility(View.GONE);
        }

        if (SpUtils.isLogin(getContext())) {
            if (CommSubjectId.CommSubjectId(mSubjectId))
                getPresenter().lastAssess(mSubjectId);
        }
        mSr.setOnRefreshListener(this);
        mSr.setEnableLoadMore(false);
    }


    @Override
    protected void initData() {
        // Labels are picked by index so they line up with the icons the adapter already holds.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataFirst.length; i++) {
            list.add(dataFirstString[i]);
        }
        firstAdapter.setNewData(list);

        int width = mCircularScale.getWidth();
        int height = mCircularScale.getHeight();
        // The smaller side bounds the circle. For example, 300 by 200 gives centre (150, 100) and
        // radius 200 / 2 - 12 = 88, all in integer division.
        int min = Math.min(width, height);

        buildPath(width / 2, height / 2, min / 2 - 12);
        mCircularScale.setPath(mPath);
    }

    private void buildPath(float cx, float cy, float r) {
        mPath = new Path();
        mPath.addCircle(cx, cy, r, Path.Direction.CW);
    }

    /**
     * The binding class routes these four ids here through debouncing click listeners.
     */
    @OnClick({R.id.ll_random, R.id.ll_start_test, R.id.ll_search, R.id.ll_question_set})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_question_set:
                break;
            //随机推题
            case R.id.ll_random:
                // Random practice passes knowId 0 and entrance 100, unlike a tap on the knowledge
                // list, which passes the point's own id and entrance 3.
                if (SpUtils.isLogin(getContext())) {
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
            //开始测评
            case R.id.ll_start_test:
                LogUtil.i("开始测评");
                if (SpUtils.isLogin(getContext())) {
                    startActivity(ModificationActivity.newInstate(getContext(), 0));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            // Search is the one action here without a login check.
            case R.id.ll_search:
                startActivity(SearchActivity.newInstate(getContext()));
                break;
        }
    }

    /**
     * Position 0 opens SatActivity, 1 SimulationSetActivity, and 2 and 3 CollectErrorActivity with
     * 1 and 2. Each needs a login, and any other position does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            if (SpUtils.isLogin(getContext()))
                startActivity(SatActivity.newInstate(getContext(), 0));
            else
                startActivity(LoginActivity.newInState(getContext()));
        } else if (position == 1) {
            if (SpUtils.isLogin(getContext()))
                startActivity(SimulationSetActivity.newInstate(getContext()));
            else
                startActivity(LoginActivity.newInState(getContext()));
        } else if (position == 2) {
            if (SpUtils.isLogin(getContext()))
                startActivity(CollectErrorActivity.newState(getContext(), 1));
            else
                startActivity(LoginActivity.newInState(getContext()));
        } else if (position == 3) {
            if (SpUtils.isLogin(getContext()))
                startActivity(CollectErrorActivity.newState(getContext(), 2));
            else
                startActivity(LoginActivity.newInState(getContext()));
        }
    }


    /**
     * Only an empty list hides the special-practice section. A non-empty list shows it.
     */
    @Override
    public void getDataKnowledge(ArrayList<KnowledgeBean> data) {
        if (data.size() == 0) {
            mLlSpecial.setVisibility(View.GONE);
        } else {
            mLlSpecial.setVisibility(View.VISIBLE);
        }
        // The list goes to the adapter either way, so an empty result also clears the old rows.
        mBottomAdapter.setNewData(data);
    }

    /**
     * A null result leaves the panel and lastAssessBean as they were.
     */
    @Override
    public void getLastAsses(LastAssessBean data) {
        if (data != null) {
            this.lastAssessBean = data;
            //已做题目
            if (data.getPaperQuesCount() == data.getTotalQuesCount())
                tv_exercise_schedule.setText(getResources().getString(R.string.completed_question));
            else
                tv_exercise_schedule.setText(getResources().getString(R.string.no_question));
            //正确率
            tv_accuracy.setText("正确率" + data.getAccuracy() + "%");
            //做对
            tv_right.setText("做对" + data.getTotalCorrectCount());
            //做错
            tv_wrong.setText("做错" + data.getTotalErrorCount());

            //评级
            if (!TextUtils.isEmpty(this.lastAssessBean.getGrade())) {
                String grade = this.lastAssessBean.getGrade();
                if (grade.equals("优"))
                    mCircularScale.setAnim(360,grade);
                else if (grade.equals("良"))
                    mCircularScale.setAnim(240,grade);
                else
                    mCircularScale.setAnim(120,grade);
            }


        }
    }

    /**
     * 首页切换位置时播放一次评级动画
     */
    @Subscribe
    public void getEvent(HomeVpPositionEvent event) {
        // The replay needs a login, a stored assessment, a non-empty grade and oneIsRoll still
        // false.
        if (SpUtils.isLogin(getContext())) {
            if (lastAssessBean == null)
                return;
            if (!TextUtils.isEmpty(this.lastAssessBean.getGrade()) && !oneIsRoll) {
                String grade = this.lastAssessBean.getGrade();
                if (grade.equals("优"))
                    mCircularScale.setAnim(360,grade);
                else if (grade.equals("良"))
                    mCircularScale.setAnim(240,grade);
                else
                    mCircularScale.setAnim(120,grade);
                oneIsRoll = true;
            }
        }
    }

    /**
     * 退出登陆
     */
    @Subscribe
    public void getEvent(OutLoginEvent event) {
        // Logout reloads the knowledge list and resets the panel through outSetData.
        getPresenter().getList(mSubjectId);
        outSetData();
    }

    /**
     * Puts the panel back to its empty state: zero accuracy, blank counts and a zero sweep
     * labelled 无.
     */
    public void outSetData() {
        //已做题目
        tv_exercise_schedule.setText(getResources().getString(R.string.no_question));
        //正确率
        tv_accuracy.setText("正确率 0%");
        //做对
        tv_right.setText("做对 ");
        //做错
        tv_wrong.setText("做错 ");

        //评级
        mCircularScale.setAnim(0, "无");
    }

    /**
     * 登陆
     */
    @Subscribe
    public void getEvent(LoginEvent event) {
        // Unlike initView, this requests the assessment without checking CommSubjectId.
        getPresenter().getList(mSubjectId);
        getPresenter().lastAssess(mSubjectId);
    }


    /**
     * 提交
     */
    @Subscribe
    public void getEvent(SubmitEventTwo event) {
        // A submission may change both the knowledge list and the assessment, so both are
        // requested again.
        getPresenter().getList(mSubjectId);
        getPresenter().lastAssess(mSubjectId);
    }

    /**
     * 提交基础测评
     */
    @Subscribe
    public void getEvent(SubmitFinishBasics event) {
        // Only the assessment is reloaded, and only for a logged-in user.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().lastAssess(mSubjectId);
        }
    }


    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // The requests start 1000 ms after the pull, and finishRefresh is called right after they
        // are issued, not when their results arrive.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getList(mSubjectId);

                if (SpUtils.isLogin(getContext())) {
                    if (CommSubjectId.CommSubjectId(mSubjectId))
                        getPresenter().lastAssess(mSubjectId);
                }
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }


    @Override
    public void getError(Throwable error) {
    }
}
