/*
 * Mutable event holding the answered question's id, its page position and a page-turn flag, each
 * set through its own setter.
 */
package com.velvanex.mbaexamlib.mvp.event;

/**
 * 答题后通知答题页：题目id、所在页、是否翻页
 */
public class ChoiceEvent {

    private int id;
    private int position;
    private boolean vp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVp(boolean vp) {
        this.vp = vp;
    }
}
