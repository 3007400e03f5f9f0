/*
 * Read-only nickname and avatar for the profile screen.
 */
package com.velvanex.mbaexamlib.mvp.modle.my;

/**
 * 个人资料
 */
public class MySetBean {

    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
