/*
 * Shows knowledge groups, each with a name, a select-all toggle and a flow layout of sub-item
 * tags. Selection comes from the isSelected flags on the group and on its sublist items, where 1
 * means selected. The adapter only renders those flags and forwards taps to the onClickItem
 * callback, so the host must update the beans and refresh the list. The callback must be set
 * through getOnclick before any tap, because both click listeners call it directly.
 */
package com.velvanex.mbaexamlib.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.SpecialSetListBean;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuestionSatAdapter extends BaseQuickAdapter<SpecialSetListBean.knowList, BaseViewHolder> {

    /**
     * Created from the activity in the constructor and used to inflate every tag view.
     */
    private LayoutInflater inflater;
    public onClickItem onClickItem;

    /**
     * getOnClickItem receives the id and pid of a tapped tag. selectPosition receives the group's
     * id, not its adapter position.
     */
    public interface onClickItem {
        void getOnClickItem(int id, int pid);

        void selectPosition(int position);
    }

    public void getOnclick(onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public QuestionSatAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable SpecialSetListBean.knowList data) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        LinearLayout llAllSelect = baseViewHolder.getView(R.id.ll_all_select);
        TagFlowLayout tfl = baseViewHolder.getView(R.id.tag);
        ImageView ivIsAllSelect = baseViewHolder.getView(R.id.iv_is_all_select);
        TextView tvIsAllSelect = baseViewHolder.getView(R.id.tv_is_all_select);
        tvName.setText(data.getName());
        // Only the value 1 counts as selected. The label switches between "取消全选" (deselect all)
        // and "全选" (select all).
        if (data.getIsSelected() == 1) {
            ivIsAllSelect.setBackgroundResource(R.drawable.ic_select);
            tvIsAllSelect.setText("取消全选");
        } else {
            ivIsAllSelect.setBackgroundResource(R.drawable.ic_select_un);
            tvIsAllSelect.setText("全选");
        }
        // The listener is replaced on every bind and captures this bind's data, so a recycled row
        // reports the group it currently shows.
        llAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = data.getId();
                onClickItem.selectPosition(id);
            }
        });
        // A new TagAdapter is built on every bind from this group's sublist, so the tags always
        // match the bound group.
        List<SpecialSetListBean.sublist> sublist = data.getSublist();
        tfl.setAdapter(new TagAdapter<SpecialSetListBean.sublist>(sublist) {
            @Override
            public View getView(FlowLayout parent, int position, SpecialSetListBean.sublist tagBean) {
                LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_question, parent, false);
                TextView tvContent = linearLayout.findViewById(R.id.tv_content);
                tvContent.setText(tagBean.getName());
                // The same rule applies to tags: 1 gives the highlighted background and theme text
                // color, and any other value gives the plain look.
                if (tagBean.getIsSelected() == 1) {
                    tvContent.setBackgroundResource(R.drawable.shape_color_f2f5fe_18dp);
                    tvContent.setTextColor(getContext().getResources().getColor(R.color.theme_color));
                } else {
                    tvContent.setBackgroundResource(R.drawable.shape_color_f2f2f2_18dp);
                    tvContent.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
                }
                return linearLayout;
            }
        });
        // position indexes into the sublist captured from this bind. Returning true tells
        // TagFlowLayout the click was handled.
        tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String name = sublist.get(position).getName();
                int id = sublist.get(position).getId();
                int pid = sublist.get(position).getPid();
                onClickItem.getOnClickItem(id, pid);
                LogUtil.i("获取name:" + name +"id:"+id);
                return true;
            }
        });
    }
}
