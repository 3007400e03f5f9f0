/*
 * Mutable holder for one paper's answering progress, kept locally as JSON. It has no annotations,
 * so it carries no renamed keys of its own.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

/**
 * 本地：试卷作答进度（缓存为 JSON）
 */
public class PlanTime {

    /**
     * Total and completed question counts are set independently; nothing here keeps completeNumber
     * at or below allNumber, so callers must keep that order.
     */
    private int allNumber;
    private int completeNumber;
    private int time;
    private String score;
    private String errorQuestion;

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public int getCompleteNumber() {
        return completeNumber;
    }

    public void setCompleteNumber(int completeNumber) {
        this.completeNumber = completeNumber;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getErrorQuestion() {
        return errorQuestion;
    }

    public void setErrorQuestion(String errorQuestion) {
        this.errorQuestion = errorQuestion;
    }
}
