/*
 * Shows a study report split into one tab per subject of the selected examination, or a log-in
 * prompt when no user is logged in. initView and the event handlers read the login state from
 * SpUtils and, when logged in, ask PageSubjectPresent for the subject list. The presenter answers
 * through getPageSubject, which stores the list and passes it to setVpData. setVpData builds one
 * child fragment per subject, each given its subject id under "subId". The first call creates the
 * tab navigator, indicator and pager adapter, and later calls reuse them and only replace the
 * pages, as selected by mType.
 */
package com.velvanex.mbaexamlib.ui.fragment.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.helper.CommSubjectId;
import com.velvanex.mbaexamlib.mvp.event.CategoryEvent;
import com.velvanex.mbaexamlib.mvp.event.LoginEvent;
import com.velvanex.mbaexamlib.mvp.event.OutLoginEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.PageSubjectView;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.velvanex.mbaexamlib.mvp.presenter.PageSubjectPresent;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.ScaleTransitionPagerTitleView;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;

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

public class ReportFragment extends BaseFragmentLazy<PageSubjectPresent> implements PageSubjectView {
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    /**
     * Reassigned for every tab built in getTitleView, so it only ever holds the most recently
     * created title view.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private CommonNavigator mCommonNavigator;
    /**
     * Child pages in the same order as mListData, so page index i and tab index i refer to the
     * same subject.
     */
    private List<Fragment> mList;
    /**
     * 1 until setVpData has run once, then 2; selects between first-time setup and refreshing the
     * navigator and adapter that already exist.
     */
    private int mType = 1;
    private BaseFragmentPagerNewAdapter mVpAdapter;
    /**
     * Stays null until a non-null list arrives, and the LoginEvent handler relies on that to
     * decide whether to request the subjects.
     */
    private ArrayList<PageSubjectBean> mListData;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    @Override
    protected PageSubjectPresent initPresenter() {
        return new PageSubjectPresent(getActivity(), this);
    }

    @Override
    protected void initView() {


        setViewHeight(llTop);
        // The subject request is only sent while logged in; the result arrives later through
        // getPageSubject.
        if (SpUtils.isLogin(getContext())) {
            mLlNoLogin.setVisibility(View.GONE);
            int selectExaminationId = SpUtils.getSelectExaminationId();
            getPresenter().getPageSubject(selectExaminationId, 6);
        } else {
            mLlNoLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置ViewPager代码
     */
    public void setVpData() {
        LogUtil.i("mType:" + mType);

        // A new list is built on every call; in the refresh branch it reaches the existing adapter
        // through setFragments.
        mList = new ArrayList<>();
        if (mType == 1) {
            for (int i = 0; i < mListData.size(); i++) {
                // The subject id decides which child type is built: ReportSecondEnglishFragment
                // when CommSubjectId.CommSubjectId returns true, ReportSecondFragment otherwise.
                if (CommSubjectId.CommSubjectId(mListData.get(i).getSubjectId())) {


                    ReportSecondEnglishFragment reportSecondEnglishFragment = new ReportSecondEnglishFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("subId", mListData.get(i).getSubjectId());
                    reportSecondEnglishFragment.setArguments(bundle);
                    mList.add(reportSecondEnglishFragment);
                } else {

                    ReportSecondFragment reportSecondFragment = new ReportSecondFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("subId", mListData.get(i).getSubjectId());
                    reportSecondFragment.setArguments(bundle);
                    mList.add(reportSecondFragment);
                }
            }
            mMagicIndicator.setBackgroundResource(R.color.color_3D6BE9);
            mCommonNavigator = new CommonNavigator(getContext());
            mCommonNavigator.setScrollPivotX(0.65f);
            mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Reads mListData at call time, so notifyDataSetChanged in the refresh branch
                    // sees a replaced list.
                    return mListData.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    mSimplePagerTitleView.setText(mListData.get(index).getSubject());
                    mSimplePagerTitleView.setTextSize(18);
                    // With three or more subjects each tab takes a third of the screen and the bar
                    // scrolls; with fewer the width is split evenly, e.g. on a 1080 px screen, 5
                    // subjects give 360 px tabs and 2 subjects give 540 px tabs.
                    if (mListData.size() > 2) {
                        mSimplePagerTitleView.setWidth(Utils.getScreenWidth(getActivity()) / 3);
                    } else {
                        mSimplePagerTitleView.setWidth(Utils.getScreenWidth(getActivity()) / mListData.size());
                    }

                    // The normal and selected colours are the same, so text colour does not mark
                    // the selected tab.
                    mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                    mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                    mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a tab moves the pager to the page with the same index.
                            mVp.setCurrentItem(index);
                        }
                    });
                    return mSimplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LogUtil.i("当前的宽度:");
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws the line at the fixed 25 dp width set below, not at the
                    // width of the title.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 4.0D));
                    indicator.setLineWidth(UIUtil.dip2px(context, 25.0D));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                    indicator.setColors(getResources().getColor(R.color.Color_5DC471));


                    return indicator;
                }

            });
            mMagicIndicator.setNavigator(mCommonNavigator);
            // Forwards pager scrolling and selection to the indicator so tab and page stay in
            // step.
            ViewPagerHelper.bind(mMagicIndicator, mVp);
            // Pages are held by the child fragment manager, so they belong to this fragment.
            mVpAdapter = new BaseFragmentPagerNewAdapter(getChildFragmentManager(), mList);
            mVp.setAdapter(mVpAdapter);
            // Keeps every other page alive, e.g. 4 subjects give a limit of 3, so all four pages
            // stay loaded.
            mVp.setOffscreenPageLimit(mListData.size() - 1);
        } else {
            mList.clear();
            for (int i = 0; i < mListData.size(); i++) {
                if (CommSubjectId.CommSubjectId(mListData.get(i).getSubjectId())) {


                    ReportSecondEnglishFragment reportSecondEnglishFragment = new ReportSecondEnglishFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("subId", mListData.get(i).getSubjectId());
                    reportSecondEnglishFragment.setArguments(bundle);
                    mList.add(reportSecondEnglishFragment);
                } else {

                    ReportSecondFragment reportSecondFragment = new ReportSecondFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("subId", mListData.get(i).getSubjectId());
                    reportSecondFragment.setArguments(bundle);
                    mList.add(reportSecondFragment);
                }
            }
            LogUtil.i("twoList:" + mList.size());
            // Rebuilds the tabs from the current mListData.
            mCommonNavigator.notifyDataSetChanged();
            // Jumps back to the first page before the new pages are handed to the adapter.
            mVp.setCurrentItem(0);
            mVpAdapter.setFragments(mList);
            mVp.setOffscreenPageLimit(mList.size());

        }
        // From here on every call takes the refresh branch, which depends on mCommonNavigator and
        // mVpAdapter from this first call.
        mType = 2;


    }

    /**
     * Log-in prompt; visible while logged out and hidden once logged in.
     */
    @BindView(R.id.ll_no_login)
    LinearLayout mLlNoLogin;

    @Override
    protected void initData() {

    }

    @Subscribe
    public void getEvent(OutLoginEvent event) {
        // Only shows the prompt; the tabs and pages already loaded stay as they are.
        mLlNoLogin.setVisibility(View.VISIBLE);

    }

    @Subscribe
    public void getEvent(LoginEvent event) {
        mLlNoLogin.setVisibility(View.GONE);
        if (mListData == null) {
            // subjects were never loaded while logged out; request them now
            int selectExaminationId = SpUtils.getSelectExaminationId();
            getPresenter().getPageSubject(selectExaminationId, 6);
        } else {
            // Rebuilds the pages from the list already held, without sending a new request.
            setVpData();
        }
    }

    @OnClick({R.id.ll_go_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_go_login: {
                // Opens the login screen; a later LoginEvent hides the prompt and loads the
                // subjects.
                startActivity(LoginActivity.newInState(getContext()));
            }
            break;
        }
    }

    @Override
    public void getPageSubject(ArrayList<PageSubjectBean> array) {

        // A null response replaces any earlier list with null and leaves the pages unchanged, so
        // the next LoginEvent requests the subjects again.
        mListData = array;
        if (mListData != null) {
            setVpData();
        }


    }

    @Override
    public void getError(Throwable e) {


    }

    @Subscribe
    public void getEvent(CategoryEvent event) {
        LogUtil.i("报告刷新");
        if (SpUtils.isLogin(getContext())) {
            mLlNoLogin.setVisibility(View.GONE);
            int selectExaminationId = SpUtils.getSelectExaminationId();
            getPresenter().getPageSubject(selectExaminationId, 6);
        } else {
            mLlNoLogin.setVisibility(View.VISIBLE);
        }
    }

}
