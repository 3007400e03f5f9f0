/*
 * Carries the invite and sharing data for a user: invite count and reward, a QR code URL, a
 * greeting, poster entries and a username. invite_count and invite_reward map by annotation. The
 * other fields, including qrcode_url with its underscore, match their JSON keys by name.
 */
package com.velvanex.mbaexamlib.mvp.modle.share;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShareBean implements Serializable {

    @SerializedName("invite_count")
    private int inviteCount;
    @SerializedName("invite_reward")
    private int inviteReward;
    private String qrcode_url;
    private String greet;
    /**
     * Stored by reference as received. It is null when the key is absent, so code that iterates it
     * must check for null first.
     */
    private List<String> poster;
    private String username;

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public int getInviteReward() {
        return inviteReward;
    }

    public void setInviteReward(int inviteReward) {
        this.inviteReward = inviteReward;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getGreet() {
        return greet;
    }

    public void setGreet(String greet) {
        this.greet = greet;
    }

    public List<String> getPoster() {
        return poster;
    }

    public void setPoster(List<String> poster) {
        this.poster = poster;
    }
}
