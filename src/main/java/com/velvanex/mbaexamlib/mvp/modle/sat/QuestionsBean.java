/*
 * Groups one question type's rule with the question items listed under it. Both classes implement
 * Serializable, so a group can pass whole through Java serialization. Java then requires every
 * field type, including the item class, to be serializable as well, or writing fails at run time.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import java.io.Serializable;
import java.util.List;

/**
 * 一组题目：题型说明 rule 及其下的题目
 */
public class QuestionsBean implements Serializable {

    private ruleData rule;
    private List<QuestionsItemsBean> questions;

    public ruleData getRule() {
        return rule;
    }

    public void setRule(ruleData rule) {
        this.rule = rule;
    }

    public List<QuestionsItemsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsItemsBean> questions) {
        this.questions = questions;
    }

    /**
     * 题型说明
     */
    public static class ruleData implements Serializable {

        /**
         * The id of the question type itself, as distinct from the items in questions.
         */
        private int id;//题型id
        private String title;
        private int types;
        private String description;
        /**
         * Filled on the client through setmSub rather than carried with the rule's own data, so it
         * stays 0 until setmSub is called.
         */
        private int mSub;//本地：科目id

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public String getDescription() {
            return description;
        }

        public int getmSub() {
            return mSub;
        }

        public void setmSub(int mSub) {
            this.mSub = mSub;
        }
    }
}
