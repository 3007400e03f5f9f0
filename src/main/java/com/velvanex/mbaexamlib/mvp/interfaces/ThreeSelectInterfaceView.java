/*
 * Read-only contract for a selectable entry: display name, selected flag and integer id.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

public interface ThreeSelectInterfaceView {

    public abstract String getViewName();

    public abstract boolean isViewSelect();

    public abstract int getViewId();

}
