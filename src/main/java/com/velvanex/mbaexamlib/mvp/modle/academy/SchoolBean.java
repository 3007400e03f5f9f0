/*
 * Region picker data: each instance is a region with its colleges, and each college lists its
 * nature tags. Both levels carry their own selection flag, so the highlighted region and the
 * picked colleges are tracked separately.
 */
package com.velvanex.mbaexamlib.mvp.modle.academy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 地区及其院校
 */
public class SchoolBean {

    @SerializedName("region_name")
    private String regionName;
    /**
     * Null when the response omits colleges, as Gson leaves absent fields unset.
     */
    private List<colleges> colleges;
    private boolean onlcikItem;//本地：左侧地区是否选中

    public String getRegionName() {
        return regionName;
    }

    public List<colleges> getColleges() {
        return colleges;
    }

    public boolean isOnlcikItem() {
        return onlcikItem;
    }

    public void setOnlcikItem(boolean onlcikItem) {
        this.onlcikItem = onlcikItem;
    }

    public static class colleges {

        private int id;
        private String name;
        private List<String> nature;
        private boolean onclickItem;//本地：是否选中

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getNature() {
            return nature;
        }

        public boolean isOnclickItem() {
            return onclickItem;
        }

        public void setOnclickItem(boolean onclickItem) {
            this.onclickItem = onclickItem;
        }
    }
}
