/*
 * Gson-mapped result of one assessment: paper-level and total scores, question and correct/error
 * counts, a grade and an accuracy value. The class only carries what the JSON supplies and
 * computes nothing, so grade and accuracy are never checked against the counts.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastAssessBean implements Serializable {

    /**
     * id : 27
     * paper_score : 200
     * paper_ques_count : 33
     * total_score : 20.0
     * total_ques_count : 20
     * total_correct_count : 18
     * total_error_count : 11
     * grade : D+
     * accuracy : 55
     */

    private int id;
    /**
     * Declared as a String although the sample shows a number; Gson reads a numeric JSON value
     * into a String field as its text, so 200 arrives as "200".
     */
    @SerializedName("paper_score")
    private String paperScore;
    @SerializedName("paper_ques_count")
    private int paperQuesCount;
    /**
     * Also a String: a JSON value of 20.0 is kept as "20.0", so callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("total_score")
    private String totalScore;
    @SerializedName("total_ques_count")
    private int totalQuesCount;
    @SerializedName("total_correct_count")
    private int totalCorrectCount;
    @SerializedName("total_error_count")
    private int totalErrorCount;
    /**
     * Grade label kept as free text, for example "D+" in the sample.
     */
    private String grade;
    /**
     * An int, so Gson rejects a fractional JSON value here with a parse error rather than rounding
     * it.
     */
    private int accuracy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPaperScore() {
        return paperScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore;
    }

    public int getPaperQuesCount() {
        return paperQuesCount;
    }

    public void setPaperQuesCount(int paperQuesCount) {
        this.paperQuesCount = paperQuesCount;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalQuesCount() {
        return totalQuesCount;
    }

    public void setTotalQuesCount(int totalQuesCount) {
        this.totalQuesCount = totalQuesCount;
    }

    public int getTotalCorrectCount() {
        return totalCorrectCount;
    }

    public void setTotalCorrectCount(int totalCorrectCount) {
        this.totalCorrectCount = totalCorrectCount;
    }

    public int getTotalErrorCount() {
        return totalErrorCount;
    }

    public void setTotalErrorCount(int totalErrorCount) {
        this.totalErrorCount = totalErrorCount;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }
}
