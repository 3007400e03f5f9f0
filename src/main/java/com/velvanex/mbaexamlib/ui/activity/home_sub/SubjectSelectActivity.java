/*
 * Shows one practice page per subject in a swipeable pager, with a tab strip above it. initView
 * reads the requested subject id and asks the presenter for the subject list; the result comes
 * back through getPageSubject, which stores it in mListData and, when it is not null, calls
 * setVpData. setVpData builds one fragment per entry and one tab per entry, both in list order, so
 * the pager and the tabs use the same index for the same subject. The tab strip and the pager are
 * then bound together, and the page for the requested subject is selected.
 */
package com.velvanex.mbaexamlib.ui.activity.home_sub;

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
import com.velvanex.mbaexamlib.helper.CommSubjectId;
import com.velvanex.mbaexamlib.mvp.event.OutLoginEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.PageSubjectView;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.velvanex.mbaexamlib.mvp.presenter.PageSubjectPresent;
import com.velvanex.mbaexamlib.ui.fragment.home_sub.HomeMathFragment;
import com.velvanex.mbaexamlib.ui.fragment.home_sub.HomeSubEnglishFragment;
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

public class SubjectSelectActivity extends BaseActivity<PageSubjectPresent> implements PageSubjectView{

    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private CommonNavigator mCommonNavigator;
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private BaseFragmentPagerNewAdapter mVpAdapter;
    private List<Fragment> mList;
    /**
     * 当前的subjectID
     */
    private int mSubjectId = 0;
    /**
     * 需要切换的VpPosition
     */
    private int mVpPosition = 0;
    private ArrayList<PageSubjectBean> mListData;

    /**
     * The extra key "subjectId" must match the key that initView reads, or the activity falls back
     * to -1 and opens on the first page.
     */
    public static Intent  newInstate(Context mContext,int mSubjectId){
       Intent intent = new Intent(mContext,  SubjectSelectActivity.class);
        intent.putExtra("subjectId",mSubjectId);
        return intent;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_select;
    }

    @Override
    protected PageSubjectPresent initPresenter() {
        return new PageSubjectPresent(this,this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("专项练习");
        // With the default of -1 no subject id matches in setVpData, so mVpPosition stays 0 and
        // the first tab is selected.
        mSubjectId = getIntent().getIntExtra("subjectId", -1);
        int selectExaminationId = SpUtils.getSelectExaminationId();
        // The pager gets no adapter here; it is only built once the presenter delivers the list to
        // getPageSubject.
        getPresenter().getPageSubject(selectExaminationId,8);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * mListData must not be null here. If several entries share the requested id, the last one
     * wins, because each match overwrites mVpPosition.
     */
    public void setVpData(){
        mList = new ArrayList<>();
        for (int i = 0; i < mListData.size(); i++) {
            int subjectId = mListData.get(i).getSubjectId();
            String subject = mListData.get(i).getSubject();
            if (mSubjectId == subjectId) {
                mVpPosition = i;
            }
            // The choice rests only on the two CommSubjectId checks. Both branches pass the same
            // "subjectId" and "subName" arguments; only the fragment class differs.
            if (CommSubjectId.CommSubjectId(subjectId) || CommSubjectId.writing(subjectId)) {
                HomeSubEnglishFragment homeSubEnglishFragment = new HomeSubEnglishFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("subjectId", subjectId);
                bundle.putString("subName", subject);
                homeSubEnglishFragment.setArguments(bundle);
                mList.add(homeSubEnglishFragment);
            } else {
                HomeMathFragment homeMathFragment = new HomeMathFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("subjectId", subjectId);
                bundle.putString("subName", subject);
                homeMathFragment.setArguments(bundle);
                mList.add(homeMathFragment);
            }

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
                // The field is overwritten for every tab, so afterwards it refers only to the most
                // recently created title view.
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(mListData.get(index).getSubject());
                mSimplePagerTitleView.setTextSize(16);
                // With more than four subjects, each tab gets a fixed 80dp and the strip scrolls.
                // Otherwise the screen width is split evenly: a 1080px screen with 3 subjects
                // gives 360px per tab. An empty list is safe because getCount returns 0, so this
                // method is not called and nothing divides by zero.
                if (mListData.size() > 4) {
                    mSimplePagerTitleView.setWidth(Utils.dipTopx(getContext(), 80));
                } else {
                    mSimplePagerTitleView.setWidth(Utils.getScreenWidth(SubjectSelectActivity.this) / mListData.size());
                }
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the pager is moved here; the tab strip follows through the
                        // ViewPagerHelper binding below.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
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
        // This binding keeps swipes and tab selection in sync in both directions.
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mVpAdapter);
        //使用预加载
        mVp.setOffscreenPageLimit(mListData.size() - 1);
        // This runs after the adapter is set, so the position refers to an existing page.
        mVp.setCurrentItem(mVpPosition);
    }

    @Override
    public void getPageSubject(ArrayList<PageSubjectBean> data) {
      // The list is stored before the null check, so a null result is kept and the pager is simply
      // not built.
      mListData = data;
        if(data != null){
            setVpData();
        }
    }
    @Subscribe
    public void OutLoginEvent(OutLoginEvent messageEvent) {
        LogUtil.i("通知我的界面");
    }
}
