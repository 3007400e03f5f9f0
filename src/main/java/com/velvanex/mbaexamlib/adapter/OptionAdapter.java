/*
 * Binds each answer option of a question into a row: a letter label, a rich-text body and a
 * background picked by the display mode. convert stores the holder, position and option container
 * in fields, then calls initTYpe, which reads mLlOption to set the background, so convert must
 * assign mLlOption before initTYpe runs for the same row. In pattern type 1 only the checked flag
 * matters; in any other type the select-state id picks one of four backgrounds.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.ReplaceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OptionAdapter extends BaseQuickAdapter<QuestionsItemsBean.setIsOnclickItem, BaseViewHolder> {

    /**
     * These fields are overwritten on every convert call, so they describe only the most recently
     * bound row, not a fixed position.
     */
    private int mAdapterPosition;
    private int mPatternType;
    private BaseViewHolder mBaseViewHolder;
    private LinearLayout mLlOption;


    public OptionAdapter(int layoutResId, int patternType) {
        super(layoutResId);
        this.mPatternType = patternType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable QuestionsItemsBean.setIsOnclickItem data) {
        this.mBaseViewHolder = baseViewHolder;
        mAdapterPosition = baseViewHolder.getLayoutPosition();
        mLlOption = baseViewHolder.getView(R.id.ll_option);
        FlexibleRichTextView tvTitle = baseViewHolder.getView(R.id.math_the_title);
        LogUtil.i("当前Position" + mAdapterPosition);
        // The letter label is written only when the name is non-null; otherwise a recycled row
        // keeps the letter it showed last.
        if (data.getName() != null) {
            baseViewHolder.setText(R.id.tv_option_letter, data.getQuestionAnswer() + ".");
        }
        initTYpe(data);
        // The option text is wrapped in color tags and passed through
        // ReplaceUtils.replaceOptionData before FlexibleRichTextView displays it.
        String content = "[color=black]" + data.getName() + "[/color]";
        tvTitle.setText(ReplaceUtils.replaceOptionData(content));

    }

    private void initTYpe(QuestionsItemsBean.setIsOnclickItem data) {
        LogUtil.i(" data.getSelectStateId()" + data.getSelectStateId());
        LogUtil.i("当前的模式:" + mPatternType);
        if (mPatternType == 1) {
            if (data.isChecked()) {
                mLlOption.setBackgroundResource(R.drawable.shape_color_e4ebff_7dp);
            } else {
                mLlOption.setBackgroundResource(R.drawable.shape_color_e9e9e9_7dp);
            }
        } else {
            // Ids 1, 2 and 3 each have their own drawable, and 3 reuses the checked drawable from
            // mode 1; 0, negative or any other value falls back to the same drawable used for
            // unchecked options in mode 1.
            int type = data.getSelectStateId();
            LogUtil.i("当前的值:" + type);
            if (type == 1) {
                mLlOption.setBackgroundResource(R.drawable.shape_color_caeed1_7dp);
            } else if (type == 2) {
                mLlOption.setBackgroundResource(R.drawable.shape_color_ffcecb_7dp);
            } else if (type == 3) {
                mLlOption.setBackgroundResource(R.drawable.shape_color_e4ebff_7dp);
            } else {
                mLlOption.setBackgroundResource(R.drawable.shape_color_e9e9e9_7dp);
            }
        }
    }
}
