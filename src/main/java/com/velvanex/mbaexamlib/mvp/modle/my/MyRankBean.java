/*
 * Read-only level, rank text and growth score for the user's ranking display.
 */
package com.velvanex.mbaexamlib.mvp.modle.my;

/**
 * 我的等级与排名
 */
public class MyRankBean {

    private int level;
    private String rank;
    private int score;//成长值

    public int getLevel() {
        return level;
    }

    public String getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }
}
