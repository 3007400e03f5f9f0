/*
 * Finds the player view and its RelativeLayout container by id and stores them in the activity's
 * fields. The one-argument constructor searches the window's decor view. unbind clears those
 * fields and works only once: a second call finds target null and throws IllegalStateException.
 */
package com.velvanex.mbaexamlib.ui.activity.video;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltemex.play.PlayView;
import com.velvanex.mbaexamlib.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // The activity must already have its content view set, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", PlayView.class);
    target.mll = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'mll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playView = null;
    target.mll = null;
  }
}
