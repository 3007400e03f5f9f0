/*
 * Gson-mapped holder of four int settings: year, gradYear, current and education. Only gradYear
 * needs @SerializedName, binding the JSON key "grad_year"; the other three bind to keys equal to
 * their field names.
 */
package com.velvanex.mbaexamlib.mvp.modle.preference;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamCustomBean implements Serializable {
    /**
     * year : 0
     * grad_year : 0
     * current : 0
     * education : 0
     */

    private int year;
    @SerializedName("grad_year")
    private int gradYear;
    private int current;
    /**
     * Any key missing from the JSON leaves its field at 0, the same value the sample above lists
     * for every key.
     */
    private int education;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getGradYear() {
        return gradYear;
    }

    public void setGradYear(int gradYear) {
        this.gradYear = gradYear;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }
}
