/*
 * A WebView whose constructors both apply one fixed set of settings: JavaScript, DOM storage and
 * file access on, zoom allowed, single-column layout, no cache and network images allowed.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 预先配置好常用设置的WebView
 */

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小

        /** 设置缩放适应屏幕大小 */
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setHorizontalScrollBarEnabled(true);//显示水平滚动条
        getSettings().setSupportZoom(true); // 支持缩放
        setVerticalScrollBarEnabled(true);// 显示垂直滚动条
        getSettings().setJavaScriptEnabled(true);  //开启JavaScript

        // Used together with setLoadWithOverviewMode, a wide viewport lays the page out at its
        // declared width and then zooms out until it fits the screen.
        getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        // Scripts may open windows without a user gesture, and the cache mode below makes every
        // load fetch from the network.
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许访问文件
        getSettings().setAllowFileAccess(true);
        //开启 DOM storage API 功能
        getSettings().setDomStorageEnabled(true);

        //加载网络上的图片
        getSettings().setBlockNetworkImage(false);
    }

}
