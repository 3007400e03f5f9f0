/*
 * Shows the user's own multi-solution submissions as three swipeable tabs, one per review status.
 * Each tab is a PolymersListFragment that receives its status in a "status" argument. A
 * MagicIndicator navigator draws the tab titles and underline, and ViewPagerHelper keeps it in
 * step with the ViewPager. There is no presenter; loading happens inside the fragments.
 */
package com.velvanex.mbaexamlib.ui.activity.question.polykeys;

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
import com.velvanex.mbaexamlib.ui.fragment.question.polymers.PolymersListFragment;
import com.velvanex.mbaexamlib.utils.ScaleTransitionPagerTitleView;
import com.velvanex.mbaexamlib.utils.Utils;
import com.rensarix.gear.base.mvp.MvpPresenter;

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

/**
 * 我的一题多解，按审核状态分页
 */
public class PolymersListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;

    // 审核状态 1 待审核 2 已通过 3 未通过
    private static final int[] STATUS = {1, 2, 3};
    /**
     * Index-aligned with STATUS: tab i shows TITLES[i] and its fragment gets STATUS[i]. Reordering
     * one array without the other mismatches labels and data.
     */
    private static final String[] TITLES = {"待审核", "已通过", "未通过"};

    public static Intent newInstate(Context context) {
        return new Intent(context, PolymersListActivity.class);
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_polymers_list;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("一题多解");
        titleBar.setLeftIcon(R.drawable.bg_back_color_3d6be9);
        List<Fragment> list = new ArrayList<>();
        // One fragment per status, in array order, so pager positions 0, 1 and 2 carry statuses 1,
        // 2 and 3.
        for (int status : STATUS) {
            PolymersListFragment fragment = new PolymersListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", status);
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Pivot 0.65 sets how far across the strip the selected title is scrolled toward.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from TITLES, so it must equal the number of fragments built
                // from STATUS.
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setTextSize(18);
                // Splits the screen width evenly among tabs. For example, a 1080-pixel screen
                // gives each of the three titles 360 pixels.
                titleView.setWidth(Utils.getScreenWidth(PolymersListActivity.this) / TITLES.length);
                titleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                titleView.setSelectedColor(getResources().getColor(R.color.black));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap moves the pager; the indicator then follows through the
                        // binding set up below.
                        mVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 25dp line width set next, not the full title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.Color_3E6BEB));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links page scroll and selection events to the indicator so its underline and title
        // colours follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        mVp.setAdapter(new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), list));
        // A limit of 2 with three pages keeps every fragment alive, so switching tabs does not
        // rebuild them.
        mVp.setOffscreenPageLimit(TITLES.length - 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable e) {

    }
}
