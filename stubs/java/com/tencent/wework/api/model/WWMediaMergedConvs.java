/** Stand-in for the WeCom SDK (com.tencent.wework.api.model): a merged-conversations message; the app only passes it along. */
package com.tencent.wework.api.model;

public class WWMediaMergedConvs {
}
