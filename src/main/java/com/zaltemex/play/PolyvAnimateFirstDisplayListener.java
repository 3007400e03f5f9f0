/*
 * Fades each image in only the first time its URI finishes loading. When a load completes with a
 * bitmap, the URI is checked against a static list shared by every instance; if it is absent the
 * image animates over 500 ms and the URI is added. Starting a load does nothing.
 */
package com.zaltemex.play;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载第一次显示监听器<br>
 * 说明: 每张图片只在第一次显示时执行淡入动画
 *
 */
public class PolyvAnimateFirstDisplayListener extends SimpleImageLoadingListener {

    //图片显示完成以后的回调
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            // contains scans the list linearly, and this class only adds to it, so each new
            // distinct URI makes later checks slightly longer.
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                //执行动画
                FadeInBitmapDisplayer.animate(imageView, 500);
               
                //加入到已显示图片列表
                displayedImages.add(imageUri);
            }
        }
    }

    //图片开始加载时的回调
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    boolean cacheFound;
    //存储已显示图片的imageUri
    public static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
}
