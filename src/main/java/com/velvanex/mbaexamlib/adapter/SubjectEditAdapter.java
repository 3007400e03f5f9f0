/*
 * Shows the chosen subjects in edit mode, where every row has the selected styling and a subtract
 * icon. As an OnItemPositionListener it lets a drag helper reorder rows through onItemSwap and
 * remove them through onItemMoved. Swaps change a separate list given through upNewData, and
 * adapter positions run one above that list's indices.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.interfaces.OnItemPositionListener;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.utils.LogUtil;

import java.util.List;

public class SubjectEditAdapter extends BaseQuickAdapter<SubjectExaminationBean.subjects, BaseViewHolder> implements OnItemPositionListener {
    /**
     * The list that onItemSwap reorders. It is kept apart from the adapter's own data, so it must
     * be set before any swap.
     */
    private List<SubjectExaminationBean.subjects> list;
    public SubjectEditAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Stores the reference itself, so each swap also reorders the caller's list.
     */
    public void upNewData(List<SubjectExaminationBean.subjects> data){
        this.list=data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable SubjectExaminationBean.subjects item) {
        LinearLayout ll_view=baseViewHolder.getView(R.id.ll_view);
        ImageView iv_select=baseViewHolder.getView(R.id.iv_select);
        iv_select.setBackground(getContext().getResources().getDrawable(R.drawable.ic_subtract_two));
        ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_3d6be9_13dp_1dp_white));
        baseViewHolder.setText(R.id.tv_content,item.getName());
        TextView tv_content=baseViewHolder.getView(R.id.tv_content);
        tv_content.setTextColor(getContext().getResources().getColor(R.color.color_3D6BE9));
        iv_select.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSwap(int fromPosition, int target) {
        LogUtil.i("onItemSwapfrom:"+fromPosition+"target:"+target);
        // Target must be in 1..size. For example, with 5 subjects, from 2 to 4 removes list index
        // 1, reinserts it at index 3 and notifies a move from 2 to 4. A target outside that range
        // changes nothing and only logs.
        if (target<=list.size() && target>0){
            SubjectExaminationBean.subjects subjects = list.get(fromPosition - 1);
            list.remove(fromPosition-1);
            list.add(target-1,subjects);
            notifyItemMoved(fromPosition,target);
        }
        LogUtil.i("list:"+list.toString()+"size:"+list.size());
    }
    @Override
    public void onItemMoved(int position) {
        LogUtil.i("onItemMoved:"+position);
        // Only tells the view the row at this position is gone; neither list is changed here.
        notifyItemRemoved(position);
    }
}
