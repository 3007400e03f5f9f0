/*
 * Shows the exercise history screen as one swipeable page per subject, with a tab strip above it.
 * initView sets the title and asks the presenter for the subject list of the saved exam selection,
 * and the list is delivered to getPageSubject. getPageSubject stores it and, when it is non-null,
 * calls setVpData. setVpData creates one ExerciseHistoryFragment per subject, builds tab titles
 * and an underline indicator from the same list, and links the strip to the ViewPager so that tab
 * taps and swipes stay in step. mListData is read by the fragment loop, the tab adapter and the
 * preload limit, so all three follow its size.
 */
package com.velvanex.mbaexamlib.ui.activity.question.history;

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
import com.velvanex.mbaexamlib.ui.fragment.question.history.ExerciseHistoryFragment;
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

/**
 * 做题历史
 */
public class ExerciseHistoryActivity extends BaseActivity<PageSubjectPresent> implements PageSubjectView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;//顶头标题
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;//科目指示器
    @BindView(R.id.view_pager)
    ViewPager mVp;//滑动的viewpager
    private CommonNavigator mCommonNavigator;
    private BaseFragmentPagerNewAdapter mVpAdapter;//V.P的适配器
    private List<Fragment> mList;//frgament数据源
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private ArrayList<PageSubjectBean> mListData; //当前页面、模块的科目


    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, ExerciseHistoryActivity.class);
        return intent;
    }


    @Override
    protected PageSubjectPresent initPresenter() {
        return new PageSubjectPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_history;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("做题历史");
        // The request is keyed by the exam id read from saved preferences, and the subject list
        // comes back through getPageSubject.
        int selectExaminationId = SpUtils.getSelectExaminationId();
        getPresenter().getPageSubject(selectExaminationId, 7);
    }

    @Override
    protected void initData() {


    }

    /**
     * Errors are ignored, so a failed request leaves the pager empty with only the title shown.
     */
    @Override
    public void getError(Throwable e) {
    }

    @Override
    public void getPageSubject(ArrayList<PageSubjectBean> pageSubjectBeans) {
        // The list is stored before the null check; a null reply builds nothing, while an empty
        // list still runs setVpData and yields a pager with no pages.
        mListData = pageSubjectBeans;
        if (mListData != null) {
            setVpData();
        }
    }


    /**
     * Needs mListData to be set first; a second call replaces the fragment list, the navigator and
     * the pager adapter.
     */
    public void setVpData() {
        mList = new ArrayList<>();
        for (int i = 0; i < mListData.size(); i++) {
            ExerciseHistoryFragment fragment = new ExerciseHistoryFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its subject id under "subId", and fragment i matches entry i of
            // mListData, so tab i and page i show the same subject.
            bundle.putInt("subId", mListData.get(i).getSubjectId());
            fragment.setArguments(bundle);
            mList.add(fragment);
        }
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));

        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count equals the subject count, matching the number of fragments built
                // above.
                return mListData.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(mListData.get(index).getSubject());
                mSimplePagerTitleView.setTextSize(18);
                // More than three subjects get fixed 100dp tabs; three or fewer share the screen
                // width equally, e.g. a 1080px screen with 3 subjects gives 360px per tab.
                if (mListData.size() > 3) {
                    mSimplePagerTitleView.setWidth(Utils.dipTopx(getContext(), 100));
                } else {
                    mSimplePagerTitleView.setWidth(Utils.getScreenWidth(ExerciseHistoryActivity.this) / mListData.size());
                }

                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                // Tapping a tab moves the pager to that tab's index, which is captured as a final
                // parameter for the listener.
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
                // MODE_EXACTLY keeps the underline at the fixed 25dp width instead of stretching
                // it to the tab, drawn 4dp high with 5dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                // The accelerating start and decelerating end make the two ends of the line move
                // at different speeds during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.Color_3E6BEB));
                return indicator;
            }


        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Binding forwards the pager's scroll and selection events to the strip, so swiping also
        // moves the tab highlight.
        ViewPagerHelper.bind(mMagicIndicator, mVp);

        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mVpAdapter);
        // A limit of size - 1 keeps every page alive from any position, e.g. 4 subjects give a
        // limit of 3, which covers all 4 pages.
        mVp.setOffscreenPageLimit(mListData.size() - 1); //预加载指定数目的页

    }
}
