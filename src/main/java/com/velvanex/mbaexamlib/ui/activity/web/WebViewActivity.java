/*
 * Shows the "url" extra in a WebView built in code and placed inside a layout container.
 * JavaScript and DOM storage are enabled, and the title bar follows each page's title. Back
 * navigates page history before leaving. onDestroy detaches and destroys the WebView.
 */
package com.velvanex.mbaexamlib.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * 网页
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.rl_web_view_container)
    RelativeLayout relativeLayout;
    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    private WebView mWebView;

    public static Intent newInstate(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        mTitlebar.setLeftIcon(R.drawable.bg_back_color_3d6be9);
        // Built here rather than in the layout, so onDestroy must remove it from the container
        // before destroying it.
        mWebView = new WebView(this);
        // -1 is MATCH_PARENT for both width and height, filling the container.
        relativeLayout.addView(mWebView, new RelativeLayout.LayoutParams(-1, -1));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        //页面内的链接留在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each loaded page's document title replaces the title bar text.
                mTitlebar.setTitle(title);
            }
        });
    }

    @Override
    protected void initData() {
        // Runs after initView, which is where mWebView is created.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; only with no history left does it close the
        // activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached from the view tree before destroy, then the activity's own teardown runs.
        relativeLayout.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void getError(Throwable e) {

    }
}
