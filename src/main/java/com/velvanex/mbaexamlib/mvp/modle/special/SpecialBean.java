/*
 * Groups a named list of QuestionsItemsBean entries with a total count. No annotations are used,
 * so any name-based mapping takes these field names as the keys.
 */
package com.velvanex.mbaexamlib.mvp.modle.special;

import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;

import java.io.Serializable;
import java.util.List;

public class SpecialBean implements Serializable {

    private String name;
    /**
     * Stored on its own. Nothing here keeps it equal to questions.size().
     */
    private int allQuestionNumber;
    private List<QuestionsItemsBean> questions;

    public int getAllQuestionNumber() {
        return allQuestionNumber;
    }

    public void setAllQuestionNumber(int allQuestionNumber) {
        this.allQuestionNumber = allQuestionNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QuestionsItemsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsItemsBean> questions) {
        this.questions = questions;
    }

}
