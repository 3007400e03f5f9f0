/*
 * Drives the home tab: it shows the user's avatar and name, the exam countdown, a daily-practice
 * badge, a grid of exam subjects and a list of group-buy goods, and sends taps on to other
 * screens. initView wires the two lists, shows at most one of two one-time dialogs based on stored
 * flags, and asks the presenter for data. The presenter answers through the HomeTwoView callbacks,
 * which fill the views. The major picker is a three-level cascade: each pick requests the next
 * level's list, and the last pick saves class, category, subject and major code. EventBus
 * subscribers and pull-to-refresh re-run the same requests.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_two;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.GroupAdapter;
import com.velvanex.mbaexamlib.adapter.HomeTypeSecondAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.event.CategoryEvent;
import com.velvanex.mbaexamlib.mvp.event.HomeRefreshEvent;
import com.velvanex.mbaexamlib.mvp.event.HomeSubEvent;
import com.velvanex.mbaexamlib.mvp.event.SetHeadEvent;
import com.velvanex.mbaexamlib.mvp.event.SubmitFinshEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.HomeTwoView;
import com.velvanex.mbaexamlib.mvp.modle.commonfig.CommonConfigBean;
import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.home.TodayStatusBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.velvanex.mbaexamlib.mvp.presenter.HomeTwoPresent;
import com.velvanex.mbaexamlib.support.GlideHelper;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.ui.activity.exam.ExamSubjectActivity;
import com.velvanex.mbaexamlib.ui.activity.group.GroupActivity;
import com.velvanex.mbaexamlib.ui.activity.home_sub.SubjectSelectActivity;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.my.material.PerfectInformationActivity;
import com.velvanex.mbaexamlib.ui.activity.question.basics.ModificationActivity;
import com.velvanex.mbaexamlib.ui.activity.question.question_more.SatActivity;
import com.velvanex.mbaexamlib.ui.activity.question.simulation.SimulationSetActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.utils.CacheUtils;
import com.velvanex.mbaexamlib.utils.JumpApplet;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.dialog.CommentDialogNew;
import com.velvanex.mbaexamlib.widget.dialog.MajorDialog;
import com.velvanex.mbaexamlib.widget.dialog.NewHandDialog;
import com.velvanex.mbaexamlib.widget.threeSelect.ThreeSelectView;
import com.rensarix.gear.utils.ACache;
import com.rensarix.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeTwoFragment extends BaseFragmentLazy<HomeTwoPresent> implements View.OnClickListener, HomeTwoView, OnItemClickListener, OnRefreshListener {

    @BindView(R.id.civ_personal_head)
    CircleImageView mCivPersonalHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_ky_describe)
    TextView mTvKyDescribe;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Holds the latest list passed to getData, whichever level it belongs to.
     */
    private ArrayList<CommSelectBean> data;//专业列表
    private TextView mTvAcademic;
    private TextView mTvMajor;
    private LinearLayout mLlMajor;
    private LinearLayout mLlAcademic;
    private ThreeSelectView mThreeSelectView;

    /**
     * Created anew on each showMajor call. It is dismissed by the close button, by a last-level
     * pick and in onDestroy.
     */
    private Dialog mSelectMajorDialog; //自定义选择专业dialog
    /**
     * The category and subject ids come from the level-0 and level-1 picks, and the major code
     * from the level-2 pick. They stay -1 or empty until picked, and saveExamCustom sends them as
     * they are.
     */
    private int mCategoryId = -1;//专业id
    private int mSubjectId = -1;//科目id
    private String mMajorCode = "";//专业代码
    /**
     * Per-level copies of the picker lists, so getTabOnclick can show a level again without a new
     * request.
     */
    private List<CommSelectBean> items = new ArrayList<>();
    private List<CommSelectBean> itemsTwo = new ArrayList<>();
    private List<CommSelectBean> itemsThree = new ArrayList<>();
    /**
     * Both are 1 for the academic tab and 2 for the professional tab. type is the id for the
     * top-level category request, and mClassId is sent as class_id.
     */
    private int type = 1;
    private int mClassId = 1;
    private HomeTypeSecondAdapter mSubAdapter;
    /**
     * Last bean from myExamCustom, handed to ExamSubjectActivity. It is null until that callback
     * has run.
     */
    private MyExamCustomBean bean;
    /**
     * The full subject list from the server, before the needExam filter.
     */
    private List<MyExamCustomBean.subjects> mSubjects;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    @BindView(R.id.mGroupBookingRcy)
    RecyclerView mGroupBookingRcy;
    private GroupAdapter mGroupAdapter;

    @BindView(R.id.iv_every_day_red)
    ImageView mIvEveryDayRed;
    /**
     * Set by getTodayStatus. It decides whether tapping the daily block records today's date.
     */
    private boolean isDailyTest;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSr;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_select_name)
    TextView mTvSelectName;
    @BindView(R.id.group_item_view)
    RelativeLayout groupItemView;

    private MajorDialog mMajorShowDialog;//显示所选专业窗口
    /**
     * Kept for the follow-account tap, which needs its mini-program url.
     */
    private CommonConfigBean getBean;//app配置
    /**
     * Left empty; every request starts in initView or onRefresh.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_two;
    }

    public static HomeTwoFragment newInstance() {
        return new HomeTwoFragment();
    }

    @Override
    protected void initView() {
        //设置顶部大小
        setViewHeight(mLlTop);

        // Stored flag that is false only until the end of the first initView run; it picks which
        // dialog may appear below.
        boolean homeFirstLaunch = (boolean) SpUtils.getParam(getContext(), "homeFirstLaunch", false);

        mSubAdapter = new HomeTypeSecondAdapter(R.layout.adapter_home_sub);
        // A four-column grid with vertical scrolling turned off, so the subject tiles never scroll
        // on their own.
        mRcy.setLayoutManager(new GridLayoutManager(getContext(),4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRcy.setAdapter(mSubAdapter);

        mSubAdapter.setOnItemClickListener(this);

        mGroupAdapter = new GroupAdapter(R.layout.adapter_group);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Builds the mini-program path from the tapped goods item. For example, group 5 with pink
        // 0 gives "pages/appgroup/index?group_id=5&pink_id=0".
        mGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
               GoodsBean item = (GoodsBean) adapter.getData().get(position);
                int pinkId = item.getPinkId();
                String path = "pages/appgroup/index?group_id="+item.getGroupId()+"&pink_id="+pinkId;
                JumpApplet.jumpApplet(getContext(),"YOUR_GROUP_MINIPROGRAM_ID",path);

            }
        });

        mGroupBookingRcy.setLayoutManager(layoutManager);
        mGroupBookingRcy.setAdapter(mGroupAdapter);

        // On the first run homeFirstLaunch is false, so the major-prompt dialog shows. On the next
        // run it is true and dialogNewHand is still false, so the newcomer dialog shows once.
        // Later runs show neither.
        if (homeFirstLaunch){
            if (!(boolean) SpUtils.getParam(getContext(),"dialogNewHand",false)){
                //新手福利dialog
                mNewHandDialog = new NewHandDialog(getActivity());
                mNewHandDialog.onclickItem(new NewHandDialog.onclickItem() {
                    @Override
                    public void getOnclickItem() {
                        if (SpUtils.isLogin(getContext())){
                            startActivity(PerfectInformationActivity.newInstate(getActivity()));
                        }else {
                            startActivity(LoginActivity.newInState(getContext()));
                        }
                    }
                });
                mNewHandDialog.show();
            }
            // Written on every run after the first, so the newcomer dialog cannot come back.
            SpUtils.setParam(getContext(),"dialogNewHand",true);
        }else {
            //首次启动显示专业选择提示
            mMajorShowDialog = new MajorDialog(getActivity());
            mMajorShowDialog.onclickItem(new MajorDialog.onclickItem() {
                @Override
                public void getOnclickItem() {
                    showMajor();
                }
            });
            mMajorShowDialog.show();
        }
        //显示头像和昵称
        setHeadOrName();
        // Custom-exam, today-status and goods requests need a login. Without one the login screen
        // opens, but the countdown and config requests below still go out.
        if (SpUtils.isLogin(getContext())){
            //获取考试自定义
            getPresenter().myExamCustom(false);
            //获取首页信息状态
            getPresenter().getTodayStatus();
            //获取团购列表
            getPresenter().getHostGoodsList();
        }else{
            startActivity(LoginActivity.newInState(getContext()));
        }
        //获取考试倒计时
        getPresenter().getExamLeftTime();
        //获取app配置
        getPresenter().getCommonConfig();


        mSr.setOnRefreshListener(this);
        mSr.setEnableLoadMore(false);

        // Set last, so the major-prompt branch above runs only on the very first call.
        SpUtils.setParam(getContext(),"homeFirstLaunch",true);
    }

    @Override
    protected HomeTwoPresent initPresenter() {
        return new HomeTwoPresent(getActivity(), this);
    }

    //专业弹窗
    public void showMajor() {
        //初始化dialog
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_address_two, new FrameLayout(getContext()), false);
        // The picker layout is inflated again on each call, so these view fields always point at
        // the dialog opened most recently.
        LinearLayout ll_close = inflate.findViewById(R.id.ll_close);
        mLlAcademic = inflate.findViewById(R.id.ll_academic);
        mLlMajor = inflate.findViewById(R.id.ll_major);
        mTvAcademic = inflate.findViewById(R.id.tv_academic);
        mTvMajor = inflate.findViewById(R.id.tv_major);
        mThreeSelectView = inflate.findViewById(R.id.mThreeSelect);
        //点击事件监听
        ll_close.setOnClickListener(this);
        mLlAcademic.setOnClickListener(this);
        mLlMajor.setOnClickListener(this);

        //监听三级联动选择
        mThreeSelectView.getOnclickItem(new ThreeSelectView.getListItem() {
            // position is the picker level. Level 0 stores the category id and requests level 1
            // for it. Level 1 stores the subject id and requests level 2. Level 2 resolves the
            // major code and saves.
            @Override
            public void getRcyItem(int position, String info, int id) {
                LogUtil.i("getRcyItem:" + position);
                if (position == 0) {
                    mCategoryId = id;
                    getPresenter().getExamCategory(id, 1,false);
                } else if (position == 1) {
                    mSubjectId = id;
                    getPresenter().getExamCategory(id, 2,false);
                } else if (position == 2) {
                    // Looks up the picked id in the level-2 cache to get its code. When no entry
                    // matches, nothing is saved, but the dialog is still dismissed.
                    for (int i = 0; i < itemsThree.size(); i++) {
                        if (itemsThree.get(i).getId() == id) {
                            mMajorCode = itemsThree.get(i).getCode();
                            saveExamCustom();
                        }
                    }
                    mSelectMajorDialog.dismiss();
                }
            }

            // When a tab is reopened, the cached list for that level is shown again. An empty
            // cache leaves the current list in place.
            @Override
            public void getTabOnclick(int position) {
                LogUtil.i("getTabOnclick:" + position);
                if (position == 0) {
                    if (items.size() > 0) {
                        mThreeSelectView.setDate(items);
                    }
                } else if (position == 1) {
                    if (itemsTwo.size() > 0) {
                        mThreeSelectView.setDate(itemsTwo);
                    }
                } else if (position == 2) {
                    if (itemsThree.size() > 0) {
                        mThreeSelectView.setDate(itemsThree);
                    }
                }
            }
        });
        //初始化自定义dialog
        mSelectMajorDialog = CommentDialogNew.getInstance().setUnDialog(getActivity(), inflate);
        //显示
        mSelectMajorDialog.show();
        //打开先加载学科列表
        getPresenter().getExamCategory(type,0,true);
    }

    /**
     * 保存自定义专业列表
     */
    public void saveExamCustom(){
        // Sends save_type 2 with the current class, category, subject and major code. A level that
        // was never picked goes out as -1.
        HttpRequestMap map = new HttpRequestMap();
        map.put("class_id",mClassId);
        map.put("category_id",mCategoryId);
        map.put("subject_id",mSubjectId);
        map.put("major_code",mMajorCode);
        map.put("save_type",2);
        getPresenter().saveExamCustom(map);
    }

    /**
     * The close button dismisses the picker. The two header buttons swap bold type, text colour
     * and background between academic and professional. They also set type and mClassId to 1 or 2,
     * return the picker to its first tab and reload level 0 for the chosen class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                mSelectMajorDialog.dismiss();;
                break;
            case R.id.ll_academic:
                mTvAcademic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvMajor.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvAcademic.setTextColor(getResources().getColor(R.color.white));
                mTvMajor.setTextColor(getResources().getColor(R.color.Color_050505));
                mLlAcademic.setBackground(getResources().getDrawable(R.drawable.shape_color_3d6be9_15dp));
                mLlMajor.setBackground(getResources().getDrawable(R.drawable.shape_color_white_15dp));
                type = 1;
                mClassId = 1;
                mThreeSelectView.selectTab(0);
                //学科
                getPresenter().getExamCategory(type,0,false);
                break;
            case R.id.ll_major:
                mLlAcademic.setBackground(getResources().getDrawable(R.drawable.shape_color_white_15dp));
                mLlMajor.setBackground(getResources().getDrawable(R.drawable.shape_color_3d6be9_15dp));
                mTvAcademic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvMajor.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvAcademic.setTextColor(getResources().getColor(R.color.Color_050505));
                mTvMajor.setTextColor(getResources().getColor(R.color.white));
                type = 2;
                mClassId = 2;
                mThreeSelectView.selectTab(0);
                //专业
                getPresenter().getExamCategory(type,0,false);
                break;
        }
    }

    /**
     * 获取选择专业
     *
     * @param data
     */
    @Override
    public void getData(ArrayList<CommSelectBean> data,int index,boolean isFirst) {
        // index names the level that was loaded. A new level-0 list clears the deeper caches,
        // because their lists belong to the old top-level choice. The list just received is always
        // pushed to the picker.
        this.data = data;
        if (index == 0) {
            items.clear();itemsTwo.clear();itemsThree.clear();
            items.addAll(data);
        } else if (index == 1) {
            itemsTwo.clear();
            itemsTwo.addAll(data);
        } else {
            itemsThree.clear();
            itemsThree.addAll(data);
        }
        mThreeSelectView.setDate(data);
        LogUtil.i("select:"+index);
    }

    /**
     * 获取考试倒计时
     * @param bean
     */
    @Override
    public void getExamLeftTime(ExamLeftTimeBean bean) {
        // A null bean leaves the countdown text unchanged.
        if (bean == null){
            return;
        }
        int examDays = bean.getExamDays();
        // The day count is shown as plain text; for example, 120 becomes "120".
        mTvTime.setText(examDays+"");
    }

    /**
     * 获取首页状态
     * @param bean
     */
    @Override
    public void getTodayStatus(TodayStatusBean bean) {
        // Tips replace the description only when non-empty; otherwise the previous text stays.
        String str = bean.getTipsStr();
        if (!str.isEmpty()){
            mTvKyDescribe.setText(str);
        }

        isDailyTest = bean.isDailyTest();
        if (isDailyTest){
            // Holds the date stored by the last daily-block tap. If Utils.IsToday reports that
            // date as today, the red badge is hidden, otherwise shown. When there is no daily
            // test, the badge is always hidden.
            String isToday = (String) SpUtils.getParam(getContext(), "isToday", "2021-06-28");
            if (!isToday.isEmpty()){
                if (Utils.IsToday(isToday)){//已做题
                    mIvEveryDayRed.setVisibility(View.GONE);
                }else {
                    mIvEveryDayRed.setVisibility(View.VISIBLE);
                }

            }
        }else{
            mIvEveryDayRed.setVisibility(View.GONE);
        }

    }

    /**
     * Runs the icon placement again, since the name label may have been laid out by now.
     */
    @Override
    public void onResume() {
        super.onResume();
        extracted();
    }

    /**
     * 获取考试自定义
     * @param bean
     * @param refresh :是否通知刷新所选科目
     */
    @Override
    public void myExamCustom(MyExamCustomBean bean, boolean refresh) {
        // Stores the exam id in preferences. With refresh set, it posts a CategoryEvent so other
        // listeners reload the chosen subjects.
        this.bean = bean;
        int id = bean.getId();
        SpUtils.setParam(getContext(),"selectExaminationId",id);
        LogUtil.i("refresh:"+refresh);
        if (refresh){
            /* 刷新所选科目 */
            EventBus.getDefault().post(new CategoryEvent());
        }
        // A non-empty name updates the label, moves the icon and is stored. Otherwise a default
        // name is stored and the label is left as it was.
        if (!bean.getName().isEmpty()){
            String name = bean.getName();
            mTvSelectName.setText(name);
            extracted();
            SpUtils.setParam(getContext(),"selectExaminationName",name);
        }else{
            SpUtils.setParam(getContext(),"selectExaminationName","管理类专业硕士");
        }

        //显示需要考试的科目
        mSubjects = bean.getSubjects();
        //查询缓存有无选择列表
        if (CacheUtils.getMyExamCustomBean(getContext()) != null){
            List<MyExamCustomBean.subjects> myExamCustomBean = CacheUtils.getMyExamCustomBean(getContext());
            mSubAdapter.setNewData(myExamCustomBean);
        }else{
            List<MyExamCustomBean.subjects> bean1 = new ArrayList<>();
            //添加需要考试的科目
            for (int i = 0; i < mSubjects.size(); i++) {
                if (mSubjects.get(i).getNeedExam() == 1){
                    bean1.add(mSubjects.get(i));
                }
            }
            mSubAdapter.setNewData(bean1);
        }

    }

    /**
     * 新手福利弹窗
     */
    private NewHandDialog mNewHandDialog;

    /**
     * Reloads the custom exam with refresh set, so a CategoryEvent is posted, and reloads today
     * status. It then writes an empty string to the per-user entry, whose key is "saveSelectTwo"
     * plus the user id; user 42 gives "saveSelectTwo42".
     */
    @Override
    public void getSucceed() {

        //获取考试自定义
        getPresenter().myExamCustom(true);
        getPresenter().getTodayStatus();

        int userId = SpUtils.getUserId(getContext());
        ACache.get(getContext()).put("saveSelectTwo"+userId,"");
    }

    /**
     * 科目选择刷新页面
     * @param event
     */
    @Subscribe
    public void getEvent(HomeRefreshEvent event){
        // Same steps as getSucceed, run when another screen reports a subject change.
        getPresenter().myExamCustom(true);
        getPresenter().getTodayStatus();
        int userId = SpUtils.getUserId(getContext());
        ACache.get(getContext()).put("saveSelectTwo"+userId,"");
    }

    /**
     * Errors are ignored, and the views keep whatever they showed before.
     */
    @Override
    public void getError(Throwable e) {

    }

    /**
     * 获取app 配置
     * @param bean
     */
    @Override
    public void getCommonConfig(CommonConfigBean bean) {
        this.getBean = bean;
    }

    /**
     * 获取首页团购列表
     * @param list
     */
    @Override
    public void getHostGoodsList(ArrayList<GoodsBean> list) {
        // A null list changes nothing. An empty list hides the goods section but is still handed
        // to the adapter, which clears its old rows.
        if (list != null){

            if (list.size() == 0){
                groupItemView.setVisibility(View.GONE);
            } else {
                groupItemView.setVisibility(View.VISIBLE);
            }
            mGroupAdapter.setNewData(list);
        }
    }

    /**
     * Most targets open the login screen instead when the user is not logged in. The two
     * customer-service blocks open the web view with no login check. The follow and daily entries
     * also skip the check.
     */
    @OnClick({R.id.cl_simulation,R.id.rl_every_day,R.id.rl_category,R.id.iv_add_subject
            ,R.id.cl_sat,R.id.ll_basic,R.id.rl_left_kaoyan,R.id.rl_right_kaoshi,R.id.mll_all_group,R.id.ll_attention})
    public void onclickItem(View view){
        switch (view.getId()){
            case R.id.cl_simulation:
                if (SpUtils.isLogin(getContext())){
                    startActivity(SimulationSetActivity.newInstate(getContext()));
                }else{
                    //跳转新的 登录
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.cl_sat:
                if (SpUtils.isLogin(getContext())){
                    startActivity(SatActivity.newInstate(getContext(),0));
                }else{
                    //跳转新的 登录
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.rl_category:
                if (SpUtils.isLogin(getContext())){
                    showMajor();
                }else{
                    //跳转新的 登录
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.iv_add_subject:
                //编辑科目
                if (SpUtils.isLogin(getContext())){
                    Intent intent = ExamSubjectActivity.newInstate(getContext());
                    // Passes the last custom-exam bean, which is null if myExamCustom has not yet
                    // delivered one.
                    intent.putExtra("bean",bean);
                    startActivity(intent);
                }else{
                    //跳转新的 登录
                    startActivity(LoginActivity.newInState(getContext()));
                }

                break;
            case R.id.ll_basic:
                if (SpUtils.isLogin(getContext())){
                    startActivity(ModificationActivity.newInstate(getContext(),0));
                }else{
                    //跳转新的 登录
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.mll_all_group:
                if (SpUtils.isLogin(getContext())){
                    startActivity(GroupActivity.newInstate(getContext(),0));
                }else{
                    //跳转新的 登录
                    startActivity(LoginActivity.newInState(getContext()));
                }

                break;
            case R.id.rl_left_kaoyan:
            case R.id.rl_right_kaoshi:
                startActivity(WebViewActivity.newInstate(getContext(), "https://tb.53kf.com/code/app/YOUR_53KF_APP_ID/2"));
                break;
            case R.id.ll_attention:
                // The config must be loaded; if it is missing, a toast shows. If the config is
                // present but has no url, the tap does nothing.
                if (getBean != null){
                    if (getBean.getMpWechatUrl() != null){
                        String url = getBean.getMpWechatUrl();
                        // The url is appended unencoded, so a value "u" gives
                        // "pages/service/index?url=u".
                        String path = "pages/service/index?url="+url;
                        JumpApplet.jumpApplet(getContext(),"YOUR_SERVICE_MINIPROGRAM_ID",path);
                    }
                }else{
                    ToastUtils.show("未能获取数据");
                }

                break;
            case R.id.rl_every_day:

                // Today's date is recorded only while a daily test exists, so the next
                // getTodayStatus keeps the badge hidden. The badge is hidden right away in either
                // case.
                if (isDailyTest){
                    SpUtils.setParam(getContext(),"isToday",Utils.getTime());
                }

                JumpApplet.jumpApplet(getContext(),"YOUR_DAILY_MINIPROGRAM_ID");
                mIvEveryDayRed.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Places the arrow icon relative to the end of the selected-name label. It returns early
     * before views are bound or while the label has zero width, which happens before the first
     * layout. onResume and myExamCustom call it again later.
     */
    private void extracted() {
        if (mTvSelectName == null){
            return;
        }
        if (mTvSelectName.getWidth() == 0){
            return;
        }

        // Waits 500 ms so the label can re-measure after new text before its width is read.
        mTvSelectName.postDelayed(new Runnable() {
            @Override
            public void run() {
                int tvNameWidth = mTvSelectName.getWidth();
                int w = mIvSelect.getWidth();
                LogUtil.i("tvNameWidth:" + tvNameWidth + "图片一半:" + mIvSelect.getWidth());
                //获取到图片的布局参数
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvSelect.getLayoutParams();
                lp.setMargins(tvNameWidth - w/2 - Utils.dipTopx(getContext(),10), 0, 0, 0);
                mIvSelect.setLayoutParams(lp);
            }
        },500);
    }

    /**
     * 显示名称和头像
     */
    public void setHeadOrName(){
        // Runs only when logged in. An empty avatar url keeps the current image, and the name is
        // set even when empty.
        if (SpUtils.isLogin(getContext())){
            String userHeadImageView = SpUtils.getUserHeadImageView();
            if (!TextUtils.isEmpty(userHeadImageView)){
                GlideHelper.getInstance().displaImageCircular(userHeadImageView,mCivPersonalHead,R.drawable.ic_home_head, R.drawable.ic_home_head);
            }
            String userName = SpUtils.getUserName();
            mTvName.setText(userName);
        }
    }
    //跳转 科目列表
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Opens the subject screen for the tapped tile's subject id.
        MyExamCustomBean.subjects item = (MyExamCustomBean.subjects) adapter.getData().get(position);

        //根据科目跳转
        int subjectId = item.getSubjectId();

        startActivity(SubjectSelectActivity.newInstate(getContext(),subjectId));

    }


    /**
     * After 500 ms it re-issues the same requests as initView, without opening the login screen.
     * finishRefresh is called right after the requests are issued.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SpUtils.isLogin(getContext())){
                    //获取考试自定义
                    getPresenter().myExamCustom(false);
                    //获取答题首页状态
                    getPresenter().getTodayStatus();
                    getPresenter().getHostGoodsList();
                }
                //获取考试倒计时
                getPresenter().getExamLeftTime();
                //获取app配置
                getPresenter().getCommonConfig();

                refreshLayout.finishRefresh();

            }
        },500);

    }

    /**
     * 获取科目缓存
     * @param event
     */
    @Subscribe
    public void getEvent(HomeSubEvent event){
        // Replaces the grid only when a cached subject list exists; otherwise the grid stays as it
        // is.
        if (CacheUtils.getMyExamCustomBean(getContext()) != null){
            List<MyExamCustomBean.subjects> myExamCustomBean = CacheUtils.getMyExamCustomBean(getContext());
            mSubAdapter.setNewData(myExamCustomBean);
        }

    }

    /**
     * Reloads only the avatar; the name is not touched.
     */
    @Subscribe
    public void getEvent(SetHeadEvent event){
        if (SpUtils.isLogin(getContext())){
            String userHeadImageView = SpUtils.getUserHeadImageView();
            if (!TextUtils.isEmpty(userHeadImageView)){
                GlideHelper.getInstance().displaImageCircular(userHeadImageView,mCivPersonalHead,R.drawable.ic_home_head, R.drawable.ic_home_head);
            }
        }
    }

    /**
     * A finished submission can change the daily status, so it is fetched again.
     */
    @Subscribe
    public void getEvent(SubmitFinshEvent event){
        //获取首页信息状态
        getPresenter().getTodayStatus();
    }

    /**
     * Dismisses whichever of the three dialogs were created, so none stays on screen after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMajorShowDialog != null){
            mMajorShowDialog.dismiss();
        }
        if (mSelectMajorDialog != null){
            mSelectMajorDialog.dismiss();
        }
        if (mNewHandDialog != null){
            mNewHandDialog.dismiss();
        }
    }
}
