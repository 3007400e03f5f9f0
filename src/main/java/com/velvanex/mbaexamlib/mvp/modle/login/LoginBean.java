/*
 * User profile returned by login, all read-only: numeric id, auth token, nickname, mobile, avatar,
 * major, two separate college strings and a motto.
 */
package com.velvanex.mbaexamlib.mvp.modle.login;

/**
 * 登录返回的用户信息
 */
public class LoginBean {

    private int id;
    private String token;
    private String nickname;
    private String mobile;
    private String avatar;
    private String major;
    private String colleges;
    private String college;
    private String motto;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMajor() {
        return major;
    }

    public String getColleges() {
        return colleges;
    }

    public String getCollege() {
        return college;
    }

    public String getMotto() {
        return motto;
    }
}
