/*
 * One model serves all three selection levels (category, discipline, major), so the same class
 * fits every list in the picker. Parent links come as classId, categoryId and subjectId through
 * SerializedName, plus cid and sid. The four onclick flags are client state, one per list, and are
 * set independently, so an item can be marked in one list and not in another.
 */
package com.velvanex.mbaexamlib.mvp.modle.preference;

import com.google.gson.annotations.SerializedName;
import com.velvanex.mbaexamlib.mvp.interfaces.ThreeSelectInterfaceView;

/**
 * 门类 / 学科 / 专业（三级选择共用）
 */
public class CommSelectBean implements ThreeSelectInterfaceView {

    private int id;
    private String name;
    private String code;//专业代码
    @SerializedName("class_id")
    private int classId;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("subject_id")
    private int subjectId;
    private int cid;
    private int sid;
    //本地：各列表中是否选中
    private boolean onclickOne;
    private boolean onclickTwo;
    private boolean onclickThree;
    private boolean onclickFour;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getClassId() {
        return classId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getCid() {
        return cid;
    }

    public int getSid() {
        return sid;
    }

    public boolean isOnclickOne() {
        return onclickOne;
    }

    public void setOnclickOne(boolean onclickOne) {
        this.onclickOne = onclickOne;
    }

    public boolean isOnclickTwo() {
        return onclickTwo;
    }

    public void setOnclickTwo(boolean onclickTwo) {
        this.onclickTwo = onclickTwo;
    }

    public boolean isOnclickThree() {
        return onclickThree;
    }

    public void setOnclickThree(boolean onclickThree) {
        this.onclickThree = onclickThree;
    }

    public boolean isOnclickFour() {
        return onclickFour;
    }

    public void setOnclickFour(boolean onclickFour) {
        this.onclickFour = onclickFour;
    }

    @Override
    public String getViewName() {
        // Interface accessor for the label shown in the picker; returns the same value as getName.
        return name;
    }

    @Override
    public boolean isViewSelect() {
        return false;
    }

    @Override
    public int getViewId() {
        // The interface id is the item's own id, not any of its parent ids.
        return id;
    }
}
