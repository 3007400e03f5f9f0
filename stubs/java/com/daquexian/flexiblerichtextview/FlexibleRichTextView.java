/** Stand-in for the FlexibleRichTextView library (com.daquexian.flexiblerichtextview, the app's fork): shows [color=..] and [img] markup as coloured text and images. */
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text between [img] and [/img] is an image address, loaded with Glide; [color=#xxxxxx] or
 * [color=name] up to [/color] colours the text. Everything else, $..$ TeX included, is shown as
 * written.
 */
public class FlexibleRichTextView extends LinearLayout {
    private static final Pattern IMG = Pattern.compile("\\[img\\](.*?)\\[/img\\]", Pattern.DOTALL);
    private static final Pattern COLOR = Pattern.compile("\\[color=([^\\]]*)\\]|\\[/color\\]");

    private float mTextSizeSp = 15;
    private int mTextColor = 0xFF333333;
    private int mMaxLines = Integer.MAX_VALUE;
    /** Colour tags still open, each {start in the current text part, colour, 1 if the colour parsed}. */
    private final List<int[]> mOpen = new ArrayList<>();

    public FlexibleRichTextView(Context context) {
        this(context, null);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setText(String text) {
        removeAllViews();
        mOpen.clear();
        if (text == null) {
            return;
        }
        Matcher m = IMG.matcher(text);
        int last = 0;
        while (m.find()) {
            addText(text.substring(last, m.start()));
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            Glide.with(getContext()).load(m.group(1).trim()).into(image);
            last = m.end();
        }
        addText(text.substring(last));
    }

    private void addText(String part) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int[] open : mOpen) {
            open[0] = 0;
        }
        Matcher m = COLOR.matcher(part);
        int last = 0;
        while (m.find()) {
            sb.append(part, last, m.start());
            last = m.end();
            if (m.group(1) != null) {
                mOpen.add(new int[]{sb.length(), parseColor(m.group(1)), isColor(m.group(1)) ? 1 : 0});
            } else if (!mOpen.isEmpty()) {
                span(sb, mOpen.remove(mOpen.size() - 1));
            }
        }
        sb.append(part, last, part.length());
        // Tags left open go on in the next text part.
        for (int[] open : mOpen) {
            span(sb, open);
        }
        if (TextUtils.getTrimmedLength(sb) == 0) {
            return;
        }
        TextView tv = new TextView(getContext());
        tv.setText(sb);
        style(tv);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static void span(SpannableStringBuilder sb, int[] open) {
        if (open[2] == 1 && open[0] < sb.length()) {
            sb.setSpan(new ForegroundColorSpan(open[1]), open[0], sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static boolean isColor(String name) {
        try {
            Color.parseColor(name.trim());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static int parseColor(String name) {
        return isColor(name) ? Color.parseColor(name.trim()) : 0;
    }

    private void style(TextView tv) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
        tv.setTextColor(mTextColor);
        tv.setMaxLines(mMaxLines);
        tv.setEllipsize(mMaxLines == Integer.MAX_VALUE ? null : TextUtils.TruncateAt.END);
        tv.setLineSpacing(0, 1.2f);
    }

    private void preset(float textSizeSp, int textColor, int maxLines) {
        mTextSizeSp = textSizeSp;
        mTextColor = textColor;
        mMaxLines = maxLines;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                style((TextView) child);
            }
        }
    }

    /** Question stem on the question pages. */
    public void setParameter() {
        preset(16, 0xFF050505, Integer.MAX_VALUE);
    }

    /** Question preview in the home lists: two lines at most. */
    public void setParameterHome() {
        preset(14, 0xFF333333, 2);
    }

    /** Question preview in the search results: two lines at most, in grey. */
    public void setParameterSearch() {
        preset(14, 0xFF666666, 2);
    }
}
