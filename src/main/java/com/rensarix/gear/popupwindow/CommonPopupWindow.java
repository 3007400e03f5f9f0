/*
 * Builds a PopupWindow from a layout resource. The Builder collects the context, layout, size,
 * outside-touch flag and an optional ViewInterface, and create() hands them to the private
 * constructor. The constructor inflates the layout and passes the inflated root to the
 * ViewInterface so it can find and wire child views. It then applies the touch and focus settings
 * and a transparent background.
 */
package com.rensarix.gear.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用 PopupWindow：布局加载后交给 ViewInterface 初始化子控件
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(Builder builder) {
        // Width, height and layoutResId all default to 0, so setView must be called before create,
        // and a popup with no setWidthAndHeight call has zero size.
        super(LayoutInflater.from(builder.context).inflate(builder.layoutResId, null), builder.width, builder.height);
        if (builder.listener != null) {
            builder.listener.getChildView(getContentView(), builder.layoutResId);
        }
        setOutsideTouchable(builder.outsideTouchable);
        // Focus follows the same flag: a popup that closes on outside touch also takes focus, and
        // one that does not stays unfocusable.
        setFocusable(builder.outsideTouchable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Every setter returns the builder, so calls chain, and each setter overwrites any earlier
     * value.
     */
    public static class Builder {
        private final Context context;
        private ViewInterface listener;
        private int layoutResId;
        private int width;
        private int height;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
