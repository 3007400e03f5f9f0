/** Stand-in for the TitleBar library (com.hjq.bar): a bar with a left icon, a centred title and a right title/icon. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.velvanex.mbaexamlib.R;

/**
 * XML attributes (app namespace): title, rightTitle, leftIcon, rightIcon, backButton (default true:
 * a back arrow on the left).
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(15);
        mLeftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 14, padding);
        mTitleView = addText(Gravity.CENTER, 17, 0);
        mTitleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        mRightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, 14, padding);
        mLeftView.setCompoundDrawablePadding(dp(5));
        mRightView.setCompoundDrawablePadding(dp(5));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(a.getText(R.styleable.TitleBar_title));
        mRightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        if (a.hasValue(R.styleable.TitleBar_leftIcon)) {
            setLeftIcon(a.getResourceId(R.styleable.TitleBar_leftIcon, 0));
        } else if (a.getBoolean(R.styleable.TitleBar_backButton, true)) {
            setLeftIcon(R.drawable.bar_icon_back);
        }
        if (a.hasValue(R.styleable.TitleBar_rightIcon)) {
            setRightIcon(a.getResourceId(R.styleable.TitleBar_rightIcon, 0));
        }
        a.recycle();
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    private TextView addText(int gravity, int textSizeSp, int padding) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.setTextColor(0xFF333333);
        tv.setPadding(padding, 0, padding, 0);
        tv.setOnClickListener(this);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the bar is 48dp plus its padding (the status bar padding included).
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else {
            mListener.onRightClick(v);
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setLeftIcon(int id) {
        setLeftIcon(id == 0 ? null : AppCompatResources.getDrawable(getContext(), id));
    }

    public void setLeftIcon(Drawable drawable) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightIcon(int id) {
        Drawable drawable = id == 0 ? null : AppCompatResources.getDrawable(getContext(), id);
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setRightTitle(CharSequence text) {
        mRightView.setText(text);
    }

    public void setRightColor(int color) {
        mRightView.setTextColor(color);
    }
}
