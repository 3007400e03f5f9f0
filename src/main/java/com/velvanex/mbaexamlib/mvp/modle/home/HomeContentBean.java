/*
 * Read-only home content item with id, name, description and hot data text; SerializedName maps
 * hot_data, and the other keys match field names.
 */
package com.velvanex.mbaexamlib.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

/**
 * 首页内容项
 */
public class HomeContentBean {

    private int id;
    private String name;
    private String describe;
    @SerializedName("hot_data")
    private String hotData;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getHotData() {
        return hotData;
    }
}
