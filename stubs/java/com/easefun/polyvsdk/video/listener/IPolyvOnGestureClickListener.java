/** Stand-in for the Polyv SDK listener com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean onlyShowGuildImageView, boolean notRealPlayType);
}
