/*
 * The user's chosen exam type with its subjects. Both classes are Serializable so an instance can
 * be put into an Intent or Bundle; the nested subjects class must stay Serializable, or
 * serializing the outer object fails on its list.
 */
package com.velvanex.mbaexamlib.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我的考试类型及科目
 */
public class MyExamCustomBean implements Serializable {

    private int id;
    private String name;
    private List<subjects> subjects;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<subjects> getSubjects() {
        return subjects;
    }

    public static class subjects implements Serializable {

        @SerializedName("subject_id")
        private int subjectId;
        private String name;
        @SerializedName("sub_name")
        private String subName;
        private String image;
        @SerializedName("need_exam")
        private int needExam;

        public int getSubjectId() {
            return subjectId;
        }

        public String getName() {
            return name;
        }

        public String getSubName() {
            return subName;
        }

        public String getImage() {
            return image;
        }

        public int getNeedExam() {
            return needExam;
        }

        /**
         * needExam is the only subject field with a setter, so the client can change it after
         * loading.
         */
        public void setNeedExam(int needExam) {
            this.needExam = needExam;
        }
    }
}
