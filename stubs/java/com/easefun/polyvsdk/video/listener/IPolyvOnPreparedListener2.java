/** Stand-in for the Polyv SDK listener com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
