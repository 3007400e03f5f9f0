package com.velvanex.mbaexamlib.mvp.interfaces;

/**
 * 选项的点击
 */
public interface ItemsOnclickItem {
    /**
     * 是否是选择了
     */
    void setOnclickItem(boolean left);

    /**
     * 判断是否选择
     * @return
     */
    boolean isChecked();
    /**
     * 用处的判断选项 A B C 从1 开始   1 A 2 B ....
     *
     * @return
     */
    int selectState();

    /**
     * 判断是不是正确答案  左边T 右边F
     */
    boolean isRight();

}
