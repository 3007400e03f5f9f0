/*
 * Option lists for the exam-preparation profile: current status, education, cross-exam choice,
 * exam years and graduation years. education and cross inherit current's id, name and show flag,
 * and gradYears inherits years' id and name, so code written against current or years also accepts
 * the subclasses. Every type is Serializable, so the whole object can travel in an Intent.
 */
package com.velvanex.mbaexamlib.mvp.modle.preference;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 备考资料的可选项
 */
public class CustomOptionsBean implements Serializable {

    private List<current> current;
    private List<education> education;
    private List<cross> cross;
    private List<years> years;
    /**
     * Maps the grad_years key; the other lists use keys equal to their field names.
     */
    @SerializedName("grad_years")
    private List<gradYears> gradYears;

    public List<current> getCurrent() {
        return current;
    }

    public List<education> getEducation() {
        return education;
    }

    public List<cross> getCross() {
        return cross;
    }

    public List<years> getYears() {
        return years;
    }

    public List<gradYears> getGradYears() {
        return gradYears;
    }

    /**
     * 当前状态
     */
    public static class current implements Serializable {

        private int id;
        private String name;
        /**
         * show is the selection state; years and gradYears have no such flag.
         */
        private boolean show;//本地：是否选中

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }

    /**
     * 学历
     */
    public static class education extends current {
    }

    /**
     * 是否跨考
     */
    public static class cross extends current {
    }

    /**
     * 考试年份
     */
    public static class years implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 毕业年份
     */
    public static class gradYears extends years {
    }
}
