/*
 * Receives WeChat SDK responses as a subclass of the share library's callback activity, which does
 * all handling.
 */
package com.velvanex.mbaexamlib.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信授权后和分享回调入口
 *
 */

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
    }
}
