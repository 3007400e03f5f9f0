/*
 * Holds two independent int positions with getters and setters, and no constructor arguments.
 */
package com.velvanex.mbaexamlib.mvp.event;

/**
 * 主要是从QuestionOuFragment2 中传递参数到 QuestionVpFragment  大的碎片中返回碎片是小的
 */
public class OuFragmentToSmallVpEvent {

    /**
     * Both fields start at 0 until set, and neither is checked against the other or against any
     * bound.
     */
    private int bigVpPosition;
    private int smallVpPosition;

    public int getBigVpPosition() {
        return bigVpPosition;
    }

    public void setBigVpPosition(int bigVpPosition) {
        this.bigVpPosition = bigVpPosition;
    }

    public int getSmallVpPosition() {
        return smallVpPosition;
    }

    public void setSmallVpPosition(int smallVpPosition) {
        this.smallVpPosition = smallVpPosition;
    }
}
