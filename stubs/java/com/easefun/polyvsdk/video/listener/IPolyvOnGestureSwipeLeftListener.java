/** Stand-in for the Polyv SDK listener com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    //times: 这一步快退的秒数
    void callback(boolean start, int times, boolean end);
}
