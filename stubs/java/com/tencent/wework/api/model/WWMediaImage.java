/** Stand-in for the WeCom SDK (com.tencent.wework.api.model): an image message. */
package com.tencent.wework.api.model;

public class WWMediaImage extends WWBaseMessage {
    public String fileName;
    public byte[] fileData;
}
