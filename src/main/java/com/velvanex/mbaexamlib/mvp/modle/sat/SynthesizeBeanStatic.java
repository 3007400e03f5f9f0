/*
 * Keeps one paper payload in static fields: questions, a SubmitBean record and a pagerData block,
 * read and replaced from anywhere in the process through static accessors. There is a single copy,
 * so each setter overwrites what every other caller sees. Values persist until set again or until
 * the process ends. A getter called before its matching setter returns null.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;

import java.io.Serializable;
import java.util.List;

public class SynthesizeBeanStatic implements Serializable {

    /**
     * Static fields belong to the class, not to an instance. Java serialization of a
     * SynthesizeBeanStatic object therefore does not carry them, despite the Serializable marker.
     */
    private static List<QuestionsBean> questions;
    private static SubmitBean record;
    private static pagerData paper;

    public static SubmitBean getRecord() {
        return record;
    }

    public static void setRecord(SubmitBean record) {
        SynthesizeBeanStatic.record = record;
    }

    public static pagerData getPaper() {
        return paper;
    }

    public static void setPaper(pagerData paper) {
        SynthesizeBeanStatic.paper = paper;
    }

    public static List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here.
     */
    public static void setQuestions(List<QuestionsBean> questions) {
        SynthesizeBeanStatic.questions = questions;
    }




    /**
     * Mirrors SynthesizeBean.pagerData field for field, with the same JSON keys. Its fields are
     * per instance, unlike those of the enclosing class.
     */
    public static class pagerData implements Serializable {

        @SerializedName("paper_name")
        private String paperName;
        private String remark;
        @SerializedName("category_id")
        private int categoryId;
        private int id;
        @SerializedName("question_count")
        private int questionCount;
        @SerializedName("test_minute")
        private int testMinute;
        @SerializedName("mock_status")
        private int mockStatus;

        public int getMockStatus() {
            return mockStatus;
        }

        public void setMockStatus(int mockStatus) {
            this.mockStatus = mockStatus;
        }

        public int getTestMinute() {
            return testMinute;
        }

        public void setTestMinute(int testMinute) {
            this.testMinute = testMinute;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
