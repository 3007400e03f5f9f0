/*
 * One practice-history record pointing at a paper: record and paper ids, paper type and a separate
 * type, text, total score, paper name, knowledge point count and a number. All fields are
 * read-only, and SerializedName maps the underscore keys.
 */
package com.velvanex.mbaexamlib.mvp.modle.history;

import com.google.gson.annotations.SerializedName;

/**
 * 练习历史
 */
public class PaperListBean {

    @SerializedName("record_id")
    private int recordId;
    @SerializedName("paper_id")
    private int paperId;
    @SerializedName("paper_type")
    private int paperType;
    private int type;
    private String text;
    /**
     * A string rather than a number, so it is shown as received without parsing.
     */
    @SerializedName("total_score")
    private String totalScore;
    @SerializedName("paper_name")
    private String paperName;
    @SerializedName("know_count")
    private int knowCount;
    private int number;

    public int getRecordId() {
        return recordId;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getPaperType() {
        return paperType;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getKnowCount() {
        return knowCount;
    }

    public int getNumber() {
        return number;
    }
}
