/*
 * Home screen with three pages in a ViewPager and three text tabs kept in step with the current
 * page. Nothing loads until privacy consent is stored. initData either starts at once or shows the
 * consent dialog, and startApp then loads the pages, runs the version check and runs the logged-in
 * checks. onNewIntent reloads the pages and rechecks the user, and EventBus events switch pages
 * from other screens. The order of mTabs must match the adapter's page order, because setTab and
 * onClick both use positions 0 to 2.
 */
package com.velvanex.mbaexamlib.ui.activity.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeMainFragmentAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.event.GoFragmentEvent;
import com.velvanex.mbaexamlib.mvp.event.HomeVpPositionEvent;
import com.velvanex.mbaexamlib.mvp.event.OutHomeLoginEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.MainView;
import com.velvanex.mbaexamlib.mvp.presenter.MainPresenter;
import com.velvanex.mbaexamlib.ui.activity.preference.ParticularYearActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.dialog.PrivacyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主页面：题库、报告、我的
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.vp_main)
    ViewPager mVp;
    @BindView(R.id.tv_tab_home)
    TextView mTvTabHome;
    @BindView(R.id.tv_tab_report)
    TextView mTvTabReport;
    @BindView(R.id.tv_tab_my)
    TextView mTvTabMy;
    /**
     * Tabs in page order: the tab at index i gets the selected color while page i is current.
     */
    private TextView[] mTabs;

    public static Intent newInstance(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mTabs = new TextView[]{mTvTabHome, mTvTabReport, mTvTabMy};
        // With three tabs the limit is 2, so all three pages stay alive while the user switches
        // between them.
        mVp.setOffscreenPageLimit(mTabs.length - 1);
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
                // Posted on every page change so subscribers learn that the pager moved; the event
                // carries no position.
                EventBus.getDefault().post(new HomeVpPositionEvent());
            }
        });
        // Colors the first tab at startup, before any page change has been reported.
        setTab(0);
    }

    @Override
    protected void initData() {
        // When consent is already stored, the dialog is skipped; the return keeps it from also
        // being shown.
        if (SpUtils.getPrivacy()) {
            startApp();
            return;
        }
        //隐私政策 1 不同意 2 同意
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.OnclickItem(new PrivacyDialog.onclick() {
            @Override
            public void onclick(int i) {
                // Declining closes the screen before any page loads. Any other value stores
                // consent first, so later launches and onNewIntent skip the dialog.
                if (i == 1) {
                    finish();
                } else {
                    SpUtils.setParam(getContext(), SpUtils.privacy, true);
                    startApp();
                }
            }
        });
        dialog.show();
    }

    /**
     * 登录、完成考试偏好后回到主页面：重新加载页面，显示登录后的数据
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads only after consent is stored; before that, loading still waits on the dialog.
        if (SpUtils.getPrivacy()) {
            loadPages();
            checkUser();
        }
    }

    /**
     * 同意隐私政策后加载页面，版本检查，已登录用户签到、考试偏好引导
     */
    private void startApp() {
        loadPages();
        // The version check runs only here and not in onNewIntent, so it happens once after
        // consent each time the activity is created.
        getPresenter().appActivate(1);
        checkUser();
    }

    private void checkUser() {
        // Signed-out users skip both the sign-in and the preference prompt.
        if (!SpUtils.isLogin(getContext())) {
            return;
        }
        //每天签到一次
        if (!Utils.getTime().equals(SpUtils.getParam(getContext(), SpUtils.signIsToday, ""))) {
            getPresenter().signIn();
        }
        //还没有设置考试偏好
        if (!(Boolean) SpUtils.getParam(getContext(), SpUtils.subjectExamination, false)) {
            startActivity(ParticularYearActivity.newInState(this));
        }
    }

    private void loadPages() {
        //登录后重新进入：移除旧的页面
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only BaseFragmentLazy instances are removed; any other fragment the manager holds stays
        // in place.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragmentLazy) {
                transaction.remove(fragment);
            }
        }
        // An empty transaction is skipped. commitNow runs synchronously, so the removals finish
        // before the new adapter is set. The AllowingStateLoss form lets the commit run even after
        // the activity has saved its state.
        if (!transaction.isEmpty()) {
            transaction.commitNowAllowingStateLoss();
        }
        mVp.setAdapter(new HomeMainFragmentAdapter(this));
        // Tab colors are reset to match the pager, which starts again at page 0 with the new
        // adapter.
        setTab(0);
    }

    private void setTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            // Recolors every tab on each call, so for positions 0 to 2 exactly one tab shows the
            // selected color, and for any other value none does.
            mTabs[i].setTextColor(getResources().getColor(i == position ? R.color.main_tab_select : R.color.main_tab_normal));
        }
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_report, R.id.tv_tab_my})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                // false turns off the scroll animation; when the page actually changes, the
                // listener still fires and recolors the tabs.
                mVp.setCurrentItem(0, false);
                break;
            case R.id.tv_tab_report:
                mVp.setCurrentItem(1, false);
                break;
            case R.id.tv_tab_my:
                mVp.setCurrentItem(2, false);
                break;
        }
    }

    @Subscribe
    public void event(GoFragmentEvent event) {
        // Lets other screens jump to a page; the position from the event is passed on without any
        // check here.
        mVp.setCurrentItem(event.getPosition(), false);
    }

    /**
     * 退出登录回到题库
     */
    @Subscribe
    public void event(OutHomeLoginEvent event) {
        // Sends the pager back to the first page.
        mVp.setCurrentItem(0, false);
    }

    @Override
    public void isUpApp(boolean isUp) {

    }

    @Override
    public void getError(Throwable e) {

    }
}
