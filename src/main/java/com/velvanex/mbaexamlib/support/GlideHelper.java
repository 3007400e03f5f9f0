/*
 * Wraps Glide so that a screen can load a URL, file, resource id or byte array into an ImageView
 * with one call. Every load uses App.getInstance() as the Glide context, and its default options
 * supply the placeholder and error drawables. These are either the shared mOptions, which uses
 * ic_placeholder_banner for both, or a new RequestOptions from createRequestOptions when the
 * caller gives ids. The displaImageCircular variants add a RoundedCorners transform with the given
 * radius, except the four-argument one, which never reads round.
 */
package com.velvanex.mbaexamlib.support;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.app.App;

import java.io.File;

public class GlideHelper {
    public static GlideHelper instance;

    private RequestOptions mOptions;

    /**
     * Uses double-checked locking. The outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each creating one.
     */
    public static GlideHelper getInstance() {
        if (instance == null) {
            synchronized (GlideHelper.class) {
                if (instance == null) {
                    instance = new GlideHelper();
                }
            }
        }
        return instance;
    }

    /**
     * placeholder() and error() are called for their effect on mOptions, which is why CheckResult
     * is suppressed. The same banner drawable shows while loading and after a failure.
     */
    @SuppressLint("CheckResult")
    private GlideHelper() {
        mOptions = new RequestOptions();
        mOptions.placeholder(R.drawable.ic_placeholder_banner)
                .error(R.drawable.ic_placeholder_banner);
    }

    /**
     * An empty or failing url leaves the banner drawable as the error image.
     */
    public void displaImage(String url, ImageView imageView) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(url).into(imageView);
    }

    /**
     * 加载图片圆角
     *
     * @param url
     * @param imageView
     * @param round     圆角大小
     */
    public void displaImageCircular(String url, ImageView imageView, int round) {
        // apply adds the corner transform to this request only, on top of the defaults. round is
        // the corner radius in pixels, so 20 rounds each corner with a 20-pixel radius.
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(round)))
                .into(imageView);
    }

    /**
     * 加载图片圆角
     *
     * @param url
     * @param imageView
     * @param round     圆角大小
     */
    public void displaImageCircular(int url, ImageView imageView, int round) {
        // Works like the String overload, but url is a resource id.
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(round)))
                .into(imageView);
    }

    public void displaImage(File file, ImageView imageView) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(file).into(imageView);
    }

    public void displaImage(int resId, ImageView imageView) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(resId).into(imageView);
    }

    /**
     * The caller's placeholder also serves as the error image.
     */
    public void displaImage(File file, ImageView imageView, @DrawableRes int placeholderResId) {
        RequestOptions options = createRequestOptions(placeholderResId);
        Glide.with(App.getInstance()).applyDefaultRequestOptions(options).load(file).into(imageView);
    }

    /**
     * Decodes the image from the given bytes, with the banner drawables as the defaults.
     */
    public void displaImage(byte[] picturesByte, ImageView imageView) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(picturesByte).into(imageView);
    }

    public void displaImage(String url, ImageView imageView, @DrawableRes int placeholderResId) {
        RequestOptions options = createRequestOptions(placeholderResId);
        Glide.with(App.getInstance()).applyDefaultRequestOptions(options).load(url).into(imageView);
    }

    /**
     * Uses separate drawables for loading and for failure.
     */
    public void displaImage(String url, ImageView imageView, @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        RequestOptions options = createRequestOptions(placeholderResId, errorResId);
        Glide.with(App.getInstance()).applyDefaultRequestOptions(options).load(url).into(imageView);
    }

    /**
     * 加载图片（不做圆角处理）
     *
     * @param url           资源路径
     * @param imageView
     * @param round         未使用
     * @param placeholderId 占位图
     */
    public void displaImageCircular(String url, ImageView imageView, int round, @DrawableRes int placeholderId) {
        // Uses placeholderId for both loading and error, and applies no corner transform.
        RequestOptions options = createRequestOptions(placeholderId);
        Glide.with(App.getInstance()).applyDefaultRequestOptions(options).load(url).into(imageView);
    }

    /**
     * 加载图片圆角
     *
     * @param url           资源路径
     * @param imageView
     * @param round         圆角大小
     * @param placeholderId 占位图
     * @param errorId       失败项
     */
    public void displaImageCircular(String url, ImageView imageView, int round, @DrawableRes int placeholderId, @DrawableRes int errorId) {
        RequestOptions options = createRequestOptions(placeholderId, errorId);
        // Combines the caller's placeholder and error drawables with corners of radius round.
        Glide.with(App.getInstance()).applyDefaultRequestOptions(options).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(round)))
                .into(imageView);
    }

    /**
     * Builds a new options object on each call, so mOptions, which the other loads share, keeps
     * its banner drawables.
     */
    private RequestOptions createRequestOptions(@DrawableRes int placeholderResId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderResId).error(placeholderResId);
        return options;
    }

    private RequestOptions createRequestOptions(@DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderResId).error(errorResId);
        return options;
    }

}
