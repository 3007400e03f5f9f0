/*
 * Mutable carrier that pairs a position with submitted text, so a receiver can tell which item the
 * content belongs to.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

/**
 * 提交作文 / 解答后回传内容
 */
public class SubmitEvent {

    private int position;
    private String content;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
