/*
 * Connects ModificationActivity to its layout. The constructor looks up the indicator, pager and
 * top bar by id, stores them in the activity's fields, and wires the finish button to onClickItem.
 * unbind reverses this by clearing the fields and the listener; it may succeed only once.
 */
package com.velvanex.mbaexamlib.ui.activity.question.basics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ModificationActivity_ViewBinding implements Unbinder {
  private ModificationActivity target;

  private View llFinishView;

  @UiThread
  public ModificationActivity_ViewBinding(ModificationActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationActivity_ViewBinding(final ModificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails here and not later.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClickItem'");
    llFinishView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled, so
    // one tap cannot run the finish action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
    target.mLlTop = null;

    // The listener captures the activity, so removing it drops that reference.
    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
