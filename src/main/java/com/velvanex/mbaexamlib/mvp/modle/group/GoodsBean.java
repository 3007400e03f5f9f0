/*
 * Group-buy product or owned material entry: ids, title, thumbnail, sales count, material address
 * and a nested team holding only a title. SerializedName maps the underscore keys; title, sales
 * and team keep their field names.
 */
package com.velvanex.mbaexamlib.mvp.modle.group;

import com.google.gson.annotations.SerializedName;

/**
 * 拼团商品 / 我的资料
 */
public class GoodsBean {

    @SerializedName("pink_id")
    private int pinkId;
    @SerializedName("group_id")
    private int groupId;
    private String title;
    @SerializedName("min_thumb")
    private String minThumb;
    private int sales;
    @SerializedName("material_url")
    private String materialUrl;
    /**
     * Null if the response omits team, so getTeam().getTitle() needs a check first.
     */
    private team team;

    public int getPinkId() {
        return pinkId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getMinThumb() {
        return minThumb;
    }

    public int getSales() {
        return sales;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public team getTeam() {
        return team;
    }

    public static class team {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
