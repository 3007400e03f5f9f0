/*
 * Study plan item with a count, a title and a deadline; multiply the deadline by 1000 to get Java
 * millisecond time.
 */
package com.velvanex.mbaexamlib.mvp.modle.home;

/**
 * 学习计划
 */
public class StudyPlanBean {

    private int number;
    private String title;
    private long deadline;//截止时间，秒

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public long getDeadline() {
        return deadline;
    }
}
