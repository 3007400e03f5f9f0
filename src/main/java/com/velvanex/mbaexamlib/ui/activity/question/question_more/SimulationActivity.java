/*
 * Shows one question page per subject of the exam id stored in preferences, with a scrolling title
 * strip above a ViewPager. initView requests the subject list from the presenter. The
 * getPageSubject callback stores that list and calls setVpData, which builds the fragments and
 * connects the strip and the pager in both directions. It takes no start-page extra and gives
 * every title a fixed width.
 */
package com.velvanex.mbaexamlib.ui.activity.question.question_more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.interfaces.PageSubjectView;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.velvanex.mbaexamlib.mvp.presenter.PageSubjectPresent;
import com.velvanex.mbaexamlib.ui.fragment.question.more.FragmentQuestionMore;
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

public class SimulationActivity extends BaseActivity<PageSubjectPresent> implements PageSubjectView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;

    private CommonNavigator mCommonNavigator;
    /**
     * Only the last title view built is kept here, since getTitleView overwrites it for each
     * index.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private List<Fragment> mList;
    private BaseFragmentPagerNewAdapter mVpAdapter;
    /**
     * Set by getPageSubject before setVpData reads it; both the fragments and the titles come from
     * this list.
     */
    private ArrayList<PageSubjectBean> mListData;


    @Override
    protected PageSubjectPresent initPresenter() {
        return new PageSubjectPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_more;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("预测押题");

        int selectCourseId = SpUtils.getSelectExaminationId();
        // The subject list comes back through getPageSubject; the second argument is 3 here, and
        // SatActivity passes 2.
        getPresenter().getPageSubject(selectCourseId,3);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * Builds the launch intent. It carries no extras, so the pager opens on its first page.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, SimulationActivity.class);
        return intent;
    }

    /**
     * Rebuilds all pages and the title strip from mListData, so it must run only with a non-null
     * list.
     */
    public void setVpData() {
        mList = new ArrayList<>();
        for (int i = 0; i < mListData.size(); i++) {
            FragmentQuestionMore fragmentQuestionMore = new FragmentQuestionMore();
            Bundle bundle = new Bundle();
            int aId = mListData.get(i).getSubjectId();
            bundle.putInt("subId", aId);
            // Each fragment receives its subject id and an entrance value of 2.
            bundle.putInt("entrance", 2);
            fragmentQuestionMore.setArguments(bundle);
            mList.add(fragmentQuestionMore);
        }

        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts fragments rather than subjects. Both have the same size, since mList is
                // built from mListData just above, so index stays valid in getTitleView.
                return mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(mListData.get(index).getSubject());
                mSimplePagerTitleView.setTextSize(16);
                // Every title gets a fixed 80dp, whatever the number of subjects.
                mSimplePagerTitleView.setWidth(Utils.dipTopx(getContext(),80));
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click moves the pager to the page at the same index.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the line is drawn at this fixed 20dp, where SatActivity uses
                // 25dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.Color_3E6BEB));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Pager scrolls are forwarded to the strip so the indicator follows swipes, while title
        // clicks drive the pager the other way.
        ViewPagerHelper.bind(mMagicIndicator, mVp);


        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mVpAdapter);
        // Keeps all pages in memory; with one subject the value is 0, which ViewPager raises to
        // its minimum of 1.
        mVp.setOffscreenPageLimit(mListData.size() - 1);
    }


    @Override
    public void getPageSubject(ArrayList<PageSubjectBean> listData) {
        mListData = listData;
        // A null list leaves the screen with no pages, while an empty list builds an empty pager.
        if (mListData != null) {
            setVpData();
        }
    }
}
