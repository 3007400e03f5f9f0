/*
 * Text view that works as a 60-second countdown button. startCountdown saves the current label,
 * disables the view and shows the remaining seconds on each tick. Finishing or detaching from the
 * window restores the label and enables the view again.
 */
package com.rensarix.gear.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码的倒计时按钮：倒计时期间不可点击，显示剩余秒数
 */
public class CountdownView extends AppCompatTextView {
    private static final int TOTAL_SECONDS = 60;

    private CharSequence mText;
    private CountDownTimer mTimer;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountdown() {
        // While a countdown is running, further calls do nothing.
        if (mTimer != null) {
            return;
        }
        mText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up makes the first tick show 60: with 59400 ms left, (59400 + 999) /
                // 1000 = 60.
                setText((millisUntilFinished + 999) / 1000 + " s");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the timer from updating a detached view, and leaves the button
        // usable if it is attached again.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mText);
            setEnabled(true);
        }
        super.onDetachedFromWindow();
    }
}
