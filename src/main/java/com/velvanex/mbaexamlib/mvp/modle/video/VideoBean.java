/*
 * Holds one video id, filled by Gson from the JSON key polyv_vid and read or replaced through its
 * accessors.
 */
package com.velvanex.mbaexamlib.mvp.modle.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoBean implements Serializable {

    @SerializedName("polyv_vid")
    private String polyvVid;

    public String getPolyvVid() {
        return polyvVid;
    }

    public void setPolyvVid(String polyvVid) {
        this.polyvVid = polyvVid;
    }
}
