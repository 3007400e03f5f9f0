/*
 * Read-only model filled by Gson: the numeric subject id comes from the JSON key subject_id, and
 * the display text comes from subject.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;

/**
 * 科目
 */
public class PageSubjectBean {

    @SerializedName("subject_id")
    private int subjectId;
    private String subject;

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubject() {
        return subject;
    }
}
