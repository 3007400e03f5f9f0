/*
 * Gson model of special-practice settings: a list of top-level entries, each holding its own
 * sublist, plus the question count for each session. Only the isSelected flags have setters, so
 * selection is the one part callers can change in place.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 专项练习设置：考点列表与每次题量
 */
public class SpecialSetListBean {

    @SerializedName("know_list")
    private List<knowList> knowList;
    @SerializedName("ques_num")
    private int quesNum;

    public List<knowList> getKnowList() {
        return knowList;
    }

    public int getQuesNum() {
        return quesNum;
    }

    public static class knowList {

        private int id;
        private String name;
        /**
         * Kept as an int from is_selected rather than a boolean, so callers compare against
         * whatever values the server sends.
         */
        @SerializedName("is_selected")
        private int isSelected;
        /**
         * Child entries of this item; nothing here checks that each child's pid matches this id.
         */
        private List<sublist> sublist;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public List<sublist> getSublist() {
            return sublist;
        }
    }

    public static class sublist {

        private int id;
        private int pid;
        private String name;
        @SerializedName("is_selected")
        private int isSelected;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
