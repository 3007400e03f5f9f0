/*
 * Assigns ModelEssayActivity's title bar and three text views from its layout. No click listeners
 * are involved. The single-argument constructor searches the decor view, so the activity's content
 * must be set before binding. unbind nulls every field and rejects a repeat call.
 */
package com.velvanex.mbaexamlib.ui.activity.question.model_ssay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class ModelEssayActivity_ViewBinding implements Unbinder {
  private ModelEssayActivity target;

  @UiThread
  public ModelEssayActivity_ViewBinding(ModelEssayActivity target) {
    // Delegates with the decor view as root, so the ids may sit anywhere in the window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelEssayActivity_ViewBinding(ModelEssayActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_user_answer, "field 'mTvUserAnswer'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mTvSulution = Utils.findRequiredViewAsType(source, R.id.tv_sulution, "field 'mTvSulution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelEssayActivity target = this.target;
    // Guards against clearing twice; the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvUserAnswer = null;
    target.mTvAnswer = null;
    target.mTvSulution = null;
  }
}
