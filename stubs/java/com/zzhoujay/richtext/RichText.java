/** Stand-in for the RichText library (com.zzhoujay.richtext): renders HTML into a TextView with android.text.Html. */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class RichText {
    private final String mSource;
    private final boolean mHtml;
    private OnUrlClickListener mUrlClick;

    private RichText(String source, boolean html) {
        mSource = source == null ? "" : source;
        mHtml = html;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source, true);
    }

    /** Text with markup is rendered as HTML, plain text is shown as it is. */
    public static RichText from(String source) {
        return new RichText(source, source != null && source.matches("(?s).*<[a-zA-Z/][^>]*>.*"));
    }

    public RichText urlClick(OnUrlClickListener listener) {
        mUrlClick = listener;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        if (!mHtml) {
            textView.setText(mSource);
            return;
        }
        // In this stub images are not loaded, because Html.fromHtml without an image getter leaves
        // each img tag as a placeholder, while the library fetches and shows the pictures.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(mSource));
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan link : links) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            text.removeSpan(link);
            text.setSpan(new URLSpan(link.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (mUrlClick == null || !mUrlClick.urlClicked(getURL())) {
                        super.onClick(widget);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Only text with links takes the touches, so list items stay clickable.
        if (links.length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }
}
