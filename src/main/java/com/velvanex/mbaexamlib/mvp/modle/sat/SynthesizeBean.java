/*
 * Holds one paper payload: a list of questions, a SubmitBean record and a pagerData block
 * describing the paper. Fields are filled from JSON by name, or through @SerializedName where the
 * key differs. The class is Serializable, so a whole instance, nested pagerData included, can be
 * passed on as one object. Accessors only store and return references, with no checks or copies.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;

import java.io.Serializable;
import java.util.List;

public class SynthesizeBean implements Serializable {

    /**
     * The keys questions, record and paper carry no annotation, so they must match these field
     * names exactly. Each field stays null when its key is absent.
     */
    private List<QuestionsBean> questions;
    private SubmitBean record;
    private pagerData paper;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public SubmitBean getRecord() {
        return record;
    }

    public void setRecord(SubmitBean record) {
        this.record = record;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }



    public pagerData getPaper() {
        return paper;
    }

    public void setPaper(pagerData paper) {
        this.paper = paper;
    }

    /**
     * Static nested class, so it can be created without an outer instance. It is a distinct type
     * from SynthesizeBeanStatic.pagerData even though the fields match, so values cannot be
     * assigned across the two.
     */
    public static class pagerData implements Serializable {

        @SerializedName("paper_name")
        private String paperName;
        private String remark;
        /**
         * This and the other int fields stay 0 when their key is absent, so a 0 cannot be told
         * apart from a missing value.
         */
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
