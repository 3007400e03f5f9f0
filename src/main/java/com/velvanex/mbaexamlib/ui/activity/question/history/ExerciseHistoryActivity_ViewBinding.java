/*
 * Connects the title bar, tab strip and pager of ExerciseHistoryActivity to its fields and clears
 * them again. The one-argument constructor searches the activity's decor view, and the
 * two-argument one looks up each id in the given root, failing if a view is missing or of the
 * wrong type.
 */
package com.velvanex.mbaexamlib.ui.activity.question.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExerciseHistoryActivity_ViewBinding implements Unbinder {
  private ExerciseHistoryActivity target;

  @UiThread
  public ExerciseHistoryActivity_ViewBinding(ExerciseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseHistoryActivity_ViewBinding(ExerciseHistoryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseHistoryActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mMagicIndicator = null;
    target.mVp = null;
  }
}
