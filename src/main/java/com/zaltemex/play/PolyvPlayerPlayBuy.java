/*
 * Builds the purchase panel shown after a preview ends. It has a caption and two tappable rows
 * that report the chosen purchase through IRetryPlayListener: 1 for the whole course and 2 for
 * this section.
 */
package com.zaltemex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltemex.play.utils.PolyvScreenUtils;

/**
 * 试看结束后的购买界面：按钮 1 购买课程，按钮 2 购买本节
 */
public class PolyvPlayerPlayBuy extends LinearLayout {

    public interface IRetryPlayListener {
        void goToBuy(int button);
    }

    private final TextView buyPart;
    private IRetryPlayListener listener;

    public PolyvPlayerPlayBuy(Context context, AttributeSet attrs) {
        super(context, attrs);
        PolyvScreenUtils.addText(this, "试看结束，购买后可观看完整视频", null);
        // The lambda reads listener only when tapped, so goToBuy must set it before the first tap,
        // not before construction.
        PolyvScreenUtils.addText(this, "购买课程", v -> listener.goToBuy(1));
        buyPart = PolyvScreenUtils.addText(this, "购买本节", v -> listener.goToBuy(2));
    }

    public void goToBuy(IRetryPlayListener listener) {
        this.listener = listener;
    }

    /**
     * @param parts 可单独购买的小节数，0 时不显示“购买本节”
     */
    public void setShowOrView(int parts) {
        buyPart.setVisibility(parts > 0 ? VISIBLE : GONE);
    }
}
