/** Stand-in for the Polyv SDK listener com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2. */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

public interface IPolyvOnVideoPlayErrorListener2 {
    //返回 true 表示错误已处理
    boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int reason);
}
