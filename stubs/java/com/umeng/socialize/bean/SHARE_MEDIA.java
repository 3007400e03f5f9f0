/** Stand-in for the UMeng share service (com.umeng.socialize.bean): the share targets. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
