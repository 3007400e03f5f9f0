/** Stand-in for the WeCom SDK (com.tencent.wework.api): the entry point for sharing to WeCom. */
package com.tencent.wework.api;

import com.tencent.wework.api.model.WWBaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    boolean isWWAppSupportAPI();

    /** Returns whether the message was handed to WeCom. */
    boolean sendMessage(WWBaseMessage message);
}
