/*
 * Static slot that shares one list of questions across callers: the setter stores the caller's
 * list itself, and the getter returns that same list, or null until the first set.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import java.io.Serializable;
import java.util.List;

public class AllQuestionBean implements Serializable {
    private static List<QuestionsItemsBean> questionsItemsBeans;

    public static List<QuestionsItemsBean> getQuestionsItemsBeans() {
        return questionsItemsBeans;
    }

    public static void setQuestionsItemsBeans(List<QuestionsItemsBean> questionsItemsBeans) {
        AllQuestionBean.questionsItemsBeans = questionsItemsBeans;
    }
}
