/*
 * Serializable holder for one config value, which Gson fills from the JSON key mp_wechat_url
 * because of the name mapping on its field.
 */
package com.velvanex.mbaexamlib.mvp.modle.commonfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonConfigBean implements Serializable {
    @SerializedName("mp_wechat_url")
    private String mpWechatUrl;

    public String getMpWechatUrl() {
        return mpWechatUrl;
    }

    public void setMpWechatUrl(String mpWechatUrl) {
        this.mpWechatUrl = mpWechatUrl;
    }
}
