/*
 * ItemTouchHelper callback for drag-reordering rows of a BaseQuickAdapter list. Each drag step is
 * sent as a pair of adapter positions to an OnItemPositionListener, and that listener, not this
 * class, changes the data and the adapter. Header, footer, empty and load-more rows can neither be
 * picked up nor act as drop targets, and swiping is turned off.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvanex.mbaexamlib.mvp.interfaces.OnItemPositionListener;

/**
 * 长按拖动交换条目：拖动中把起止位置交给 OnItemPositionListener.onItemSwap。
 * Header and footer rows (BRVAH view types) can neither be dragged nor be dropped on.
 */
public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * This must not be null, because onMove and onSwiped call it without a check.
     */
    private final OnItemPositionListener mListener;

    /**
     * @param context 调用方传入，拖动本身不需要
     */
    public MyItemTouchHelperCallback(OnItemPositionListener listener, Context context) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (isFixed(viewHolder)) {
            // Zero movement flags mean ItemTouchHelper never starts a drag on this row.
            return 0;
        }
        // 网格布局，四个方向都能拖；不能侧滑
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The zero swipe flags are why onSwiped below is never reached.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        // Only the target is checked here, because getMovementFlags already stops a special row
        // from being dragged.
        return !isFixed(target);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // This runs repeatedly while a row is dragged, once for each row it passes, with the
        // current positions. Returning true tells ItemTouchHelper the swap was done, so it keeps
        // tracking from the new position.
        mListener.onItemSwap(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * 侧滑已关闭（swipe flags 为 0），不会回调
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mListener.onItemMoved(viewHolder.getAdapterPosition());
    }

    private static boolean isFixed(RecyclerView.ViewHolder holder) {
        // These are BaseQuickAdapter's four built-in view types for rows that are not data items.
        int type = holder.getItemViewType();
        return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW;
    }
}
