/*
 * Holds one search result for a question. ques_id and topic_type map through @SerializedName,
 * while subject, question, antistop and source use their field names as keys. Accessors only store
 * and return values.
 */
package com.velvanex.mbaexamlib.mvp.modle.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchQuestionHBean implements Serializable {

    /**
     * Both ints are left at 0 when their keys are absent, and the String fields at null.
     */
    @SerializedName("ques_id")
    private int quesId;
    @SerializedName("topic_type")
    private int topicType;
    private String subject;
    private String question;
    private String antistop;
    private String source;

    public String getAntistop() {
        return antistop;
    }

    public void setAntistop(String antistop) {
        this.antistop = antistop;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
