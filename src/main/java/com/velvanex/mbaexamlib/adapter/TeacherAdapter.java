/*
 * Binds teacher comment rows: the name as a title and the content rendered from HTML by RichText.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;
import com.zzhoujay.richtext.RichText;

public class TeacherAdapter extends BaseQuickAdapter<SubmitBean.comment, BaseViewHolder> {
    public TeacherAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable SubmitBean.comment item) {
        // A null name or content leaves that view's current text as it is rather than clearing it.
        if (item.getName()!=null){
            baseViewHolder.setText(R.id.tv_title,item.getName());
        }
        TextView tv_content=baseViewHolder.getView(R.id.tv_content);
        if (item.getContent()!=null){
            RichText.fromHtml(item.getContent()).into(tv_content);
        }
    }

}
