/*
 * Attaches the fragment's view fields to views in its inflated layout by id, and sends clicks on
 * ll_move to the fragment's onClick. The constructor must run before those fields are used, and
 * unbind clears them and detaches the click listener.
 */
package com.velvanex.mbaexamlib.ui.fragment.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.widget.ChildViewPager;

public class CommEnglishSatFragment_ViewBinding implements Unbinder {
  private CommEnglishSatFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View llMoveView;

  @UiThread
  public CommEnglishSatFragment_ViewBinding(final CommEnglishSatFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_move, "field 'mLlMove' and method 'onClick'");
    target.mLlMove = Utils.castView(view, R.id.ll_move, "field 'mLlMove'", LinearLayout.class);
    llMoveView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each lookup throws if the view is missing or is not of the stated class.
    target.mRlTypeSelect = Utils.findRequiredViewAsType(source, R.id.rl_type_select, "field 'mRlTypeSelect'", RelativeLayout.class);
    target.scrollViewTypeOne = Utils.findRequiredViewAsType(source, R.id.ns, "field 'scrollViewTypeOne'", NestedScrollView.class);
    target.mChildViewPager = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'mChildViewPager'", ChildViewPager.class);
    target.mTvEnglishContent = Utils.findRequiredViewAsType(source, R.id.tv_english_content, "field 'mTvEnglishContent'", TextView.class);
    target.tvEnglishOtherNew = Utils.findRequiredViewAsType(source, R.id.tv_english_other_new, "field 'tvEnglishOtherNew'", FlexibleRichTextView.class);
    target.mTvQuestionStem = Utils.findRequiredViewAsType(source, R.id.tv_question_stem, "field 'mTvQuestionStem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommEnglishSatFragment target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMove = null;
    target.mRlTypeSelect = null;
    target.scrollViewTypeOne = null;
    target.mChildViewPager = null;
    target.mTvEnglishContent = null;
    target.tvEnglishOtherNew = null;
    target.mTvQuestionStem = null;

    // Detaching the listener means the view no longer holds the fragment through the click
    // callback.
    llMoveView.setOnClickListener(null);
    llMoveView = null;
  }
}
