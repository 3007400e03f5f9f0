/*
 * Holds one mutable int position, set through the constructor and changeable later through its
 * setter.
 */
package com.velvanex.mbaexamlib.mvp.event;

public class LookAnswerEvent {

    private int vpPosition;

    public LookAnswerEvent(int vpPosition) {
        this.vpPosition = vpPosition;
    }

    public int getVpPosition() {
        return vpPosition;
    }

    public void setVpPosition(int vpPosition) {
        this.vpPosition = vpPosition;
    }
}
