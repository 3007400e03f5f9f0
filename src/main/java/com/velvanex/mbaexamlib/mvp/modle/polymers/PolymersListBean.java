/*
 * Shared solution idea with an image, text content and a source label, all read-only.
 */
package com.velvanex.mbaexamlib.mvp.modle.polymers;

/**
 * 解题思路（用户分享）
 */
public class PolymersListBean {

    private String image;
    private String content;
    private String source;

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }
}
