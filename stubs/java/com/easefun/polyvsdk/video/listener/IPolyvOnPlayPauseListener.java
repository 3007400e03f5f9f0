/** Stand-in for the Polyv SDK listener com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}
