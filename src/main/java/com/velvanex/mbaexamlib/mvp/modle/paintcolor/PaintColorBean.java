/*
 * Serializable holder pairing a color string with a click flag; the flag starts false and changes
 * only through setOnclick, and color stays null until setColor runs.
 */
package com.velvanex.mbaexamlib.mvp.modle.paintcolor;

import java.io.Serializable;

public class PaintColorBean implements Serializable {
    private String color;
    private boolean isOnclick;
    public String getColor() {
        return color;
    }
    public void setColor(String color) {
        this.color = color;
    }
    public boolean isOnclick() {
        return isOnclick;
    }
    public void setOnclick(boolean onclick) {
        isOnclick = onclick;
    }
}
