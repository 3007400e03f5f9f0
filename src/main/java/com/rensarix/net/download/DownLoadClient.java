/*
 * Downloads a URL to a file path. The Builder collects the URL, target file and an optional
 * progress listener. start() returns a cold Observable that makes a blocking OkHttp call only when
 * subscribed, so it must be subscribed off the main thread. The body is streamed to the file in 8
 * KB chunks, and each chunk posts a progress update to the main thread; the file is emitted after
 * the stream ends.
 */
package com.rensarix.net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：start() 返回下载完成的文件，进度在主线程回调给 DownloadProgressListener
 */
public class DownLoadClient {
    /**
     * One client is shared by all instances, so its connection pool is reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mUrl;
    private final String mFile;
    private final DownloadProgressListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private DownLoadClient(Builder builder) {
        mUrl = builder.url;
        mFile = builder.file;
        mListener = builder.listener;
    }

    public Observable<File> start() {
        return Observable.create(emitter -> {
            // execute blocks. An exception thrown here or further down reaches the subscriber's
            // onError through Observable.create.
            Response response = CLIENT.newCall(new Request.Builder().url(mUrl).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                // A non-2xx or bodiless response fails with its status code, for example "HTTP
                // 404".
                throw new IOException("HTTP " + response.code());
            }
            File file = new File(mFile);
            // contentLength is -1 when the server sends no length.
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                // Disposal is checked before each read, so cancelling stops the loop within one
                // chunk; the partly written file stays on disk.
                while (!emitter.isDisposed() && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Example: 4096000 of 8192000 bytes gives 50.0. With an unknown length every
                    // update reports 0.
                    progress(total > 0 ? done * 100f / total : 0, total);
                }
            }
            if (emitter.isDisposed()) {
                return;
            }
            // The final update is 100, and its total falls back to the bytes actually written when
            // the length was unknown.
            progress(100, total > 0 ? total : done);
            emitter.onNext(file);
            emitter.onComplete();
        });
    }

    private void progress(float progress, long total) {
        if (mListener != null) {
            // Posting keeps listener calls on the main thread, in the order they were made.
            mHandler.post(() -> mListener.onProgress(progress, total));
        }
    }

    public static class Builder {
        private String url;
        private String file;
        private DownloadProgressListener listener;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder listener(DownloadProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public DownLoadClient build() {
            return new DownLoadClient(this);
        }
    }
}
