/*
 * Immutable event carrying the target tab index, fixed at construction.
 */
package com.velvanex.mbaexamlib.mvp.event;

/**
 * 主页切换到指定的 tab
 */
public class GoFragmentEvent {

    private int position;

    public GoFragmentEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
