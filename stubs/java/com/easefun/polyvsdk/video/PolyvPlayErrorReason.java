/** Stand-in for the Polyv SDK's play-error reasons (com.easefun.polyvsdk.video.PolyvPlayErrorReason): the codes the stand-in player reports. */
package com.easefun.polyvsdk.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {

    //没有给出 vid
    public static final int VID_ERROR = 1;

    @IntDef({VID_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
