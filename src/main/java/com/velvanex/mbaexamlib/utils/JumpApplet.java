/*
 * Opens a WeChat mini program through the WeChat OpenSDK, or launches the WeChat app itself
 * through its package launch intent. Both paths first check that WeChat is present, and when it is
 * not they show a toast with the please_install_wx text instead.
 */
package com.velvanex.mbaexamlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvanex.mbaexamlib.R;

/**
 * 跳转微信小程序 / 打开微信
 */
public class JumpApplet {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";//微信开放平台 AppID
    private static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * 打开小程序首页
     *
     * @param userName 小程序原始id（gh_ 开头）
     */
    public static void jumpApplet(Context context, String userName) {
        // Passes a null path, so the request carries no page and the mini program's home page
        // opens.
        jumpApplet(context, userName, null);
    }

    /**
     * 打开小程序的指定页面
     *
     * @param path 页面路径，可带参数；为空时打开首页
     */
    public static void jumpApplet(Context context, String userName, String path) {
        // A new API object is created from WX_APP_ID on every call, and nothing here registers it
        // before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.please_install_wx));
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always targets the released build of the mini program, never a development or preview
        // build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * 打开微信
     */
    public static void getWechatApi(Activity activity) {
        // A null launch intent means the package is not installed or has no launcher activity, and
        // both cases get the same toast.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(WX_PACKAGE);
        if (intent == null) {
            ToastUtils.show(activity.getString(R.string.please_install_wx));
            return;
        }
        // NEW_TASK starts WeChat in its own task rather than on top of this app's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
