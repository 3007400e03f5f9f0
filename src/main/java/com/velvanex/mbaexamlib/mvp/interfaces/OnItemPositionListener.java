package com.velvanex.mbaexamlib.mvp.interfaces;

/**
 * The swap callback receives both indices; the moved callback receives only the starting index.
 */
public interface OnItemPositionListener {
    // 用户 拖动事件中的 数据事件
    void onItemSwap(int fromPosition, int toPosition);

    //用户 释放事件中的 数据事件
    void onItemMoved(int fromPosition);
}
