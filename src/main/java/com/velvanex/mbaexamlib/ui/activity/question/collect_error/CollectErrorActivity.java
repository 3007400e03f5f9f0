/*
 * Shows one of two per-subject views, chosen by the type extra, with one tab and one
 * CollectErrorFragment per subject. initView reads the type and sets the title bar texts. initData
 * then requests the subject list with code 4 for type 1 and code 5 otherwise, and getPageSubject
 * passes a non-null list to setVpData to build the fragments, tabs and indicator. The activity
 * also listens to its own pager to track the current subject in mSubjectId, which the right title
 * button passes on to ErrorsCollectMoreActivity.
 */
package com.velvanex.mbaexamlib.ui.activity.question.collect_error;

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
import com.velvanex.mbaexamlib.mvp.interfaces.CollectErrorView;
import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.velvanex.mbaexamlib.mvp.presenter.CollectErrorPresent;
import com.velvanex.mbaexamlib.ui.activity.question.errors_collect_more.ErrorsCollectMoreActivity;
import com.velvanex.mbaexamlib.ui.fragment.question.collect_error.CollectErrorFragment;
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

public class CollectErrorActivity extends BaseActivity<CollectErrorPresent> implements CollectErrorView, ViewPager.OnPageChangeListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    /**
     * Subjects from the presenter; null until getPageSubject receives a list.
     */
    private ArrayList<PageSubjectBean> mListData;
    private BaseFragmentPagerNewAdapter mVpAdapter;
    private CommonNavigator mCommonNavigator;
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private int mVpPosition;
    private List<Fragment> mList;
    /**
     * Screen type from the type extra. A value of 1 selects the first title pair and request code
     * 4. Any other value selects the second pair and code 5, including -1 when the extra is
     * missing.
     */
    private int mType;


    /**
     * Subject of the page shown by the pager, updated in onPageScrolled; it stays 0 until the
     * first scroll callback arrives.
     */
    private int mSubjectId;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_error;
    }
    public static Intent newState(Context context, int type){
        Intent intent = new Intent(context,CollectErrorActivity.class);
        intent.putExtra("type",type);
       return intent;
    }
    @Override
    protected CollectErrorPresent initPresenter() {
        return new CollectErrorPresent(this,this);
    }


    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type",-1);
        if (mType==1){
            titleBar.setTitle("错题本");
            titleBar.setRightTitle("高频错题");
        }else {
            titleBar.setTitle("收藏本");
            titleBar.setRightTitle("收藏最多");
        }
        titleBar.setRightColor(getResources().getColor(R.color.color_B6B7B7));

    }

    /**
     * Opens ErrorsCollectMoreActivity for the current subject, with mode 2 for type 1 and mode 3
     * otherwise, using mSubjectId as last set by onPageScrolled.
     */
    @Override
    public void onRightClick(View v) {
        if (mType==1){
            startActivity(ErrorsCollectMoreActivity.newInstate(getContext(),2,mSubjectId));
        }else {
            startActivity(ErrorsCollectMoreActivity.newInstate(getContext(),3,mSubjectId));
        }
        super.onRightClick(v);
    }

    /**
     * Reads mType, so initView must already have set it; the list returns through getPageSubject.
     */
    @Override
    protected void initData() {
        int selectExaminationId = SpUtils.getSelectExaminationId();
        if (mType==1){//错题本
            getPresenter().getPageSubject(selectExaminationId,4);
        }else {
            getPresenter().getPageSubject(selectExaminationId,5);
        }
    }

    @Override
    public void getData(ArrayList<CollectErrorBean> list) {

    }

    @Override
    public void getRecommendQues(ArrayList<RecommendHomeBean> list) {

    }

    @Override
    public void getPageSubject(ArrayList<PageSubjectBean> list) {
        mListData = list;
        if (mListData!=null){
            setVpData();
        }
    }
    @Override
    public void getError(Throwable e) {

    }

    /**
     * Called repeatedly during a swipe with the leftmost visible page. Swiping from tab 0 to tab 1
     * reports 0 until the swipe settles on 1, so mSubjectId follows whichever page is at the left
     * edge.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mVpPosition = position;
        // The listener is added only in setVpData, after mListData has been set.
        if (mListData!=null){
            mSubjectId = mListData.get(position).getSubjectId();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Needs a non-null mListData. It builds one fragment per subject carrying its subId and mType,
     * then a tab strip from the same list, and registers this activity as page listener last,
     * after the adapter is set.
     */
    private void setVpData(){
        mList = new ArrayList<>();
        for (int i = 0; i < mListData.size(); i++) {
            CollectErrorFragment errorsCollectFragment = new CollectErrorFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("subId", mListData.get(i).getSubjectId());
            bundle.putInt("type",mType);
            errorsCollectFragment.setArguments(bundle);
            mList.add(errorsCollectFragment);
        }
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);

        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mListData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(mListData.get(index).getSubject());
                mSimplePagerTitleView.setTextSize(16);
                // Fixed width for many tabs, otherwise split the screen width
                if (mListData.size()>3){
                    mSimplePagerTitleView.setWidth(Utils.dipTopx(getContext(),100));
                }else {
                    // With three tabs or fewer, each title takes an equal share of the screen, for
                    // example 1080 px / 3 = 360 px; four or more tabs get a fixed 100 dp each.
                    mSimplePagerTitleView.setWidth(Utils.getScreenWidth(CollectErrorActivity.this)/mListData.size());
                }
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager, and ViewPagerHelper moves the
                        // indicator to match.
                        mVp.setCurrentItem(index);
                    }
                });

                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 25 dp line under the tab whatever the title width.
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
        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(),mList);
        mVp.setAdapter(mVpAdapter);
        // With n subjects, a limit of n - 1 keeps every page alive. One or zero subjects give 0 or
        // -1, which ViewPager raises to 1.
        mVp.setOffscreenPageLimit(mListData.size() - 1);
        // Since the listener is added here, mSubjectId starts updating only once the pager has
        // pages.
        mVp.addOnPageChangeListener(this);
    }
}
