/** Stand-in for the Polyv SDK listener com.easefun.polyvsdk.video.listener.IPolyvOnGestureLongTouchListener. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLongTouchListener {
    void callback(boolean isTouchLeft, boolean start, boolean end);
}
