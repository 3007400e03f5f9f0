/** Stand-in for the Polyv SDK listener com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}
