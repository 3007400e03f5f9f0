/** Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator.buildins.commonnavigator): a scrollable row of titles with an indicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends HorizontalScrollView {
    private final FrameLayout mContainer;
    private final LinearLayout mTitleContainer;
    private final List<View> mTitles = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private float mScrollPivotX = 0.5f;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Where the selected title is kept, as a fraction of the strip width. */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    /**
     * The library's adapter notifies the navigator through a data-set observer, but this stub's
     * adapter cannot, so the titles are rebuilt only when notifyDataSetChanged is called here.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mContainer.removeAllViews();
        mTitleContainer.removeAllViews();
        mTitles.clear();
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mTitles);
            mContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        mContainer.addView(mTitleContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mSelected = Math.min(mSelected, Math.max(0, count - 1));
        onPageSelected(mSelected);
        onPageScrolled(mSelected, 0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            // How far title i is selected: the current page gives way to the next one.
            float enter = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (enter >= 0.5f) {
                // leftToRight is always true here, whereas the library sets it from the direction
                // of the scroll.
                title.onEnter(i, count, enter, true);
            } else {
                title.onLeave(i, count, 1 - enter, true);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset);
        }
        if (position >= 0 && position < count) {
            View current = mTitles.get(position);
            View next = position + 1 < count ? mTitles.get(position + 1) : current;
            float center = current.getLeft() + current.getWidth() / 2f
                    + (next.getLeft() + next.getWidth() / 2f - current.getLeft() - current.getWidth() / 2f) * positionOffset;
            scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
        }
    }

    public void onPageSelected(int position) {
        mSelected = position;
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Title bounds are known only now; the indicator and the scroll position follow them.
        if (changed && !mTitles.isEmpty()) {
            onPageScrolled(mSelected, 0);
        }
    }
}
