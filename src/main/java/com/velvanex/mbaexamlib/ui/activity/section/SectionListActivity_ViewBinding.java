/*
 * Connects SectionListActivity's annotated fields to the views with matching ids, and sends taps
 * on the random-draw row to onclickItem. unbind clears those fields and the listener.
 */
package com.velvanex.mbaexamlib.ui.activity.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class SectionListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private SectionListActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View llRandomView;

  @UiThread
  public SectionListActivity_ViewBinding(SectionListActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionListActivity_ViewBinding(final SectionListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing from the layout or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mBottomRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mBottomRcy'", RecyclerView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_random, "field 'mLlRandom' and method 'onclickItem'");
    target.mLlRandom = Utils.castView(view, R.id.ll_random, "field 'mLlRandom'", LinearLayout.class);
    llRandomView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
    // starts only one launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mBottomRcy = null;
    target.mCardView = null;
    target.mTvNoData = null;
    target.mLlRandom = null;

    // Removing the listener drops the view's reference to the activity.
    llRandomView.setOnClickListener(null);
    llRandomView = null;
  }
}
