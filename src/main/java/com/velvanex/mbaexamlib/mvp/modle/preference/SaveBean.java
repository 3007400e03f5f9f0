/*
 * Process-wide store of seven exam selection values, kept in static fields and reached only
 * through static accessors, so every caller reads and writes the same values. Because the fields
 * are static, serializing a SaveBean instance writes none of them, and Gson skips static fields by
 * default as well.
 */
package com.velvanex.mbaexamlib.mvp.modle.preference;

import java.io.Serializable;

public class SaveBean implements Serializable {
    /**
     * The ids start at -1 and mMajorCode at an empty string; nothing in this class resets them
     * after a setter runs, so a value lasts for as long as the class stays loaded.
     */
    private static int yearId=-1;
    private static int mCurrent=-1;
    private static int mClassId=-1;
    private static int mCategoryId=-1;
    private static int mSubjectId=-1;
    private static String mMajorCode ="";
    private static int mCrossExam =-1;

    public static int getYearId() {
        return yearId;
    }

    public static void setYearId(int yearId) {
        SaveBean.yearId = yearId;
    }

    public static int getmCurrent() {
        return mCurrent;
    }

    public static void setmCurrent(int mCurrent) {
        SaveBean.mCurrent = mCurrent;
    }

    public static int getmClassId() {
        return mClassId;
    }

    public static void setmClassId(int mClassId) {
        SaveBean.mClassId = mClassId;
    }

    public static int getmCategoryId() {
        return mCategoryId;
    }

    public static void setmCategoryId(int mCategoryId) {
        SaveBean.mCategoryId = mCategoryId;
    }

    public static int getmSubjectId() {
        return mSubjectId;
    }

    public static void setmSubjectId(int mSubjectId) {
        SaveBean.mSubjectId = mSubjectId;
    }

    public static String getmMajorCode() {
        return mMajorCode;
    }

    /**
     * Stores the given reference as is, so passing null replaces the empty-string start value with
     * null.
     */
    public static void setmMajorCode(String mMajorCode) {
        SaveBean.mMajorCode = mMajorCode;
    }

    public static int getmCrossExam() {
        return mCrossExam;
    }

    public static void setmCrossExam(int mCrossExam) {
        SaveBean.mCrossExam = mCrossExam;
    }
}
