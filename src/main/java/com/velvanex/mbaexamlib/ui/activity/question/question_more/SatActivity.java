/*
 * Shows one question page per subject of the exam id stored in preferences, with a scrolling title
 * strip above a ViewPager. initView asks the presenter for the subject list, and the presenter
 * answers through getPageSubject, which stores the list and calls setVpData. That method builds
 * one FragmentQuestionMore per subject and connects the strip to the pager. Clicking a title moves
 * the pager, and pager swipes move the strip. The page shown first comes from the vpPosition
 * extra.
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

public class SatActivity extends BaseActivity<PageSubjectPresent> implements PageSubjectView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;

    private CommonNavigator mCommonNavigator;
    /**
     * Holds only the last title view built, since getTitleView overwrites it for each index.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private List<Fragment> mList;
    private BaseFragmentPagerNewAdapter mVpAdapter;
    /**
     * Index of the page to show once the pages exist; it is -1 when the intent has no vpPosition
     * extra.
     */
    private int mVpPosition;
    /**
     * Subjects from the last presenter callback. This list sets both the page count and the
     * titles, so it must be assigned before setVpData runs.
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
        // A -1 default is harmless, because ViewPager clamps negative items to the first page.
        mVpPosition = getIntent().getIntExtra("vpPosition",-1);
        titleBar.setTitle("历年真题");

        int selectCourseId = SpUtils.getSelectExaminationId();
        // The list comes back through getPageSubject. The second argument is 2 here, and
        // SimulationActivity passes 3.
        getPresenter().getPageSubject(selectCourseId,2);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the launch intent; vpPosition is the index of the subject page to open first.
     */
    public static Intent newInstate(Context context,int vpPosition) {
        Intent intent = new Intent(context, SatActivity.class);
        intent.putExtra("vpPosition",vpPosition);
        return intent;
    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * Rebuilds every fragment and the whole title strip from mListData, so a null list here would
     * throw; getPageSubject checks for that first.
     */
    public void setVpData() {
        mList = new ArrayList<>();
        for (int i = 0; i < mListData.size(); i++) {
            FragmentQuestionMore fragmentQuestionMore = new FragmentQuestionMore();
            Bundle bundle = new Bundle();
            int aId = mListData.get(i).getSubjectId();
            bundle.putInt("subId", aId);
            // Each page receives its subject id plus an entrance value of 1, where
            // SimulationActivity passes 2 to the same fragment type.
            bundle.putInt("entrance", 1);
            fragmentQuestionMore.setArguments(bundle);
            mList.add(fragmentQuestionMore);
        }

        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Title count equals fragment count, since both come from mListData.
                return mListData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(mListData.get(index).getSubject());
                mSimplePagerTitleView.setTextSize(16);
                // More than three subjects get a fixed 80dp each. Three or fewer split the screen
                // width evenly: for example, 1080px over 3 subjects gives 360px each. An empty
                // list never reaches the division, because getCount returns 0.
                if (mListData.size() > 3) {
                    mSimplePagerTitleView.setWidth(Utils.dipTopx(getContext(), 80));
                } else {
                    mSimplePagerTitleView.setWidth(Utils.getScreenWidth(SatActivity.this) / mListData.size());
                }
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured by the listener, so a title click selects the page at
                        // the same position.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 25dp width set below rather than the
                // title's width.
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
        // Forwards pager scroll and selection events to the strip so the indicator line follows
        // swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVp);


        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mVpAdapter);
        // Keeps every page alive; for example, 5 subjects give a limit of 4. With one subject this
        // is 0, which ViewPager raises to its minimum of 1.
        mVp.setOffscreenPageLimit(mListData.size() - 1);
        // Runs after setAdapter so the pager already has pages to select.
        mVp.setCurrentItem(mVpPosition);
    }


    @Override
    public void getPageSubject(ArrayList<PageSubjectBean> listData) {
        mListData = listData;
        // A null list leaves the screen without pages, while an empty list builds an empty pager.
        if (mListData != null) {
            setVpData();
        }
    }
}
