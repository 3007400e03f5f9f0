/*
 * Shows the knowledge points of one subject for special practice and starts practice sessions from
 * them. initView reads the subject id and name from the Intent that newInstate builds, sets the
 * title and asks the presenter for the list. initData attaches one of two adapters to the same
 * RecyclerView, chosen by CommSubjectId.isPaperType. getDataKnowledge receives the list, stores it
 * in data and feeds whichever adapter exists. Item taps, the random-draw row and both refresh
 * events check login first and open LoginActivity when the user is logged out.
 */
package com.velvanex.mbaexamlib.ui.activity.section;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeSpecialPracticeEnglishAdapter;
import com.velvanex.mbaexamlib.adapter.SecondNodeProviderContent;
import com.velvanex.mbaexamlib.adapter.SectionAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.helper.CommSubjectId;
import com.velvanex.mbaexamlib.mvp.event.ExerciseEvent;
import com.velvanex.mbaexamlib.mvp.event.OutLoginEvent;
import com.velvanex.mbaexamlib.mvp.event.SubmitEventTwo;
import com.velvanex.mbaexamlib.mvp.interfaces.HomeSubjectCommView;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.LastAssessBean;
import com.velvanex.mbaexamlib.mvp.presenter.HomeSubjectCommPresent;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 专项练习
 */
public class SectionListActivity extends BaseActivity<HomeSubjectCommPresent> implements HomeSubjectCommView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mRcy)
    RecyclerView mBottomRcy;
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_random)
    LinearLayout mLlRandom;

    /**
     * Created only for non-paper subjects and stays null for paper subjects.
     */
    private HomeSpecialPracticeEnglishAdapter mBottomAdapter;
    /**
     * Created only for paper subjects, as a tree of header and child nodes, and null otherwise.
     */
    private SectionAdapter mAdapter;
    /**
     * Rebuilt on every paper-subject load. Because KnowledgeBean items are added to it,
     * KnowledgeBean must be a BaseNode subtype.
     */
    private List<BaseNode> mList;
    /**
     * Read from the Intent and defaults to 1 when the extra is missing. It is passed on to every
     * practice launch and every list reload.
     */
    private int mSubjectId;
    /**
     * Default title prefix, kept when the Intent carries no name.
     */
    private String mName = "数学";
    /**
     * The most recently loaded list. It is null until the first load and can later be empty.
     * onclickItem treats both cases as "no questions".
     */
    private ArrayList<KnowledgeBean> data;


    /**
     * The keys "subjectId" and "name" must match the keys initView reads.
     */
    public static Intent newInstate(Context context, int subjectId, String name) {
        Intent intent = new Intent(context, SectionListActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_section_list;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        mSubjectId = getIntent().getIntExtra("subjectId", 1);
        if (getIntent().getStringExtra("name") != null) {
            mName = getIntent().getStringExtra("name");
        }
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.ic_close));
        titleBar.setTitle(mName + "专项练习");
        // The result comes back through getDataKnowledge, which uses the adapter that initData
        // creates. That adapter must exist before the list arrives.
        getPresenter().getList(mSubjectId);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // The right button does something only for logged-out users, who are sent to
                // login. For logged-in users it does nothing here.
                if (!SpUtils.isLogin(getContext())) {
                    startActivity(LoginActivity.newInState(getContext()));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The subject id fixes which adapter exists; the other stays null. getDataKnowledge must
        // branch on the same isPaperType check.
        if (CommSubjectId.isPaperType(mSubjectId)) {
            mAdapter = new SectionAdapter(0);
            mBottomRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mBottomRcy.setAdapter(mAdapter);
            //底部15dp空白view添加
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
            mAdapter.addFooterView(view);
            // Header taps and child taps both lead to goToExercise, each carrying the id of the
            // tapped node.
            mAdapter.setOnClickItemHead(new SectionAdapter.onClickItemHead() {
                @Override
                public void onClickItem(KnowledgeBean knowledgeList) {
                    int mKnowId = knowledgeList.getId();
                    goToExercise(mKnowId);
                }
            });
            mAdapter.setOnClickItem(new SecondNodeProviderContent.onClickItem() {
                @Override
                public void onClickItem(KnowledgeBean.childlist childlist) {
                    int mKnowId = childlist.getId();
                    goToExercise(mKnowId);
                }
            });
            mBottomRcy.setFocusableInTouchMode(false);
        } else {
            //底部数据展示
            mBottomAdapter = new HomeSpecialPracticeEnglishAdapter(R.layout.fragment_question_english_adapter, 1);
            mBottomRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mBottomRcy.setAdapter(mBottomAdapter);
            mBottomAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter's data is the same list passed to setNewData, so position
                    // indexes that list directly.
                    ArrayList<KnowledgeBean> list = (ArrayList<KnowledgeBean>) adapter.getData();
                    int knowId = list.get(position).getId();
                    // Builds the same Intent as goToExercise: entrance 3 with the tapped knowledge
                    // id.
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
        }
    }


    /**
     * Errors are ignored, so the card and no-data views keep whatever state the previous load
     * left.
     */
    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    protected HomeSubjectCommPresent initPresenter() {
        return new HomeSubjectCommPresent(this, this);
    }


    @OnClick({R.id.ll_random})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_random://随机抽题
                // A load that has not happened yet and a load that returned nothing both show the
                // same toast.
                if (data == null) {
                    ToastUtils.show("暂无试题");
                    return;
                }

                if (data.size() <= 0) {
                    ToastUtils.show("暂无试题");
                    return;
                }

                // Unlike a per-point launch, no knowledge point is chosen here: knowId is 0 and
                // entrance is 100.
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
    public void getDataKnowledge(ArrayList<KnowledgeBean> items) {
        // The list is stored even when it is empty. For example, 0 items hides the card, shows the
        // no-data text and leaves data as an empty list, so the random-draw row toasts instead of
        // launching.
        data = items;
        if (items.size() > 0) {
            mCardView.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
            if (CommSubjectId.isPaperType(mSubjectId)) {
                // Copies the items into a fresh BaseNode list for the tree adapter. The non-paper
                // adapter takes items as they are.
                mList = new ArrayList<>();
                mList.addAll(items);
                mAdapter.setNewData(mList);
            } else {
                mBottomAdapter.setNewData(items);
            }
            if (CommSubjectId.isPaperType(mSubjectId)) {
                // The right title is set only for paper subjects with data, and it is never
                // cleared afterwards.
                titleBar.setRightTitle("做题设置");
                titleBar.setRightColor(getResources().getColor(R.color.color_B6B7B7));
            }
        } else {
            mCardView.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLastAsses(LastAssessBean lastAssessBean) {

    }

    /**
     * Shared by header and child taps in paper mode. Logged-out users are sent to login instead.
     */
    private void goToExercise(int mKnowId) {
        //用户已经登录
        if (SpUtils.isLogin(getContext())) {
            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 1);
            intent.putExtra("entrance", 3);
            intent.putExtra("knowId", mKnowId);
            intent.putExtra("subJectId", mSubjectId);
            startActivity(intent);
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }

    /**
     * 通知题型界面，更新数据
     */
    @Subscribe
    public void getEvent(SubmitEventTwo event) {
        if (SpUtils.isLogin(getContext())) {
            getPresenter().getList(mSubjectId);
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }

    @Subscribe
    public void getEvent(ExerciseEvent event) {
        if (SpUtils.isLogin(getContext())) {
            getPresenter().getList(mSubjectId);
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }

    /**
     * 退出登录时关闭界面
     */
    @Subscribe
    public void OutLoginEvent(OutLoginEvent event) {
        LogUtil.i("通知我的界面");
        finish();
    }

}
