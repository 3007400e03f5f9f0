/** Stand-in for the Polyv SDK listener com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean start, boolean end);
}
