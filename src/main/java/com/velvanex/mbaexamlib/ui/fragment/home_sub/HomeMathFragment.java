/*
 * Lazily loaded home page for one subject, taking the subject id and name from its arguments.
 * initView sets up a four-entry shortcut grid, a knowledge-point section list and a circular score
 * gauge. It then asks HomeSubjectCommPresent for the knowledge list, and for the last-assessment
 * statistics when the user is logged in. The presenter answers through getDataKnowledge and
 * getLastAsses, which fill the list and the stats text and animate the gauge. EventBus events for
 * login, logout, exercise and paper submission repeat these requests, and so does pull-to-refresh
 * after a one-second delay. Nearly every navigation target checks login first and opens the login
 * screen otherwise.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_sub;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeTypeFirstAdapter;
import com.velvanex.mbaexamlib.adapter.SectionAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.event.ExerciseEvent;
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
import com.velvanex.mbaexamlib.ui.activity.question.QuestionSetActivity;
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

public class HomeMathFragment extends BaseFragmentLazy<HomeSubjectCommPresent> implements OnItemClickListener, HomeSubjectCommView, OnRefreshListener {


    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.ll_type_first)
    LinearLayout mLlTypeFirst;
    @BindView(R.id.cl)
    ConstraintLayout mCl;
    @BindView(R.id.mBottomRcy)
    RecyclerView mBottomRcy;
    @BindView(R.id.cs)
    CircularScale mCircularScale;
    //练习进度
    @BindView(R.id.tv_exercise_schedule)
    TextView tv_exercise_schedule;
    //正确率
    @BindView(R.id.tv_accuracy)
    TextView tv_accuracy;
    //做对
    @BindView(R.id.tv_right)
    TextView tv_right;
    //做错
    @BindView(R.id.tv_wrong)
    TextView tv_wrong;
    @BindView(R.id.tv_type_second_title)
    TextView mTvTypeSecondTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSr;
    @BindView(R.id.ll_special)
    LinearLayout mLlSpecial;
    private HomeTypeFirstAdapter firstAdapter;
    /**
     * Icons for the shortcut grid. Index i here matches dataFirstString[i] and position i in
     * onItemClick, so all three must keep the same order.
     */
    private int[] dataFirst = {R.drawable.ic_past_exam_paper, R.drawable.ic_yati, R.drawable.ic_mistakes, R.drawable.ic_collect};
    private String[] dataFirstString = {"历年真题", "预测押题", "错题本", "收藏本",};
    private SectionAdapter mAdapter;
    private List<BaseNode> mList;
    /**
     * Latest non-null statistics from getLastAsses. It stays null until the first result arrives,
     * and until then HomeVpPositionEvent is ignored.
     */
    private LastAssessBean lastAssessBean;
    /**
     * Built only after the gauge has been measured, inside the post callback in initView.
     */
    private Path mPath;
    private int mSubjectId;
    private String mSubName;

    @Override
    protected HomeSubjectCommPresent initPresenter() {
        return new HomeSubjectCommPresent(getActivity(), this);
    }

    @Override
    protected void initView() {
        // Requires an arguments bundle. A missing subjectId key yields -1, which is still passed
        // on to the presenter.
        mSubjectId = getArguments().getInt("subjectId", -1);
        mSubName = getArguments().getString("subName");
        // The adapter gets only the icons here; initData supplies the labels afterwards.
        firstAdapter = new HomeTypeFirstAdapter(R.layout.adapter_home_type_first, dataFirst);
        mRcy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRcy.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(this);

        mAdapter = new SectionAdapter(0);
        // Vertical scrolling is turned off, so this list never scrolls by itself and leaves
        // scrolling to its parent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBottomRcy.setLayoutManager(layoutManager);
        mBottomRcy.setAdapter(mAdapter);
        //知识点点击事件
        mAdapter.setOnClickItemHead(bean -> {
            int id = bean.getId();
            goToExercise(id);
        });
        mAdapter.setOnClickItem(childlist -> {
            int id = childlist.getId();
            goToExercise(id);
        });
        //不在触摸时获取焦点
        mBottomRcy.setFocusableInTouchMode(false);

        ShadowDrawable.setShadowDrawable(mLlTypeFirst, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 15), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        ShadowDrawable.setShadowDrawable(mCl, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 15), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        mCl.setBackgroundResource(R.drawable.bg_home_type_second);

        // Posting defers the work until after layout, when width and height are known. For
        // example, 200x160 gives a centre of (100, 80) and a radius of 160/2 - 12 = 68, all in
        // integer division.
        mCircularScale.post(() -> {
            int width = mCircularScale.getWidth();
            int height = mCircularScale.getHeight();
            int min = Math.min(width, height);
            //路径
            buildPath(width / 2, height / 2, (min / 2 - 12));
            mCircularScale.setPath(mPath);
        });

        // The knowledge list is requested whether or not the user is logged in; the statistics are
        // requested only for a logged-in user.
        getPresenter().getList(mSubjectId);
        if (SpUtils.isLogin(getContext())) {
            //最后一次数据统计
            getPresenter().lastAssess(mSubjectId);
        }


        mSr.setOnRefreshListener(this);
        mSr.setEnableLoadMore(false);//设置上拉加载无效
    }

    /**
     * 跳转练题页面
     */
    private void goToExercise(int knowId) {
        // Knowledge-point practice sends entrance 3 with the chosen knowId. Random practice in
        // onClickItem sends entrance 100 with knowId 0 instead.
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

    /**
     * After logout the list is reloaded and the stats reset to their empty state. lastAssessBean
     * is kept, but the login check in the HomeVpPositionEvent handler stops it from being
     * replayed.
     */
    @Subscribe
    public void getEvent(OutLoginEvent event) {
        //退出登陆
        getPresenter().getList(mSubjectId);
        outSetData();
    }

    @Subscribe
    public void getEvent(ExerciseEvent event) {
        getPresenter().getList(mSubjectId);

    }

    /**
     * After login both the list and the statistics are fetched again.
     */
    @Subscribe
    public void getEvent(LoginEvent event) {
        //登陆
        getPresenter().getList(mSubjectId);
        getPresenter().lastAssess(mSubjectId);
    }

    @Override
    protected void initData() {
        // The loop runs to dataFirst.length, so dataFirstString needs at least that many entries;
        // both arrays have four.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataFirst.length; i++) {
            list.add(dataFirstString[i]);
        }
        firstAdapter.setNewData(list);
    }

    private void buildPath(float x, float y, float circle) {
        mPath = new Path();
        mPath.addCircle(x, y, circle, Path.Direction.CW);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_subjectcomm;
    }

    /**
     * The four clickable areas share one handler that dispatches on the view id. Search is the
     * only one that skips the login check.
     */
    @OnClick({R.id.ll_question_set, R.id.ll_search, R.id.ll_random, R.id.ll_start_test})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                //搜索
                startActivity(SearchActivity.newInstate(getContext()));
                break;
            case R.id.ll_question_set:
                //题型
                if (SpUtils.isLogin(getContext())) {
                    startActivity(QuestionSetActivity.newInstate(getContext(), mSubjectId, mSubName));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_start_test:
                //开始测试
                if (SpUtils.isLogin(getContext())) {
                    startActivity(ModificationActivity.newInstate(getContext(), 0));

                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }

                break;
            case R.id.ll_random:
                //随便练练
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
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the order of dataFirst. Positions 2 and 3 open the same activity, with
        // 1 for mistakes and 2 for favourites.
        if (position == 0) {
            //历年真题
            if (SpUtils.isLogin(getContext())) {
                startActivity(SatActivity.newInstate(getContext(), 0));
            } else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        } else if (position == 1) {
            //预测押题
            if (SpUtils.isLogin(getContext())) {
                startActivity(SimulationSetActivity.newInstate(getContext()));
            } else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        } else if (position == 2) {
            //错题本
            if (SpUtils.isLogin(getContext())) {
                startActivity(CollectErrorActivity.newState(getContext(), 1));
            } else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        } else if (position == 3) {
            //收藏
            if (SpUtils.isLogin(getContext())) {
                startActivity(CollectErrorActivity.newState(getContext(), 2));
            } else {
                startActivity(LoginActivity.newInState(getContext()));
            }

        }
    }

    @Override
    public void getDataKnowledge(ArrayList<KnowledgeBean> list) {
        // The section is hidden when the list is empty. The items are copied into a new list on
        // each call before being handed to the adapter.
        if (list.size() == 0) {
            mLlSpecial.setVisibility(View.GONE);
        } else {
            mLlSpecial.setVisibility(View.VISIBLE);
        }
        mList = new ArrayList<>();
        mList.addAll(list);
        mAdapter.setNewData(mList);
    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * 最后一次做题统计
     */
    @Override
    public void getLastAsses(LastAssessBean value) {
        // A null result is ignored, so the stats shown before stay on screen.
        if (value != null) {
            lastAssessBean = value;
            // Shows "completed" only when the paper question count equals the total question count
            // exactly.
            if (value.getPaperQuesCount() == value.getTotalQuesCount()) {
                tv_exercise_schedule.setText(getResources().getString(R.string.completed_question));
            } else {
                tv_exercise_schedule.setText(getResources().getString(R.string.no_question));
            }
            tv_accuracy.setText("正确率 " + value.getAccuracy() + "%");
            tv_right.setText("做对 " + value.getTotalCorrectCount());
            tv_wrong.setText("做错 " + value.getTotalErrorCount());
            // Maps the grade to a sweep angle: 优 gives 360, 良 gives 240, and any other non-empty
            // grade gives 120. An empty grade leaves the gauge unchanged. roll uses the same
            // mapping, so the two must change together.
            if (!TextUtils.isEmpty(lastAssessBean.getGrade())) {
                String grade = lastAssessBean.getGrade();
                if (grade.equals("优")) {
                    mCircularScale.setAnim(360, grade);
                } else if (grade.equals("良")) {
                    mCircularScale.setAnim(240, grade);
                } else {
                    mCircularScale.setAnim(120, grade);
                }
            }
        }

    }

    /**
     * Resets the stats to their logged-out look: zero accuracy, blank counts, and the gauge at 0
     * labelled 无.
     */
    public void outSetData() {
        tv_exercise_schedule.setText(getResources().getString(R.string.no_question));
        tv_accuracy.setText("正确率 0%");
        tv_right.setText("做对 ");
        tv_wrong.setText("做错 ");
        mCircularScale.setAnim(0, "无");
    }

    /**
     * 提交完整套卷
     */
    @Subscribe
    public void getEvent(SubmitEventTwo event) {

        getPresenter().getList(mSubjectId);

    }


    /**
     * 启动看到这个模块启动属性动画
     */
    @Subscribe
    public void getEvent(HomeVpPositionEvent event) {

        // Replays the gauge animation from the cached statistics, but only once statistics have
        // loaded and only while the user is logged in.
        if (lastAssessBean == null) {
            return;
        }
        if (SpUtils.isLogin(getContext())) {
            roll();
        }

    }

    private void roll() {

        if (!TextUtils.isEmpty(lastAssessBean.getGrade())) {
            String grade = lastAssessBean.getGrade();
            if (grade.equals("优")) {
                mCircularScale.setAnim(360, grade);
            } else if (grade.equals("良")) {
                mCircularScale.setAnim(240, grade);
            } else {
                mCircularScale.setAnim(120, grade);
            }
        }
    }

    /**
     * 提交基础题目重新请求练题情况
     */
    @Subscribe
    public void getEvent(SubmitFinishBasics event) {
        // Only the statistics are reloaded here; the knowledge list stays as it is.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().lastAssess(mSubjectId);
        }


    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        //触发刷新 延迟1秒后刷新
        LogUtil.i("触发刷新");
        // After a one-second delay both requests are issued. finishRefresh runs right after they
        // are sent, not when their responses arrive.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getList(mSubjectId);
                if (SpUtils.isLogin(getContext())) {
                    getPresenter().lastAssess(mSubjectId);
                }

                refreshLayout.finishRefresh();//刷新完成的弹起
            }
        }, 1000);
    }
}
