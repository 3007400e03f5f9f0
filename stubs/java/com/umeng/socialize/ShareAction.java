/** Stand-in for the UMeng share service (com.umeng.socialize): hands a link or an image to WeChat with an ACTION_SEND intent. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMImage mImage;
    private UMWeb mWeb;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    /**
     * An image file is passed through the app's FileProvider (authority: package name +
     * ".provider"), which must cover the file's folder.
     */
    public void share() {
        if (mCallback != null) {
            mCallback.onStart(mPlatform);
        }
        try {
            if (!UMShareAPI.get(mActivity).isInstall(mActivity, mPlatform)) {
                throw new IllegalStateException("WeChat is not installed");
            }
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(UMShareAPI.WECHAT_PACKAGE);
            if (mWeb != null) {
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
                intent.putExtra(Intent.EXTRA_TEXT, mWeb.getText());
            } else {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mActivity,
                        mActivity.getPackageName() + ".provider", mImage.getFile()));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            mActivity.startActivity(intent);
        } catch (RuntimeException e) {
            if (mCallback != null) {
                mCallback.onError(mPlatform, e);
            }
            return;
        }
        // In this stub onResult comes as soon as the intent starts and onCancel is never called;
        // UMeng reports the outcome only after WeChat returns.
        if (mCallback != null) {
            mCallback.onResult(mPlatform);
        }
    }
}
