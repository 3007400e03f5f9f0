/*
 * Shows the home screen's top bar, the days left until the exam, and a tab strip with one
 * swipeable HomeCommonFragment page per subject of the selected exam. selectView drives the pages:
 * it reads the selected exam from SpUtils and the subject list from CacheUtils. On the first pass
 * (type 1) it builds the tabs, pager and adapter, and on later passes (type 2) it swaps in fresh
 * pages. When no list is cached, it asks the presenter through getExamItem and returns. The list
 * callback getCustomOptions stores the response in ACache and calls selectView again. A
 * CategoryEvent triggers a rebuild, and a HomeGuidanceEvent triggers a one-time guide overlay and
 * refreshes the countdown.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_new;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.event.CategoryEvent;
import com.velvanex.mbaexamlib.mvp.event.HomeGuidanceEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.HomeView;
import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.ExercisePeriodBean;
import com.velvanex.mbaexamlib.mvp.modle.home.HomeBanner;
import com.velvanex.mbaexamlib.mvp.modle.home.LabelsBean;
import com.velvanex.mbaexamlib.mvp.modle.home.LastTestKnowBean;
import com.velvanex.mbaexamlib.mvp.modle.home.RollTipsBean;
import com.velvanex.mbaexamlib.mvp.modle.home.StudyPlanBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.mvp.presenter.HomePresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.ui.activity.section.CategoryActivity;
import com.velvanex.mbaexamlib.ui.activity.subject.SubjectDragActivity;
import com.velvanex.mbaexamlib.utils.CacheUtils;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.ScaleTransitionPagerTitleView;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.GuidanceView;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;

public class HomeNewFragment extends BaseFragmentLazy<HomePresent> implements ViewPager.OnPageChangeListener, HomeView {

    @BindView(R.id.rl_category)
    RelativeLayout mRlCategory;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_down_select)
    LinearLayout mLlDownSelect;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    /**
     * Pages built on the first pass. Later passes build a separate list and hand it to the adapter
     * instead.
     */
    private List<Fragment> mList;
    private int selectPopu = 0;
    /**
     * selectView switches this to 2 only after the navigator and adapter exist, because the
     * refresh branch uses both.
     */
    private int type = 1;//1: 首次创建标签和页面, 2: 刷新已有页面
    private BaseFragmentPagerNewAdapter mVpAdapter;
    private List<SubjectExaminationBean.subjects> mSubjects;
    /**
     * Set to 2 when selectView finds no saved list for exam id 9 and requests one.
     * getCustomOptions then also saves the selected item's subjects and resets this to 0.
     */
    private int mRequestState = 0;
    /**
     * Tab labels, rebuilt from mSubjects on every selectView. The navigator adapter reads this
     * field each time it is called, so notifyDataSetChanged picks up the new list.
     */
    private ArrayList<LabelsBean> LabList;
    private CommonNavigator mCommonNavigator;
    /**
     * Holds only the most recently created tab view, because getTitleView overwrites it for every
     * index.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;

    public static HomeNewFragment newInstance() {
        return new HomeNewFragment();
    }

    @Override
    protected void initView() {
        setViewHeight(mLlTop);
        int selectExaminationId = SpUtils.getSelectExaminationId();
        String selectExaminationName = SpUtils.getSelectExaminationName();
        mTvName.setText(selectExaminationName);
        if (selectExaminationId == 9) {
            mLlDownSelect.setVisibility(View.VISIBLE);
        } else {
            mLlDownSelect.setVisibility(View.GONE);
        }
        // The countdown request is answered through getExamLeftTime.
        getPresenter().getExamLeftTime();
    }

    /**
     * After 800 ms, giving the name time to be laid out, this places the icon by its left margin:
     * name width minus half the icon width minus 10dp. For example, a 200px name, a 40px icon and
     * density 3 give 200 − 20 − 30 = 150px.
     */
    private void extracted() {
        //获取当前tv的宽高
        //测量TextView的宽高
        mTvName.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the delay, and dipTopx needs a
                // context.
                if (getContext() == null) {
                    return;
                }
                int tvNameWidth = mTvName.getWidth();
                int iconWidth = mIvSelect.getWidth();
                LogUtil.i("tvNameWidth:" + tvNameWidth + "图片一半:" + mIvSelect.getWidth());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvSelect.getLayoutParams();
                layoutParams.setMargins(tvNameWidth - iconWidth / 2 - Utils.dipTopx(getContext(), 10), 0, 0, 0);
                mIvSelect.setLayoutParams(layoutParams);
            }
        }, 800);
    }


    @Override
    protected HomePresent initPresenter() {
        return new HomePresent(getActivity(), this);
    }

    @Override
    protected void initData() {
        // The page-change callbacks registered here are all empty.
        selectView();
        mVp.addOnPageChangeListener(this);
    }

    public void selectView() {
        int selectExaminationItem = SpUtils.getSelectExaminationItem();
        int selectExaminationId = SpUtils.getSelectExaminationId();
        String selectExaminationName = SpUtils.getSelectExaminationName();
        mTvName.setText(selectExaminationName);
        extracted();
        if (selectExaminationId == 9) {
            mLlDownSelect.setVisibility(View.VISIBLE);
        } else {
            mLlDownSelect.setVisibility(View.GONE);
        }
        // Exam id 9 uses a separately saved subject list. If it is missing, mRequestState marks
        // the request so that the callback saves the list before rebuilding.
        if (selectExaminationId == 9) {
            if (CacheUtils.getSaveList(getContext()) == null) {
                mRequestState = 2;
                getExamItem();
                return;
            } else {
                mSubjects = CacheUtils.getSaveList(getContext());
            }
        } else {
            // Other exams take the subjects of the selected item index in the cached exam list.
            // With no cache, this fetches and leaves the tabs untouched.
            if (CacheUtils.getExamItem(getContext()) == null) {
                getExamItem();
                return;
            }
            mSubjects = CacheUtils.getExamItem(getContext()).get(selectExaminationItem).getSubjects();
        }
        //初始化tab标签
        LabList = new ArrayList<>();
        for (int i = 0; i < mSubjects.size(); i++) {
            LabelsBean labelsBean = new LabelsBean();
            labelsBean.setName(mSubjects.get(i).getName());
            LabList.add(labelsBean);
        }
        // On the first pass, each page receives its subject's id and name as arguments.
        if (type == 1) {
            //添加fragment
            mList = new ArrayList<>();
            for (int i = 0; i < mSubjects.size(); i++) {
                SubjectExaminationBean.subjects subject = mSubjects.get(i);

                HomeCommonFragment homeCommonFragment = new HomeCommonFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("subjectId", subject.getSubjectId());
                bundle.putString("name", subject.getName());
                homeCommonFragment.setArguments(bundle);
                mList.add(homeCommonFragment);
            }

            mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));
            mCommonNavigator = new CommonNavigator(getContext());
            //相对应的上一个tab左上角的x坐标加上tab的宽度为正在滑入的tab的x坐标开始的位置
            mCommonNavigator.setScrollPivotX(0.65f);
            mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Returns 0 before any labels exist, so the navigator can be asked for its
                    // count safely.
                    return LabList == null ? 0 : LabList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    mSimplePagerTitleView.setText(LabList.get(index).getName());
                    // Every tab is a fixed 80dp wide. Tapping a tab jumps the pager to its index,
                    // and ViewPagerHelper.bind reports pager scrolling back to the indicator, so
                    // the two stay in step.
                    mSimplePagerTitleView.setWidth(Utils.dipTopx(getContext(), 80));
                    mSimplePagerTitleView.setTextSize(16);
                    mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_050505));
                    mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                    mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mVp.setCurrentItem(index);
                        }
                    });
                    return mSimplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LogUtil.i("当前的宽度:");
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws a fixed 20dp line instead of the tab's width. The two
                    // interpolators let the line's ends move at different rates, so it stretches
                    // during a swipe.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                    indicator.setLineWidth(UIUtil.dip2px(context, 20));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(getResources().getColor(R.color.Color_3E6BEB));
                    return indicator;
                }
            });
            mMagicIndicator.setNavigator(mCommonNavigator);
            ViewPagerHelper.bind(mMagicIndicator, mVp);
            mVpAdapter = new BaseFragmentPagerNewAdapter(getChildFragmentManager(), mList);
            mVp.setAdapter(mVpAdapter);
            // The limit equals the tab count, so every subject page stays alive. With 4 tabs, up
            // to 4 pages are kept on each side of the current one.
            mVp.setOffscreenPageLimit(LabList.size());
            type = 2;
        } else {
            // On later passes, a fresh page is created per subject, the navigator redraws from the
            // new LabList, and the pager returns to the first tab, since the old index may not
            // exist in the new list.
            List<Fragment> FragmentList = new ArrayList<>();
            FragmentList.clear();
            for (int i = 0; i < mSubjects.size(); i++) {
                HomeCommonFragment homeCommonFragment = new HomeCommonFragment();
                SubjectExaminationBean.subjects subject = mSubjects.get(i);
                Bundle bundle = new Bundle();
                bundle.putInt("subjectId", subject.getSubjectId());
                bundle.putString("name", subject.getName());
                homeCommonFragment.setArguments(bundle);
                FragmentList.add(homeCommonFragment);
            }
            mCommonNavigator.notifyDataSetChanged();
            mVp.setCurrentItem(0);
            selectPopu = 0;
            mVpAdapter.setFragments(FragmentList);
            mVp.setOffscreenPageLimit(LabList.size());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * A tap on the category header opens CategoryActivity, and a tap on the down-select control
     * opens SubjectDragActivity.
     */
    @OnClick({R.id.rl_category, R.id.ll_down_select})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.rl_category:
                startActivity(CategoryActivity.newInstate(getContext()));
                break;
            case R.id.ll_down_select:
                startActivity(SubjectDragActivity.newInstate(getContext()));
                break;
        }
    }

    /**
     * After 100 ms, this overlays a guide highlighting the category header, with overlay alpha 200
     * and corner 15. Dismissing it sets the preference that stops HomeGuidanceEvent from showing
     * it again.
     */
    private void initGuidance() {
        mRlCategory.postDelayed(new Runnable() {
            @Override
            public void run() {
                // guide.show needs the hosting activity, which may be gone once the delay ends.
                if (getActivity() == null) {
                    return;
                }
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mRlCategory)
                        .setAlpha(200)
                        .setHighTargetCorner(15);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        SpUtils.setParam(getContext(), "homeSubjectSelectGuide", true);
                    }
                });
                //引导布局参数映射
                builder.addComponent(new GuidanceView(R.layout.layout_home_major_guidance, 180, 0));
                Guide guide = builder.createGuide();
                guide.show(getActivity());
            }
        }, 100);

    }


    @Override
    public void getBanner(ArrayList<HomeBanner> result) {

    }

    @Override
    public void getRollTipsBean(ArrayList<RollTipsBean> bean) {

    }

    @Override
    public void getLastTestKnow(LastTestKnowBean bean) {

    }

    @Override
    public void getPlan(StudyPlanBean bean) {

    }

    @Override
    public void getExamLeftTime(ExamLeftTimeBean bean) {
        // A null response leaves the previous countdown text in place.
        if (bean == null) {
            return;
        }
        int examDays = bean.getExamDays();
        // Appending "" turns the int into text, because setText with an int would be read as a
        // string resource id.
        mTvTime.setText(examDays + "");
    }

    @Override
    public void getExercisePeriod(ExercisePeriodBean bean) {

    }

    @Override
    public void getCustomOptions(ArrayList<SubjectExaminationBean> bean) {
        // The full exam list is cached as JSON under a per-user key, "getExamItem" plus the user
        // id.
        if (bean != null) {
            int userId = SpUtils.getUserId(getContext());
            ACache.get(getContext()).put("getExamItem" + userId, GsonUtil.toJson(bean));
        }
        // This applies only to a pending id-9 request. For example, a selected item of 1 stores
        // bean.get(1).getSubjects() under "saveSelect" plus the user id.
        if (mRequestState == 2 && bean != null) {
            mRequestState = 0;
            int selectExaminationItem = SpUtils.getSelectExaminationItem();
            String json = GsonUtil.toJson(bean.get(selectExaminationItem).getSubjects());
            int userId = SpUtils.getUserId(getContext());
            ACache.get(getContext()).put("saveSelect" + userId, json);
        }
        // selectView runs in every case, including a null response.
        selectView();
    }

    @Override
    public void getError(Throwable throwable) {

    }

    /**
     * Event
     **/

    @Subscribe
    public void getEvent(CategoryEvent event) {
        // A category change rebuilds the tabs from the newly selected exam.
        selectView();
    }

    @Subscribe
    public void getEvent(HomeGuidanceEvent event) {
        // The flag defaults to false, so the guide keeps appearing on this event until it has been
        // dismissed once.
        boolean homeSubjectSelectGuide = (boolean) SpUtils.getParam(getContext(), "homeSubjectSelectGuide", false);
        if (!homeSubjectSelectGuide) {
            initGuidance();
        }
        getPresenter().getExamLeftTime();
    }

    /**
     * 获取考试
     **/
    public void getExamItem() {
        // cate_id and subject_id are sent only when both stored ids are not -1. Otherwise the
        // request goes out with an empty map.
        int cateId = SpUtils.getCateId();
        int subJectId = SpUtils.getSubJectId();
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        if (cateId != -1 && subJectId != -1) {
            httpRequestMap.put("cate_id", cateId);
            httpRequestMap.put("subject_id", subJectId);
        }
        getPresenter().getExamItem(httpRequestMap);
    }

}
