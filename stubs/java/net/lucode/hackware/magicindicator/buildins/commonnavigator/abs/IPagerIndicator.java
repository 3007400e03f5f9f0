/** Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): the mark under the selected title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views, whose current bounds the indicator follows. */
    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset);
}
