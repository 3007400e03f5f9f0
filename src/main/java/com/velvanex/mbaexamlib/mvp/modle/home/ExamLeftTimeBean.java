/*
 * Serializable record of exam countdown data that Gson fills from snake_case JSON keys: an exam
 * date, a day count, an English and a Chinese verse, and a verse image string; accessors are plain
 * get/set pairs.
 */
package com.velvanex.mbaexamlib.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamLeftTimeBean implements Serializable {

    /**
     * Kept as the raw string; this class parses no date.
     */
    @SerializedName("exam_date")
    private String examDate;
    /**
     * Primitive int, so a missing exam_days reads as 0, the same as a real zero.
     */
    @SerializedName("exam_days")
    private int examDays;
    @SerializedName("verse_en")
    private String verseEn;
    @SerializedName("verse_cn")
    private String verseCn;
    @SerializedName("verse_image")
    private String verseImage;

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public int getExamDays() {
        return examDays;
    }

    public void setExamDays(int examDays) {
        this.examDays = examDays;
    }

    public String getVerseCn() {
        return verseCn;
    }

    public void setVerseCn(String verseCn) {
        this.verseCn = verseCn;
    }

    public String getVerseEn() {
        return verseEn;
    }

    public void setVerseEn(String verseEn) {
        this.verseEn = verseEn;
    }

    public String getVerseImage() {
        return verseImage;
    }

    public void setVerseImage(String verseImage) {
        this.verseImage = verseImage;
    }
}
