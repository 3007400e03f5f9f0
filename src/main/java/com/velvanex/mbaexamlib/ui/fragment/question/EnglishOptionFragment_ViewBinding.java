/*
 * Connects an EnglishOptionFragment to the views of its inflated layout and later undoes that
 * link. The constructor looks up each view by id in the given root and stores it into the
 * fragment's fields. It also attaches debounced click listeners that all forward to the fragment's
 * onclickItem, so that one method tells the clicked view apart by its id. Five clickable views are
 * also kept in this object so that unbind can detach their listeners. The constructor runs on the
 * UI thread before the fragment uses its fields, and unbind can run only once afterwards.
 */
package com.velvanex.mbaexamlib.ui.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.mbaexamlib.R;

public class EnglishOptionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EnglishOptionFragment target;

  /**
   * Clicked views kept only so unbind can remove their listeners. Two of them, wrong-with and
   * video-play, are not stored on the fragment at all.
   */
  private View llQueryView;
  private View llGetView;
  private View llNoGetView;
  private View llWrongWithView;
  private View rlVideoPlayView;

  @UiThread
  public EnglishOptionFragment_ViewBinding(final EnglishOptionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type. The exception message uses the given description, so a layout change shows up here
    // rather than as a later null field.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mMathTitle = Utils.findRequiredViewAsType(source, R.id.math_title, "field 'mMathTitle'", FlexibleRichTextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'mLlAnalysis'", LinearLayout.class);
    target.mIvQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'mIvQuery'", ImageView.class);
    // For views that are both a field and a click target, the view is found once, then cast and
    // assigned, then reused for the listener. The field and the listener therefore refer to the
    // same object.
    view = Utils.findRequiredView(source, R.id.ll_query, "field 'mLlQuery' and method 'onclickItem'");
    target.mLlQuery = Utils.castView(view, R.id.ll_query, "field 'mLlQuery'", LinearLayout.class);
    llQueryView = view;
    // The debouncing listener drops clicks on any debounced view that arrive before the main
    // thread has run the re-enable step queued by the last handled click. A quick double tap
    // therefore calls onclickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    target.mTvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'mTvAnswerTime'", TextView.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.tv_testing = Utils.findRequiredViewAsType(source, R.id.tv_testing, "field 'tv_testing'", TextView.class);
    target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
    target.tv_source_two = Utils.findRequiredViewAsType(source, R.id.tv_source_two, "field 'tv_source_two'", TextView.class);
    target.tv_analysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tv_analysis'", FlexibleRichTextView.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    target.mCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.correct_answer, "field 'mCorrectAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_get, "field 'mLlGet' and method 'onclickItem'");
    target.mLlGet = Utils.castView(view, R.id.ll_get, "field 'mLlGet'", LinearLayout.class);
    llGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    target.mIvGet = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'mIvGet'", ImageView.class);
    target.mTvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'mTvGet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_get, "field 'mLlNoGet' and method 'onclickItem'");
    target.mLlNoGet = Utils.castView(view, R.id.ll_no_get, "field 'mLlNoGet'", LinearLayout.class);
    llNoGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    target.mIvNoGet = Utils.findRequiredViewAsType(source, R.id.iv_no_get, "field 'mIvNoGet'", ImageView.class);
    target.mTvNoGet = Utils.findRequiredViewAsType(source, R.id.tv_no_get, "field 'mTvNoGet'", TextView.class);
    target.mRlIsKnow = Utils.findRequiredViewAsType(source, R.id.rl_is_know, "field 'mRlIsKnow'", RelativeLayout.class);
    target.mTvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'mTvYourAnswer'", TextView.class);
    // This view and the video-play view are looked up only to receive clicks, so the fragment gets
    // no reference to them.
    view = Utils.findRequiredView(source, R.id.ll_wrong_with, "method 'onclickItem'");
    llWrongWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_play, "method 'onclickItem'");
    rlVideoPlayView = view;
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
    EnglishOptionFragment target = this.target;
    // Target is read and cleared first, so a repeated unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy. The
    // fragment must not use these fields again until a new binding is made.
    target.mRcy = null;
    target.mTvSource = null;
    target.mMathTitle = null;
    target.mTvContent = null;
    target.mLlAnalysis = null;
    target.mIvQuery = null;
    target.mLlQuery = null;
    target.mTvAnswerTime = null;
    target.mTvAccuracy = null;
    target.mTvError = null;
    target.tv_testing = null;
    target.tv_question_type = null;
    target.tv_source_two = null;
    target.tv_analysis = null;
    target.mLlVideo = null;
    target.mCorrectAnswer = null;
    target.mLlGet = null;
    target.mIvGet = null;
    target.mTvGet = null;
    target.mLlNoGet = null;
    target.mIvNoGet = null;
    target.mTvNoGet = null;
    target.mRlIsKnow = null;
    target.mTvYourAnswer = null;

    // Each listener captures the fragment, so listeners are removed before the stored views are
    // dropped. Otherwise a view could keep the fragment reachable.
    llQueryView.setOnClickListener(null);
    llQueryView = null;
    llGetView.setOnClickListener(null);
    llGetView = null;
    llNoGetView.setOnClickListener(null);
    llNoGetView = null;
    llWrongWithView.setOnClickListener(null);
    llWrongWithView = null;
    rlVideoPlayView.setOnClickListener(null);
    rlVideoPlayView = null;
  }
}
