/*
 * Exam project with its subjects for the preference picker. Each project and each subject has its
 * own select flag, so picking a project and picking subjects inside it are tracked separately.
 * needExam on a subject is read-only here, and SerializedName maps the underscore keys.
 */
package com.velvanex.mbaexamlib.mvp.modle.preference;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 考试项目及其科目
 */
public class SubjectExaminationBean {

    private int id;
    private String name;
    @SerializedName("subject_id")
    private int subjectId;
    /**
     * Null when the response omits subjects, since Gson leaves absent fields unset.
     */
    private List<subjects> subjects;
    private boolean select;//本地：是否选中

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public List<subjects> getSubjects() {
        return subjects;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class subjects {

        @SerializedName("subject_id")
        private int subjectId;
        private String name;
        @SerializedName("need_exam")
        private int needExam;
        private boolean select;//本地：是否选中

        public int getSubjectId() {
            return subjectId;
        }

        public String getName() {
            return name;
        }

        public int getNeedExam() {
            return needExam;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
