/*
 * Small helpers shared by the player overlays. addText appends a padded, white, centered label
 * that is clickable only when given a listener. formatTime renders milliseconds as minutes and
 * seconds.
 */
package com.zaltemex.play.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

/**
 * 播放界面用的小工具
 */
public class PolyvScreenUtils {

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 往 parent 里加一个白字按钮；listener 为 null 时只是文字，不可点，不挡播放器手势
     */
    public static TextView addText(ViewGroup parent, String text, View.OnClickListener listener) {
        TextView view = new TextView(parent.getContext());
        // Converts 10dp to pixels: at density 2.0 the padding is 20 px on each side.
        int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        parent.addView(view);
        return view;
    }

    /**
     * 毫秒 → mm:ss
     */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        // Minutes are not wrapped at 60, so 3725000 ms becomes 3725 s and prints 62:05. Leftover
        // milliseconds are truncated.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
