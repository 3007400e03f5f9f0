/*
 * Binds each college as a row with its name, badges driven by its nature list, and a click marker.
 * The marker's drawable and the name's color follow isOnclickItem, and both branches set both, so
 * recycled rows show only their own state.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.academy.SchoolBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SchoolRightAdapter extends BaseQuickAdapter<SchoolBean.colleges, BaseViewHolder> {

    /**
     * Overwritten on every bind, so these hold only the views of the row bound last.
     */
    private ImageView ivOnclick;
    private TextView tvContent;

    public SchoolRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable SchoolBean.colleges data) {
        ImageView iv211 = baseViewHolder.getView(R.id.iv_school_211);
        ImageView iv985 = baseViewHolder.getView(R.id.iv_shcool_985);
        tvContent=baseViewHolder.getView(R.id.tv_content);
        ivOnclick=baseViewHolder.getView(R.id.iv_onclick);
        // nature must be non-null. List.contains compares with equals, so only the exact strings
        // "211" and "985" count: ["985","211"] shows both badges, and ["211 "] shows neither.
        List<String> nature = data.getNature();
        if (nature.contains("211")) {
            iv211.setVisibility(View.VISIBLE);
        } else {
            iv211.setVisibility(View.GONE);
        }

        if (nature.contains("985")) {
            iv985.setVisibility(View.VISIBLE);
        } else {
            iv985.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_content, data.getName());
        if (data.isOnclickItem()){
            ivOnclick.setBackgroundResource(R.drawable.ic_error_sat);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        }else{
            ivOnclick.setBackgroundResource(R.drawable.ic_error_sat_un);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }
}
