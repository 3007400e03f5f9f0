/*
 * Read-only Gson model of one paper. The category, paper name and knowCount fields are read from
 * snake_case JSON keys through SerializedName. The id and number fields have no annotation and
 * keep their own field names.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;

/**
 * 试卷
 */
public class PagerBean {

    private int id;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("paper_name")
    private String paperName;
    @SerializedName("know_count")
    private int knowCount;
    private int number;

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getKnowCount() {
        return knowCount;
    }

    public int getNumber() {
        return number;
    }
}
