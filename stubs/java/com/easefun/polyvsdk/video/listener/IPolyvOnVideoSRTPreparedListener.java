/** Stand-in for the Polyv SDK listener com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoSRTPreparedListener {
    void onVideoSRTPrepared();
}
