/*
 * Shows two fragment pages in a ViewPager under a MagicIndicator tab strip whose titles come from
 * the data array. initView reads the start page from the "vpPosition" extra, builds pages and tabs
 * in setVpData, and wires the title bar's back arrow to finish and its right icon to a
 * GroupDialog. initData makes sure the mbaPdf and mbaPdfSucceed folders exist in the app's
 * external cache directory. The screen uses no presenter.
 */
package com.velvanex.mbaexamlib.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.ui.fragment.group.GroupFragment;
import com.velvanex.mbaexamlib.ui.fragment.group.GroupTwoFragment;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.ScaleTransitionPagerTitleView;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.dialog.GroupDialog;
import com.rensarix.gear.base.mvp.MvpPresenter;

import java.io.File;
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
 * 资料拼团界面
 */


public class GroupActivity extends BaseActivity {


    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Pages in tab order; setVpData adds one fragment per title, so its size always equals
     * data.length.
     */
    private List<Fragment> mList;
    /**
     * Holds only the most recently built title view; the navigator keeps each tab's own view.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private CommonNavigator mCommonNavigator;
    private BaseFragmentPagerNewAdapter mVpAdapter;
    /**
     * Start page from the intent, 0 when the extra is absent.
     */
    private int mVpPosition = 0;
    /**
     * The title count drives the tab count, the number of pages and the offscreen page limit.
     */
    private String[] data = {"全部", "我的资料"};

    /**
     * The position is stored as "vpPosition" and becomes the page shown first, for example 1 opens
     * the second tab.
     */
    public static Intent newInstate(Context context, int position) {

        Intent intent = new Intent(context, GroupActivity.class);
        intent.putExtra("vpPosition", position);
        return intent;
    }

    @Override
    protected void initView() {
        mVpPosition = getIntent().getIntExtra("vpPosition", 0);
        setVpData();
        titleBar.setTitle("资料拼团");
        //设置一个问号
        titleBar.setRightIcon(R.drawable.ic_question_about);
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
                GroupDialog groupDialog = new GroupDialog(GroupActivity.this);
                groupDialog.show();
            }
        });
    }


    @Override
    protected void initData() {
        String filePath2 = getContext().getExternalCacheDir() + File.separator +
                "/mbaPdf";
        File file2 = new File(filePath2);
        // mkdirs also creates any missing parent folders, and it reports failure by returning
        // false rather than throwing.
        if (!file2.exists()) {// 创建多级目录
            try {
                file2.mkdirs();
            } catch (Exception e) {
            }
        }
        String filePath3 = getContext().getExternalCacheDir() + File.separator +
                "/mbaPdfSucceed";
        File file3 = new File(filePath3);
        if (!file3.exists()) {// 创建多级目录
            try {
                file3.mkdirs();
            } catch (Exception e) {
            }
        }
    }


    //初始化ViewPager与指示器
    public void setVpData() {
        // Index 0 gets GroupFragment and every later index GroupTwoFragment; each receives its
        // index as the "type" argument.
        mList = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            if (i == 0) {
                //全部
                GroupFragment groupFragment = new GroupFragment();
                Bundle args = new Bundle();
                args.putInt("type", i);
                groupFragment.setArguments(args);
                mList.add(groupFragment);
            } else {
                //我的资料
                GroupTwoFragment groupTwoFragment = new GroupTwoFragment();
                Bundle args = new Bundle();
                args.putInt("type", i);
                groupTwoFragment.setArguments(args);
                mList.add(groupTwoFragment);
            }
        }

        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(data[index]);
                mSimplePagerTitleView.setTextSize(16);
                // Half the screen width per tab, so the two tabs together span the full width.
                mSimplePagerTitleView.setWidth(Utils.getScreenWidth(GroupActivity.this) / 2);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page; the indicator follows through the
                        // binding made below.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 25dp width instead of the tab's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                // The leading edge accelerates while the trailing edge decelerates, so the line
                // stretches during a swipe before settling on the new tab.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.Color_3E6BEB));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and selection changes to the indicator so the tab strip
        // stays in step with swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mVpAdapter);
        // With two pages a limit of 1 keeps the other page alive instead of rebuilding it on each
        // switch.
        mVp.setOffscreenPageLimit(data.length - 1);
        // Set after the adapter is attached, since the pager has no pages before that.
        mVp.setCurrentItem(mVpPosition);
    }

    @Override
    public void getError(Throwable throwable) {

    }


    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }
}
