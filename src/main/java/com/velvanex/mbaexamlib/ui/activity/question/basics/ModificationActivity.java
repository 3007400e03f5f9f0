/*
 * Shows the subjects of the selected examination as swipeable tabs, with one ModificationFragment
 * per subject. initView reads the start tab and the goToMain flag from the intent, then asks the
 * presenter for the subject list. The presenter answers through getPageSubject, which stores the
 * list and, when it is non-null, calls setVpData to build the fragments, tab titles and indicator.
 * mListData, mGoToMain and mVpPosition are shared by these steps, so the intent must be read
 * before setVpData runs. When goToMain is set, the finish button and back both start MainActivity
 * in a new task first, and swipe-back is turned off.
 */
package com.velvanex.mbaexamlib.ui.activity.question.basics;

import android.content.Context;
import android.content.Intent;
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
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.SubmitFinishBasics;
import com.velvanex.mbaexamlib.mvp.interfaces.PageSubjectView;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.velvanex.mbaexamlib.mvp.presenter.PageSubjectPresent;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.fragment.question.basics.ModificationFragment;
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

public class ModificationActivity extends BaseActivity<PageSubjectPresent> implements PageSubjectView {

    /**
     * Views filled in from these layout ids by ModificationActivity_ViewBinding; they are null
     * before binding and again after unbind.
     */
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;

    /**
     * Subjects from the presenter. The tab count, the titles and each fragment's subId all come
     * from this list; it stays null until getPageSubject receives a non-null list.
     */
    private ArrayList<PageSubjectBean> mListData;

    private BaseFragmentPagerNewAdapter mVpAdapter;
    private CommonNavigator mCommonNavigator;
    /**
     * Holds the last title view built by getTitleView; each call replaces it, so it does not refer
     * to any particular tab.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    /**
     * Tab to open first, from the vpPosition extra (0 when absent); it is applied at the end of
     * setVpData.
     */
    private int mVpPosition;
    /**
     * True only when the goToMain extra is present and true; newInstate never sets that extra, so
     * the caller must add it to the intent.
     */
    private boolean mGoToMain;
    private List<Fragment> mList;

    /**
     * vpPosition chooses the first tab shown; ViewPager clamps an out-of-range index to the
     * nearest existing tab.
     */
    public static Intent newInstate(Context context,int vpPosition){
        Intent intent = new Intent(context,ModificationActivity.class);
        intent.putExtra("vpPosition",vpPosition);
        return intent;
    }

    @Override
    protected PageSubjectPresent initPresenter() {
        return new PageSubjectPresent(this,this);
    }

    @Override
    protected void initView() {
        // Read before the request is sent, so the flag and start tab are ready when setVpData
        // builds the pages.
        mVpPosition = getIntent().getIntExtra("vpPosition",0);
        mGoToMain = getIntent().getBooleanExtra("goToMain",false);
        setViewHeight(mLlTop);
        // Subject type 1 is the code this screen sends; the list comes back through
        // getPageSubject.
        int selectExaminationId = SpUtils.getSelectExaminationId();
        getPresenter().getPageSubject(selectExaminationId,1);
    }

    @OnClick({R.id.ll_finish})
    public void onClickItem(View view){
        // Closes the screen, and when mGoToMain is set it starts MainActivity first, the same rule
        // onBackPressed follows.
        if (view.getId() == R.id.ll_finish) {
            if (mGoToMain){
                Intent intent = MainActivity.newInstance(this);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Needs a non-null mListData. It builds one fragment per subject carrying its subId and the
     * goToMain flag, then a navigator whose tabs mirror the same list, and finally attaches the
     * adapter. Each call replaces the fragment list and the navigator.
     */
    public void setVpData(){
        mList = new ArrayList<>();
        for (int i = 0; i < mListData.size(); i++) {
            ModificationFragment errorsCollectFragment = new ModificationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("subId", mListData.get(i).getSubjectId());
            bundle.putBoolean("goToMain", mGoToMain);
            errorsCollectFragment.setArguments(bundle);
            mList.add(errorsCollectFragment);
        }

        mMagicIndicator.setBackgroundResource(R.drawable.shape_color_white_15dp);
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
                if (mListData.size()>2){
                    mSimplePagerTitleView.setWidth(Utils.dipTopx(getContext(),100));
                }else {
                    // For example, two tabs on a 1080 px screen, with dipTopx(40) returning 120,
                    // give each title 1080 / 2 - 120 = 420 px; three or more tabs get a fixed 100
                    // dp each.
                    mSimplePagerTitleView.setWidth(Utils.getScreenWidth(ModificationActivity.this)/mListData.size()-Utils.dipTopx(getContext(),40));
                }
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_050505));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager, and ViewPagerHelper then moves the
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
        // Makes the indicator follow pager scrolls, so the strip and the pages stay in step.
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(),mList);
        mVp.setAdapter(mVpAdapter);
        // With n subjects, a limit of n - 1 keeps every page alive while swiping. One or zero
        // subjects give 0 or -1, which ViewPager raises to its minimum of 1.
        mVp.setOffscreenPageLimit(mListData.size() - 1);
        // This comes after setAdapter because ViewPager needs the adapter to know the page count.
        mVp.setCurrentItem(mVpPosition);
    }

    /**
     * A SubmitFinishBasics event closes this screen.
     */
    @Subscribe
    public void getEvent(SubmitFinishBasics event){
        finish();
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modification;
    }

    @Override
    public void getPageSubject(ArrayList<PageSubjectBean> list) {
        // A null list leaves the pager without pages.
        mListData  = list;
        if (mListData != null){
            setVpData();
        }
    }

    @Override
    public void onBackPressed() {
        if (mGoToMain){
            Intent intent = MainActivity.newInstance(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
        super.onBackPressed();

    }

    /**
     * Swipe-back is off when mGoToMain is set, so leaving the screen goes through the finish
     * button or onBackPressed, and both of these start MainActivity.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return !mGoToMain;
    }
}
