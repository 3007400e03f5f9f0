/*
 * Shows a popup built from layout_popu_question whose ll_know row closes it when tapped.
 */
package com.velvanex.mbaexamlib.widget.popu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.velvanex.mbaexamlib.R;

import razerdp.basepopup.BasePopupWindow;

public class QuestionPopu extends BasePopupWindow implements View.OnClickListener {

    private onItemsOnclick onItemsOnclick;

    public void getOnclickItem(onItemsOnclick onItemsOnclick) {
        this.onItemsOnclick = onItemsOnclick;
    }

    public QuestionPopu(Context mContext) {
        super(mContext);
        initView();
    }

    private LinearLayout mLlKnow;

    /**
     * Runs from the constructor after super and looks up ll_know in the popup's layout.
     */
    private void initView() {
        mLlKnow = findViewById(R.id.ll_know);
        mLlKnow.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_popu_question);
    }


    /**
     * This listener is set only on ll_know, so every click that reaches it simply dismisses the
     * popup.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    public interface onItemsOnclick {
        void onItems();
    }
}
