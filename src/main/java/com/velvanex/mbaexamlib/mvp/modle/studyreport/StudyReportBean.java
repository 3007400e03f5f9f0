/*
 * Holds a study report: today's and total question counts, an overall accuracy value, two per-day
 * series and two KnowledgeBean lists. Every field is mapped through a @SerializedName key, so
 * renaming a Java field does not change the mapping, but editing a key string does. The per-day
 * series use the inner classes quesTimeList and quesAccuracyList, each pairing a study_day string
 * with one int. The two recent7_max ints are stored apart from those series and are not computed
 * from them here.
 */
package com.velvanex.mbaexamlib.mvp.modle.studyreport;

import com.google.gson.annotations.SerializedName;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;

import java.io.Serializable;
import java.util.List;

public class StudyReportBean implements Serializable {

    @SerializedName("today_ques_count")
    private int todayQuesCount;
    @SerializedName("ques_count_total")
    private int quesCountTotal;
    /**
     * Stored as an int, so the payload must send a whole number here.
     */
    @SerializedName("ques_accuracy")
    private int quesAccuracy;
    /**
     * The annotation repeats the field name, so the key stays fixed even if the field is renamed.
     * The accessors keep the underscore form.
     */
    @SerializedName("ques_time_list")
    private List<quesTimeList> ques_time_list;
    @SerializedName("ques_accuracy_list")
    private List<quesAccuracyList> quesAccuracyList;
    /**
     * The two KnowledgeBean lists come from separate keys, know_list and know_remain_list. Nothing
     * here relates, merges or deduplicates them.
     */
    @SerializedName("know_list")
    private List<KnowledgeBean> knowList;
    @SerializedName("know_remain_list")
    private List<KnowledgeBean> knowRemainList;
    /**
     * Returned as stored. It is not derived from ques_time_list, so it can differ from the largest
     * quesTime in that list.
     */
    @SerializedName("ques_time_recent7_max")
    private int ques_time_recent7_max;
    @SerializedName("ques_accuracy_recent7_max")
    private int ques_accuracy_recent7_max;

    public int getQues_time_recent7_max() {
        return ques_time_recent7_max;
    }

    public void setQues_time_recent7_max(int ques_time_recent7_max) {
        this.ques_time_recent7_max = ques_time_recent7_max;
    }

    public int getQues_accuracy_recent7_max() {
        return ques_accuracy_recent7_max;
    }

    public void setQues_accuracy_recent7_max(int ques_accuracy_recent7_max) {
        this.ques_accuracy_recent7_max = ques_accuracy_recent7_max;
    }

    public int getTodayQuesCount() {
        return todayQuesCount;
    }

    public void setTodayQuesCount(int todayQuesCount) {
        this.todayQuesCount = todayQuesCount;
    }

    public int getQuesCountTotal() {
        return quesCountTotal;
    }

    public void setQuesCountTotal(int quesCountTotal) {
        this.quesCountTotal = quesCountTotal;
    }

    public int getQuesAccuracy() {
        return quesAccuracy;
    }

    public void setQuesAccuracy(int quesAccuracy) {
        this.quesAccuracy = quesAccuracy;
    }

    public List<quesTimeList> getQues_time_list() {
        return ques_time_list;
    }

    public void setQues_time_list(List<quesTimeList> ques_time_list) {
        this.ques_time_list = ques_time_list;
    }

    public List<quesAccuracyList> getQuesAccuracyList() {
        return quesAccuracyList;
    }

    public void setQuesAccuracyList(List<quesAccuracyList> quesAccuracyList) {
        this.quesAccuracyList = quesAccuracyList;
    }

    public List<KnowledgeBean> getKnowList() {
        return knowList;
    }

    public void setKnowList(List<KnowledgeBean> knowList) {
        this.knowList = knowList;
    }

    public List<KnowledgeBean> getKnowRemainList() {
        return knowRemainList;
    }

    public void setKnowRemainList(List<KnowledgeBean> knowRemainList) {
        this.knowRemainList = knowRemainList;
    }

    /**
     * Inner (non-static) class holding one entry of the per-day series: a study_day string with an
     * int ques_time. Each instance is tied to an enclosing StudyReportBean.
     */
    public class quesTimeList implements Serializable {

        @SerializedName("study_day")
        private String studyDay;
        @SerializedName("ques_time")
        private int quesTime;

        public int getQuesTime() {
            return quesTime;
        }

        public void setQuesTime(int quesTime) {
            this.quesTime = quesTime;
        }

        public String getStudyDay() {
            return studyDay;
        }

        public void setStudyDay(String studyDay) {
            this.studyDay = studyDay;
        }

    }

    public class quesAccuracyList implements Serializable {

        /**
         * The key accuracy has no annotation and matches the field name. study_day uses the same
         * key as in quesTimeList, so entries of the two series can be paired by day string.
         */
        private int accuracy;
        @SerializedName("study_day")
        private String studyDay;

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public String getStudyDay() {
            return studyDay;
        }

        public void setStudyDay(String studyDay) {
            this.studyDay = studyDay;
        }
    }


}
