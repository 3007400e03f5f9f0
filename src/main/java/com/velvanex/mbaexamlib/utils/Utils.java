/*
 * Static helpers for dp-to-pixel conversion, screen width, the app version name, today's date and
 * second-count formatting, soft-keyboard control, underlining, and file copy and delete. The
 * duration formatters share getZero for two-digit padding, and IsToday compares its input with the
 * string that getTime produces.
 */
package com.velvanex.mbaexamlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.rensarix.gear.utils.FileUtils;
import com.rensarix.gear.utils.KeyboardUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 常用工具
 */
public class Utils {

    /**
     * dp 转 px
     */
    public static int dipTopx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, for example
        // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度 px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 版本名，如 1.2.0；取不到时返回空字符串
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, so null is mapped to "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getTime() {
        // A new formatter is built on each call, so no SimpleDateFormat is shared between threads.
        // The date follows the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 给定日期（yyyy-MM-dd）是否是今天
     */
    public static boolean IsToday(String day) {
        // This is a plain string comparison, so a day written without zero padding never counts as
        // today.
        return getTime().equals(day);
    }

    /**
     * 秒 → mm:ss，如 125 → 02:05
     */
    public static String getTimeMinute(int second) {
        // Minutes are not capped at 59, so 3725 gives "62:05". Use secToTime when hours are
        // needed.
        return getZero(second / 60) + ":" + getZero(second % 60);
    }

    /**
     * 秒 → mm分ss秒，如 125 → 02分05秒
     */
    public static String getTimeMinuteFormat(int second) {
        return getZero(second / 60) + "分" + getZero(second % 60) + "秒";
    }

    /**
     * 秒 → mm:ss，满一小时为 HH:mm:ss；不大于 0 时为 00:00
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        // Hours appear only from 3600 upward. For 3725: hour is 1, 3725 % 3600 = 125, so minute is
        // 2 and second is 5, giving "01:02:05".
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return getZero(hour) + ":" + getZero(minute) + ":" + getZero(second);
        }
        return getZero(minute) + ":" + getZero(second);
    }

    /**
     * 秒 → 做题用时文字，如 35 → 35秒，125 → 2分5秒
     */
    public static String setTime(int second) {
        if (second < 60) {
            return second + "秒";
        }
        // No padding is used here, unlike getTimeMinute, so 3600 gives "60分0秒".
        return second / 60 + "分" + second % 60 + "秒";
    }

    /**
     * 补足两位，如 5 → 05
     */
    public static String getZero(int time) {
        return com.velvanex.mbaexamlib.widget.TimeUtils.getZero(time);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view);
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void showInput(EditText editText, Activity activity) {
        // Focus is requested first because the input method attaches to the focused view. The imm
        // null check skips showing the keyboard when the service is not available.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 文字加下划线
     */
    public static void setFlags(TextView textView) {
        // OR-ing keeps the other paint flags, such as anti-aliasing, that are already set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * 复制文件，目标目录不存在时创建
     */
    public static boolean copyFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        // Returns false when the source is missing or is a directory.
        if (!oldFile.isFile()) {
            return false;
        }
        File newFile = new File(newPath);
        File parent = newFile.getParentFile();
        // The parent is null for a bare file name, and then no directory is created. A failed
        // mkdirs stops the copy.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // An existing destination file is overwritten. Both streams are closed by
        // try-with-resources, and data moves in 8 KB chunks until read returns -1.
        try (InputStream in = new FileInputStream(oldFile); OutputStream out = new FileOutputStream(newFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            LogUtil.i("copyFile:" + e.getMessage());
            return false;
        }
    }

    /**
     * 删除目录及其中所有文件
     */
    public static boolean deleteDirectory(String path) {
        // The && means the directory itself is deleted only if emptying it succeeded, because
        // File.delete fails on a directory that still has entries.
        return FileUtils.deleteAllInDir(path) && new File(path).delete();
    }
}
