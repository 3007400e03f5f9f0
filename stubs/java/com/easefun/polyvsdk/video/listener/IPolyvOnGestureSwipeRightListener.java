/** Stand-in for the Polyv SDK listener com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    //times: 这一步快进的秒数
    void callback(boolean start, int times, boolean end);
}
