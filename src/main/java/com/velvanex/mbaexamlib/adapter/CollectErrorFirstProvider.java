/*
 * Draws the top-level group rows of the tree and toggles their expansion on click. The full
 * convert sets the title, the total, a left icon picked by exact title, a shadowed card and the
 * arrow. A click calls expandOrCollapse with CollectErrorAdapter.EXPAND_COLLAPSE_PAYLOAD, which
 * routes the refresh to the payload convert. That convert only swaps the arrow to match the new
 * expanded state.
 */
package com.velvanex.mbaexamlib.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.shadow.ShadowDrawable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollectErrorFirstProvider extends BaseNodeProvider {
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        final CollectErrorBean currentItem = (CollectErrorBean) baseNode;
        baseViewHolder.setText(R.id.tv_name, currentItem.getTitle());
        baseViewHolder.setText(R.id.tv_number, currentItem.getTotal() + "");

        ImageView mIvRight;
        ImageView mIvLeft;
        mIvRight = baseViewHolder.getView(R.id.iv_right);
        mIvLeft = baseViewHolder.getView(R.id.iv_left);
        RelativeLayout rlOut = baseViewHolder.getView(R.id.rl_out);

        // Only the three exact titles "已消灭错题", "全部错题" and "全部收藏" set a left icon, and the last two
        // share ic_all_error. Any other title leaves whatever background the recycled view already
        // had.
        if (currentItem.getTitle().equals("已消灭错题")) {
            mIvLeft.setBackground(getContext().getResources().getDrawable(R.drawable.ic_xm_all_error));
        } else if (currentItem.getTitle().equals("全部错题")) {
            mIvLeft.setBackground(getContext().getResources().getDrawable(R.drawable.ic_all_error));
        }else if (currentItem.getTitle().equals("全部收藏")){
            mIvLeft.setBackground(getContext().getResources().getDrawable(R.drawable.ic_all_error));
        }

        // The sizes are given in dp and converted to pixels for the screen density with
        // Utils.dipTopx before they reach ShadowDrawable.
        ShadowDrawable.setShadowDrawable(rlOut, Color.parseColor("#FFFFFFFF"),
                Utils.dipTopx(getContext(), 15), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        rlOut.setBackgroundResource(R.drawable.shape_color_white_15dp);

        // An expanded group shows the down arrow and a collapsed one shows the up arrow. The
        // payload convert below repeats this rule, so the two must be changed together.
        if (currentItem.isExpanded()) {
            mIvRight.setBackgroundResource(R.drawable.ic_pull_down_gray);
        } else {
            mIvRight.setBackgroundResource(R.drawable.ic_pull_up_gray);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_collecterrorfirstprovider;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode, @NotNull List<?> list) {
        final CollectErrorBean currentItem = (CollectErrorBean) baseNode;
        ImageView mIvRight = baseViewHolder.getView(R.id.iv_right);

        if (currentItem.isExpanded()) {
            mIvRight.setBackgroundResource(R.drawable.ic_pull_down_gray);
        } else {
            mIvRight.setBackgroundResource(R.drawable.ic_pull_up_gray);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int position) {
        // A tap anywhere on the row toggles the group. Passing the payload means the row is
        // refreshed through the payload convert, not fully rebound.
        getAdapter().expandOrCollapse(position, true, true, CollectErrorAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }

    @Override
    public int getItemViewType() {
        // Must equal the type that CollectErrorAdapter.getItemType returns for CollectErrorBean
        // nodes.
        return 1;
    }
}
