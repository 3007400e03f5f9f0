/*
 * One page of colleges: a total count plus entries that each carry id, name, badge image address,
 * type and attribute text. Gson maps the snake_case keys through SerializedName, while id and attr
 * keep their field names as keys.
 */
package com.velvanex.mbaexamlib.mvp.modle.academy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 院校列表（分页）
 */
public class CollegeListBean {

    private int total;
    /**
     * Null when the response has no list key, since Gson leaves absent fields unset.
     */
    private List<list> list;

    public int getTotal() {
        return total;
    }

    public List<list> getList() {
        return list;
    }

    public static class list {

        private int id;
        @SerializedName("college_name")
        private String collegeName;
        @SerializedName("school_badge_url")
        private String schoolBadgeUrl;
        @SerializedName("college_type")
        private String collegeType;
        private String attr;

        public int getId() {
            return id;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getSchoolBadgeUrl() {
            return schoolBadgeUrl;
        }

        public String getCollegeType() {
            return collegeType;
        }

        public String getAttr() {
            return attr;
        }
    }
}
