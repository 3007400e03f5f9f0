package com.velvanex.mbaexamlib.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

/**
 * 最近练习的考点
 */
public class LastTestKnowBean {

    private int id;
    private String name;
    private int progress;
    private String accuracy;
    @SerializedName("user_ques_count")
    private int userQuesCount;
    @SerializedName("ques_count")
    private int quesCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public int getUserQuesCount() {
        return userQuesCount;
    }

    public int getQuesCount() {
        return quesCount;
    }
}
