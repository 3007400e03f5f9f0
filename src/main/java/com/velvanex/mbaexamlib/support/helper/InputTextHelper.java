/*
 * Keeps one main view enabled only while every registered text view holds some text. The Builder
 * collects the views and the main view. Its build method registers a single helper as the text
 * watcher on each view and then runs a first check. After that, every edit rechecks the whole
 * list. The helper works on the same list instance the Builder filled.
 */
package com.velvanex.mbaexamlib.support.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框联动：所有输入框都有内容时主按钮才可点击
 */
public class InputTextHelper implements TextWatcher {

    /**
     * Every view that must be non-empty; the helper is registered as a watcher on each of them.
     */
    private final List<TextView> mViews;
    private final View mMain;

    private InputTextHelper(List<TextView> views, View main) {
        mViews = views;
        mMain = main;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * 按输入框内容刷新主按钮状态
     */
    private void notifyChanged() {
        // Starts enabled and stops at the first empty view; if no views were added the loop never
        // runs, so the main view ends up enabled.
        boolean enabled = true;
        for (TextView view : mViews) {
            // TextUtils.isEmpty treats null and zero-length text alike, while text made only of
            // spaces still counts as filled.
            if (TextUtils.isEmpty(view.getText())) {
                enabled = false;
                break;
            }
        }
        mMain.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignores which view changed and what changed in it, because notifyChanged rechecks every
        // view in the list.
        notifyChanged();
    }

    public static class Builder {

        private final List<TextView> mViews = new ArrayList<>();
        /**
         * Must be set before build, because build calls notifyChanged, which calls setEnabled on
         * it.
         */
        private View mMain;

        public Builder addView(TextView view) {
            mViews.add(view);
            return this;
        }

        public Builder setMain(View main) {
            mMain = main;
            return this;
        }

        public InputTextHelper build() {
            // The helper receives this Builder's list itself, not a copy.
            InputTextHelper helper = new InputTextHelper(mViews, mMain);
            for (TextView view : mViews) {
                view.addTextChangedListener(helper);
            }
            // Sets the initial state, so the main view is already disabled when any view starts
            // empty, before the user types anything.
            helper.notifyChanged();
            return helper;
        }
    }
}
