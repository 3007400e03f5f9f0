package com.velvanex.mbaexamlib.mvp.interfaces;

/**
 * getApkLength is a long, so lengths above 2,147,483,647 bytes still fit.
 */
public interface IVersionUpdateData {
    /**
     * 获取服务器版本号
     * 如 V1.0.0
     */
    String getVersion();

    /**
     * 更新说明
     */
    String getUpdateContent();

    /**
     * 是否强制更新
     */
    boolean isForced();

    /**
     * 下载地址
     */
    String getApkUrl();

    /**
     * 文件长度 单位：byte
     */
    long getApkLength();

}
