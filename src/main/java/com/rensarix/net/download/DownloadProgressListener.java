package com.rensarix.net.download;

public interface DownloadProgressListener {
    /**
     * @param progress 0-100
     * @param total    文件总字节数
     */
    void onProgress(float progress, long total);
}
