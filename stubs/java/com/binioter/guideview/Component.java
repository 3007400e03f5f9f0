/** Stand-in for the GuideView library (com.binioter.guideview): a view shown next to the highlighted target. */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    /** getAnchor(): the view goes below the target (otherwise above it). */
    int ANCHOR_BOTTOM = 4;
    /** getFitPosition(): the view's right edge lines up with the target's (otherwise the left edges). */
    int FIT_END = 0x30;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    /** Offsets in dp. */
    int getXOffset();

    int getYOffset();
}
