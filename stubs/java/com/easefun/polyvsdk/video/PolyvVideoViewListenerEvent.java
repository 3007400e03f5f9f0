/** Stand-in for the Polyv SDK's listener side of the video view (com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent). */
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public interface PolyvVideoViewListenerEvent {

    void setOnPreparedListener(IPolyvOnPreparedListener2 listener);
}
