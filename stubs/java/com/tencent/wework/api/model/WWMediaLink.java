/** Stand-in for the WeCom SDK (com.tencent.wework.api.model): a link message. */
package com.tencent.wework.api.model;

public class WWMediaLink extends WWBaseMessage {
    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
}
