/*
 * Callback through which the player controller passes a freshly captured screenshot bitmap to its
 * owner.
 */
package com.zaltemex.play.Interface;

import android.graphics.Bitmap;

/**
 * 播放器截图回调
 */
public interface GetBitmapView {
    void getBitMapView(Bitmap bitmap);
}
