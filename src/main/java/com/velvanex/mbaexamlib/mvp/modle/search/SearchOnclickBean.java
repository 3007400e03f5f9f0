/*
 * Mutable local record of one clicked search result. It keeps the question id together with its
 * question text and its source string, and nothing checks the id or requires either string to be
 * non-null.
 */
package com.velvanex.mbaexamlib.mvp.modle.search;

/**
 * 本地：点击过的搜索结果
 */
public class SearchOnclickBean {

    private int quesId;
    private String question;
    private String source;

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
