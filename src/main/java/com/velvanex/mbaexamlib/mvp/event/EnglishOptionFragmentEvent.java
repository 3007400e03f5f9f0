/*
 * Mutable event describing one answered sub-question of an English item: its position, the chosen
 * text, whether it was correct and the position of its parent item.
 */
package com.velvanex.mbaexamlib.mvp.event;

/**
 * 英语小题作答：小题位置、所选内容、是否正确、大题位置
 */
public class EnglishOptionFragmentEvent {

    private int position;
    private String name;
    private boolean right;
    /**
     * Paired with position to locate a sub-question inside its enclosing big question.
     */
    private int bigPosition;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public int getBigPosition() {
        return bigPosition;
    }

    public void setBigPosition(int bigPosition) {
        this.bigPosition = bigPosition;
    }
}
