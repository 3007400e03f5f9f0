/*
 * Holds the result of submitting an answer sheet, as Gson fills it from a JSON reply: score
 * figures, answer counts, a record id, two kinds of comment and a list of course items. Most
 * fields are bound to snake_case JSON keys through @SerializedName, while score and userTime carry
 * no annotation and so only match keys spelled exactly like the fields. The three inner classes
 * hold the nested comment objects. Because they are non-static, each of their instances keeps a
 * reference to an enclosing SubmitBean, which Java serialization writes out along with it.
 */
package com.velvanex.mbaexamlib.mvp.modle.submit;

import com.google.gson.annotations.SerializedName;
import com.velvanex.mbaexamlib.mvp.modle.home.HomeDynamicItemListBean;

import java.io.Serializable;
import java.util.List;

public class SubmitBean implements Serializable {

    private String score;
    /**
     * Counts, scores and the percentage are kept as strings exactly as received, so callers must
     * parse them before doing arithmetic, and a key absent from the JSON leaves its field null.
     */
    @SerializedName("total_correct_count")
    private String totalCorrectCount;
    @SerializedName("total_error_count")
    private String totalErrorCount;

    /**
     * Unlike its neighbours, this field keeps the JSON key as its Java name, so its accessors are
     * getTotal_miss_count and setTotal_miss_count rather than camel case.
     */
    @SerializedName("total_miss_count")
    private String total_miss_count;

    /**
     * A nested object whose comment key holds a list of name/content pairs, unlike assess_comment
     * below, whose comment is a single string.
     */
    @SerializedName("record_comment")
    private recordComment recordComment;

    @SerializedName("assess_comment")
    private assessComment assessComment;
    @SerializedName("record_id")
    private String recordId;
    @SerializedName("total_score")
    private String totalScore;
    @SerializedName("total_question_count")
    private String totalQuestionCount;
    @SerializedName("score_percentage")
    private String scorePercentage;

    /**
     * 答题用时
     */
    private int userTime;

    /**
     * Elements reuse HomeDynamicItemListBean from the home package instead of a type of their own.
     */
    @SerializedName("course_list")
    private List<HomeDynamicItemListBean> courseList;

    public recordComment getRecordComment() {
        return recordComment;
    }

    public void setRecordComment(recordComment recordComment) {
        this.recordComment = recordComment;
    }
    /**
     * userTime has no JSON binding by annotation, so it is set through setUserTime or filled only
     * from a key literally named userTime.
     */
    public int getUserTime() {
        return userTime;
    }

    public void setUserTime(int userTime) {
        this.userTime = userTime;
    }
    public assessComment getAssessComment() {
        return assessComment;
    }

    public void setAssessComment(assessComment assessComment) {
        this.assessComment = assessComment;
    }

    public List<HomeDynamicItemListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<HomeDynamicItemListBean> courseList) {
        this.courseList = courseList;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public void setTotalQuestionCount(String totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }

    public String getTotalCorrectCount() {
        return totalCorrectCount;
    }

    public void setTotalCorrectCount(String totalCorrectCount) {
        this.totalCorrectCount = totalCorrectCount;
    }

    public String getTotalErrorCount() {
        return totalErrorCount;
    }

    public void setTotalErrorCount(String totalErrorCount) {
        this.totalErrorCount = totalErrorCount;
    }

    public String getTotal_miss_count() {
        return total_miss_count;
    }

    public void setTotal_miss_count(String total_miss_count) {
        this.total_miss_count = total_miss_count;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScorePercentage() {
        return scorePercentage;
    }

    public void setScorePercentage(String scorePercentage) {
        this.scorePercentage = scorePercentage;
    }


    /**
     * Wraps the record_comment list. Its accessors name the element type SubmitBean.comment, the
     * inner class declared below, not String.
     */
    public class recordComment implements Serializable {
        private List<comment> comment;

        public List<SubmitBean.comment> getComment() {
            return comment;
        }

        public void setComment(List<SubmitBean.comment> comment) {
            this.comment = comment;
        }
    }

    public class assessComment implements Serializable {
        private String comment;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }

    /**
     * One entry of the record_comment list, pairing a name with its content text.
     */
    public class comment implements Serializable {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
