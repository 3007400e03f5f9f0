/*
 * Shows a score page in a CustomWebView, with the saved token added to the query string. It
 * intercepts navigation: URLs that contain "wangkeh5:" open native screens chosen by their type
 * parameter, and other non-null URLs load in the same WebView. When a PerfectEvent or
 * SubmitFinishBasics arrives, the page reloads. ll_finish closes the screen.
 */
package com.velvanex.mbaexamlib.ui.activity.my.grade;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.GoFragmentEvent;
import com.velvanex.mbaexamlib.mvp.event.PerfectEvent;
import com.velvanex.mbaexamlib.mvp.event.SubmitFinishBasics;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.my.material.PerfectInformationActivity;
import com.velvanex.mbaexamlib.ui.activity.question.basics.ModificationActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.UrlParse;
import com.velvanex.mbaexamlib.widget.CustomWebView;
import com.rensarix.gear.base.mvp.MvpPresenter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GradeWebActivity extends BaseActivity {


    @BindView(R.id.web)
    CustomWebView mWeb;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;

    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, GradeWebActivity.class);
        return intent;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // This screen has no presenter; the base class receives null.
        return null;
    }

    @Override
    protected void initView() {
        setViewHeight(llTop);
        String token = SpUtils.getToken(this);
        // If getToken returns null, string concatenation puts the text "null" into the query.
        String googUrl="https://www.exam-app.example/tiku/integrate.html?token=" + token;
        mWeb.loadUrl(googUrl);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("url"+url);
                // Parameters are parsed from every URL, but only the "wangkeh5:" branch uses them.
                Map<String, String> params = UrlParse.getUrlParams(url);

                // Any URL containing "wangkeh5:" anywhere returns true, even with a missing or
                // unknown type, so the WebView never tries to load it.
                if(url.contains("wangkeh5:")){
                    // contains("type") is only a substring test; the parsed value decides the
                    // branch, e.g. "wangkeh5:x?type=2" gives "2" and opens ModificationActivity
                    // when logged in.
                    if(url.contains("type") && params.get("type") != null){
                        String type = params.get("type");
                        if(type.equals("1")){
                            // A logged-out user is sent to LoginActivity instead of the requested
                            // screen.
                            if(SpUtils.isLogin(GradeWebActivity.this)){
                                startActivity(PerfectInformationActivity.newInstate(GradeWebActivity.this));
                            }else{
                                startActivity(LoginActivity.newInState(GradeWebActivity.this.getContext()));
                            }

                        }else if(type.equals("2")){
                            if(SpUtils.isLogin(GradeWebActivity.this.getContext())){
                                startActivity(ModificationActivity.newInstate(GradeWebActivity.this.getContext(),0));
                            }else{
                                startActivity(LoginActivity.newInState(GradeWebActivity.this.getContext()));
                            }
                        }
                        else{
                            // Any other type value, e.g. "5", posts GoFragmentEvent, opens
                            // MainActivity and closes this screen.
                            EventBus.getDefault().post(new GoFragmentEvent(0));
                            startActivity(MainActivity.newInstance(GradeWebActivity.this));
                            finish();

                        }

                    }
                    return true;
                }
                else if (url != null && url.equals(url)) {
                    view.loadUrl(url);//在当前的webview中跳转到新的url
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_web;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_finish})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
        }
    }

    @Subscribe
    public void getEvent(PerfectEvent event) {
        // Running location.reload(true) reloads the page currently shown, with its query, rather
        // than the initial URL.
        mWeb.loadUrl("Javascript:window.location.reload(true)");

    }

    @Subscribe
    public void getEvent(SubmitFinishBasics submitFinishBasics) {
        LogUtil.i("基础练习web刷新");

        // Same reload after a basic-practice submission.
        mWeb.loadUrl("Javascript:window.location.reload(true)");
    }

    @Override
    public void getError(Throwable e) {

    }
}
