/*
 * Recommendation entry describing either a whole paper (paper id, type, name, knowledge count) or
 * a single question (question id, text, accuracy, collect count), with type and subjectId shared
 * by both. SerializedName maps the underscore keys.
 */
package com.velvanex.mbaexamlib.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

/**
 * 推荐试卷 / 试题
 */
public class RecommendHomeBean {

    private int type;
    @SerializedName("subject_id")
    private int subjectId;
    @SerializedName("paper_id")
    private int paperId;
    @SerializedName("paper_type")
    private int paperType;
    @SerializedName("paper_name")
    private String paperName;
    @SerializedName("question_id")
    private int questionId;
    private String question;
    /**
     * Kept as a string and displayed as received.
     */
    private String accuracy;
    @SerializedName("collect_count")
    private int collectCount;
    @SerializedName("know_count")
    private int knowCount;

    public int getType() {
        return type;
    }

    /**
     * The only setter here; lets the client overwrite the type read from the server.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getPaperType() {
        return paperType;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getKnowCount() {
        return knowCount;
    }
}
