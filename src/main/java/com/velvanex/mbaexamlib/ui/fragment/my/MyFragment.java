/*
 * Drives the personal-profile screen: a header with avatar, name, chosen academy and major, grade
 * and growth value, plus a four-item shortcut grid. Login state and user details are read from
 * SpUtils when the view is set up and read again whenever a matching EventBus event arrives. Rank
 * data is requested from MyPresent, which reports back through getMyRank or getError. Taps reach
 * setOnclick from the view binding and onItemClick from the grid adapter, and most of them send a
 * logged-out user to LoginActivity. initData fills firstAdapter, so it needs initView to have
 * created that adapter first.
 */
package com.velvanex.mbaexamlib.ui.fragment.my;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeTypeFirstAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.event.FinishAllVolunteerEvent;
import com.velvanex.mbaexamlib.mvp.event.FinishCutBean;
import com.velvanex.mbaexamlib.mvp.event.HomeRefreshEvent;
import com.velvanex.mbaexamlib.mvp.event.LoginEvent;
import com.velvanex.mbaexamlib.mvp.event.OutLoginEvent;
import com.velvanex.mbaexamlib.mvp.event.SatEvent;
import com.velvanex.mbaexamlib.mvp.event.SetHeadEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.MyView;
import com.velvanex.mbaexamlib.mvp.modle.my.MyRankBean;
import com.velvanex.mbaexamlib.mvp.presenter.MyPresent;
import com.velvanex.mbaexamlib.support.GlideHelper;
import com.velvanex.mbaexamlib.ui.activity.group.GroupActivity;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.my.grade.GradeWebActivity;
import com.velvanex.mbaexamlib.ui.activity.my.share.ShareActivity;
import com.velvanex.mbaexamlib.ui.activity.question.collect_error.CollectErrorActivity;
import com.velvanex.mbaexamlib.ui.activity.question.history.ExerciseHistoryActivity;
import com.velvanex.mbaexamlib.ui.activity.question.polykeys.PolymersListActivity;
import com.velvanex.mbaexamlib.ui.activity.set.MySetActivity;
import com.velvanex.mbaexamlib.ui.activity.set.SetActivity;
import com.velvanex.mbaexamlib.ui.activity.volunteer.SelectMajorTwoActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.rensarix.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragmentLazy<MyPresent> implements OnItemClickListener, MyView {

    /**
     * These fields are assigned by MyFragment_ViewBinding and set back to null by its unbind, so
     * they are usable only between those two points.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.civ_personal_head)
    CircleImageView mCircleImageView;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_academy)
    TextView mTvAcademy;
    @BindView(R.id.tv_grade)
    TextView mTvGrade; //等级
    @BindView(R.id.tv_growth_value)
    TextView mTvGrowthValue; //成长值
    @BindView(R.id.tv_academy_name)
    TextView mTvAcademyName; //院校名字
    @BindView(R.id.tv_major_name)
    TextView mTvMajorName; //专业名字
    private HomeTypeFirstAdapter firstAdapter;
    /**
     * Grid icons, kept in the same order as dataFirstString and as the positions handled in
     * onItemClick; reordering one array means reordering all three.
     */
    private int[] dataFirst = {
            R.drawable.bg_my_error,
            R.drawable.bg_my_collect,
            R.drawable.bg_my_more_problem,
            R.drawable.bg_my_make_question,
    };
    /**
     * Labels for the grid; initData walks this array with dataFirst's length, so it must hold at
     * least as many entries as dataFirst.
     */
    private String dataFirstString[] = {"错题本", "收藏本", "一题多解", "做题历史"};

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected MyPresent initPresenter() {
        // Passing this as the view lets the presenter deliver its results back through getMyRank
        // and getError.
        return new MyPresent(getActivity(), this);
    }

    @Override
    protected void initView() {
        setViewHeight(llTop);
        firstAdapter = new HomeTypeFirstAdapter(R.layout.adapter_my_type_first, dataFirst);
        // A four-column grid with vertical scrolling turned off; the four items form one row and
        // the RecyclerView does not scroll by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcy.setLayoutManager(layoutManager);

        mRcy.setAdapter(firstAdapter);
        // The footer is an extra spacer view after the four items, so it does not shift the item
        // positions that onItemClick checks.
        firstAdapter.setFooterView(setFootView());
        firstAdapter.setOnItemClickListener(this);
        if(SpUtils.isLogin(getContext())){
            String url =  SpUtils.getUserHeadImageView();
            // The avatar is loaded only when a URL is stored; otherwise whatever image the layout
            // already shows stays in place.
            if(!TextUtils.isEmpty(url)){
                GlideHelper.getInstance().displaImageCircular(url,mCircleImageView,R.drawable.ic_home_head,R.drawable.ic_home_head);
            }
            String userName=SpUtils.getUserName();
            mTvName.setText(userName);
            setMajor();
            setMotto();
            //获取我的排名
            getPresenter().getMyRank();
        }else {
            // Logged out: shows the default avatar and the login prompt in place of the user name.
            GlideHelper.getInstance().displaImage(R.drawable.ic_home_head,mCircleImageView);
            mTvName.setText(getResources().getString(R.string.go_login));
        }
    }

    @Override
    protected void initData() {
        // With four icons this yields the list of labels 0 to 3, which the adapter pairs with the
        // icons by index.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataFirst.length; i++) {
            list.add(dataFirstString[i]);
        }
        firstAdapter.setNewData(list);
    }

    @OnClick({R.id.civ_personal_head, R.id.tv_name, R.id.ll_set,
            R.id.ll_academy_view,
            R.id.rl_share,
            R.id.ll_grade,
            R.id.rl_customer,
            R.id.rl_information,
    })
    public void setOnclick(View view) {
        // Login state is read once per tap and decides each gated branch below.
        boolean isLogin =  SpUtils.isLogin(getContext());
        switch (view.getId()) {
            // The avatar and the name share one case: a logged-in user goes to the profile
            // settings, anyone else goes to login.
            case R.id.civ_personal_head:
            case R.id.tv_name:
                if(isLogin){
                    startActivity(MySetActivity.newInstate(getContext()));
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            // Settings open whether or not the user is logged in.
            case R.id.ll_set:
                startActivity(SetActivity.newInstate(getContext()));
                break;
            case R.id.ll_academy_view:
                if(isLogin){
                    startActivity(SelectMajorTwoActivity.newInstate(getContext()));
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.rl_share:
                if(isLogin){
                    startActivity(ShareActivity.newInstate(getContext()));
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_grade: //个人中心-等级
                if(isLogin){
                    startActivity(GradeWebActivity.newInstate(getContext()));

                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            // Customer service opens a web page with no login check.
            case R.id.rl_customer: //客服
                startActivity(WebViewActivity.newInstate(getContext(),"https://tb.53kf.com/code/app/YOUR_53KF_APP_ID/2"));
                break;
            case R.id.rl_information: //消息通知
                // Reads the login state again rather than using isLogin; the gate works the same
                // way as the other cases.
                if(SpUtils.isLogin(getContext())){
                    startActivity(GroupActivity.newInstate(getContext(), 1));
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
        }
    }

    @Subscribe
    public void OutLoginEvent(OutLoginEvent event){
        LogUtil.i("通知我的界面");
        GlideHelper.getInstance().displaImage(R.drawable.ic_home_head,mCircleImageView);
        mTvName.setText(getResources().getString(R.string.go_login));
        mTvAcademy.setText("");
        mTvGrade.setText("");
        mTvGrowthValue.setText("");
    }

    @Subscribe
    public void LoginEvent(LoginEvent event){
        String url =  SpUtils.getUserHeadImageView();
        if(!TextUtils.isEmpty(url)){
            GlideHelper.getInstance().displaImageCircular(url,mCircleImageView,20,R.drawable.ic_home_head,R.drawable.ic_home_head);
        }
        String userName=SpUtils.getUserName();
        mTvName.setText(userName);
        setMajor();
        //获取我的排名
        getPresenter().getMyRank();
    }

    public View setFootView() {
        // Inflating with a null parent means the layout_* attributes on the footer's root element
        // are not applied.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_20dp, null);
        return inflate;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            if(SpUtils.isLogin(getContext())){
                startActivity(CollectErrorActivity.newState(getContext(), 1)); //错题本
            }else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        } else if (position == 1) {
            if(SpUtils.isLogin(getContext())){
                startActivity(CollectErrorActivity.newState(getContext(), 2));
            }else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        } else if (position == 2) {
            if(SpUtils.isLogin(getContext())){
                startActivity(PolymersListActivity.newInstate(getContext()));
            }else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        } else if (position == 3) {
            if(SpUtils.isLogin(getContext())){
                startActivity(ExerciseHistoryActivity.newInstate(getContext()));
            }else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        }
    }

    @Subscribe
    public void getEvent(SetHeadEvent event) {
        if(SpUtils.isLogin(getContext())){
            String url =  SpUtils.getUserHeadImageView();
            if(!TextUtils.isEmpty(url)){
                GlideHelper.getInstance().displaImage(url,mCircleImageView);
            }
        }
    }

    @Subscribe
    public void getEvent(FinishCutBean bean) {
        setMajor();
    }

    @Subscribe
    public void getEvent(FinishAllVolunteerEvent event) {
        setMajor();
    }

    @Subscribe
    public void getEvent(HomeRefreshEvent  event) {
        setMajor();
    }

    private void setMajor() {
        // Reads the keys "academyTwo" and "major"; when a key is not set, the given default text
        // is shown instead.
        String academy = (String) SpUtils.getParam(getContext(), "academyTwo", "未选院校");
        String major = (String) SpUtils.getParam(getContext(), "major", "未选专业");
        mTvAcademyName.setText(academy);
        mTvMajorName.setText(major);
    }

    @Subscribe
    public void getEvent(SatEvent event) {
        setMotto();
    }

    public void setMotto() {
        // Only resets the name text from stored preferences; nothing else in the header changes.
        String name = SpUtils.getUserName();
        mTvName.setText(name);
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    public void getMyRank(MyRankBean bean) {
        if(bean!=null){
            int level1= bean.getLevel();
            if(!bean.getRank().isEmpty()){
                String levelName=bean.getRank();
                mTvGrade.setText("LV."+level1+" "+levelName);
            }
            mTvGrowthValue.setText("成长值 "+bean.getScore());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }


}
