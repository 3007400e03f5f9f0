/*
 * Connects the fragment's layout to its fields and click handling, following ButterKnife's
 * Unbinder pattern. The constructor looks up each view by id under the given root view, casts it
 * to the expected type and stores it on the target fragment. Seven of the views also get a
 * debounced click listener that forwards to the fragment's onClickItem. Those seven views are kept
 * in this object's own fields so that unbind can detach their listeners later. Unbind then nulls
 * every field it set and may run only once per binding.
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

public class CommSatFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and a null value is what marks the bindings as
   * already cleared.
   */
  private CommSatFragment target;

  /**
   * Each View field here holds a view that received a click listener, kept only so unbind can
   * remove that listener again.
   */
  private View mLlQueryView;

  private View mTvEditorView;

  private View mLlGetView;

  private View mLlNoGetView;

  private View mLlGraspView;

  private View mLlGraspNoView;

  private View mRlVideoPlayView;

  /**
   * Has to run on the UI thread with source as the inflated root. A required view that is missing
   * or of the wrong class makes the lookup throw, and the quoted description names the field in
   * that error.
   */
  @UiThread
  public CommSatFragment_ViewBinding(final CommSatFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a typed field and a click listener.
    View view;
    target.mOptionRcy = Utils.findRequiredViewAsType(source, R.id.mOptionRcy, "field 'mOptionRcy'", RecyclerView.class);
    target.mathTitle = Utils.findRequiredViewAsType(source, R.id.math_title, "field 'mathTitle'", FlexibleRichTextView.class);
    target.mLlEditor = Utils.findRequiredViewAsType(source, R.id.ll_editor, "field 'mLlEditor'", LinearLayout.class);
    target.mLlAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'mLlAnalysis'", LinearLayout.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvQuestionStem = Utils.findRequiredViewAsType(source, R.id.tv_question_stem, "field 'mTvQuestionStem'", TextView.class);
    target.mIvQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'mIvQuery'", ImageView.class);
    // Looks the view up once and then casts it, so the same instance is both stored on the
    // fragment and given a listener. The description names the field and the method so a failure
    // points at both.
    view = Utils.findRequiredView(source, R.id.ll_query, "field 'mLlQuery' and method 'onClickItem'");
    target.mLlQuery = Utils.castView(view, R.id.ll_query, "field 'mLlQuery'", LinearLayout.class);
    mLlQueryView = view;
    // The debouncing listener drops a click that comes before an earlier debounced click has
    // finished posting, so a quick double tap calls onClickItem only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler, so onClickItem has to tell the tapped view
        // apart from p0, for example by its id.
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editor, "field 'mTvEditor' and method 'onClickItem'");
    target.mTvEditor = Utils.castView(view, R.id.tv_editor, "field 'mTvEditor'", TextView.class);
    mTvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mTvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'mTvAnswerTime'", TextView.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.tv_testing = Utils.findRequiredViewAsType(source, R.id.tv_testing, "field 'tv_testing'", TextView.class);
    target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
    target.tv_source_two = Utils.findRequiredViewAsType(source, R.id.tv_source_two, "field 'tv_source_two'", TextView.class);
    target.tv_analysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tv_analysis'", FlexibleRichTextView.class);
    target.mRcyPolykey = Utils.findRequiredViewAsType(source, R.id.rcy_polykey, "field 'mRcyPolykey'", RecyclerView.class);
    target.mLlPolykey = Utils.findRequiredViewAsType(source, R.id.ll_polykey, "field 'mLlPolykey'", LinearLayout.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    target.mCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.correct_answer, "field 'mCorrectAnswer'", TextView.class);
    target.mTvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'mTvYourAnswer'", TextView.class);
    target.mLlShowAnswer = Utils.findRequiredViewAsType(source, R.id.ll_show_answer, "field 'mLlShowAnswer'", LinearLayout.class);
    // The get and no-get containers are bound the same way as the query container: a typed field
    // plus a debounced click forwarded to onClickItem.
    view = Utils.findRequiredView(source, R.id.ll_get, "field 'mLlGet' and method 'onClickItem'");
    target.mLlGet = Utils.castView(view, R.id.ll_get, "field 'mLlGet'", LinearLayout.class);
    mLlGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mIvGet = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'mIvGet'", ImageView.class);
    target.mTvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'mTvGet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_get, "field 'mLlNoGet' and method 'onClickItem'");
    target.mLlNoGet = Utils.castView(view, R.id.ll_no_get, "field 'mLlNoGet'", LinearLayout.class);
    mLlNoGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mIvNoGet = Utils.findRequiredViewAsType(source, R.id.iv_no_get, "field 'mIvNoGet'", ImageView.class);
    target.mTvNoGet = Utils.findRequiredViewAsType(source, R.id.tv_no_get, "field 'mTvNoGet'", TextView.class);
    target.mRlIsKnow = Utils.findRequiredViewAsType(source, R.id.rl_is_know, "field 'mRlIsKnow'", RelativeLayout.class);
    target.mLlGraspOut = Utils.findRequiredViewAsType(source, R.id.ll_grasp_out, "field 'mLlGraspOut'", LinearLayout.class);
    // The grasp and grasp-no containers repeat the same pattern. mLlGraspOut and mLlGraspTwo,
    // bound around them, are fields only and receive no clicks.
    view = Utils.findRequiredView(source, R.id.ll_grasp, "field 'mLlGrasp' and method 'onClickItem'");
    target.mLlGrasp = Utils.castView(view, R.id.ll_grasp, "field 'mLlGrasp'", LinearLayout.class);
    mLlGraspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grasp_no, "field 'mLlGraspNo' and method 'onClickItem'");
    target.mLlGraspNo = Utils.castView(view, R.id.ll_grasp_no, "field 'mLlGraspNo'", LinearLayout.class);
    mLlGraspNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mLlGraspTwo = Utils.findRequiredViewAsType(source, R.id.ll_grasp_two, "field 'mLlGraspTwo'", LinearLayout.class);
    target.mTvGraspTwo = Utils.findRequiredViewAsType(source, R.id.tv_grasp_two, "field 'mTvGraspTwo'", TextView.class);
    // This view is bound only for its click, so the fragment gets no field for it. Its reference
    // is kept here alone, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_video_play, "method 'onClickItem'");
    mRlVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the fields are still cleared and the
   * listeners removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any other work, so a second
    // call to unbind fails at the check instead of clearing things twice.
    CommSatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor set, so after unbind the fragment holds none of
    // the bound views. Fragment code that touches these fields afterwards will see null.
    target.mOptionRcy = null;
    target.mathTitle = null;
    target.mLlEditor = null;
    target.mLlAnalysis = null;
    target.mTvSource = null;
    target.mTvQuestionStem = null;
    target.mIvQuery = null;
    target.mLlQuery = null;
    target.mTvEditor = null;
    target.mTvAnswerTime = null;
    target.mTvAccuracy = null;
    target.mTvError = null;
    target.tv_testing = null;
    target.tv_question_type = null;
    target.tv_source_two = null;
    target.tv_analysis = null;
    target.mRcyPolykey = null;
    target.mLlPolykey = null;
    target.mLlVideo = null;
    target.mCorrectAnswer = null;
    target.mTvYourAnswer = null;
    target.mLlShowAnswer = null;
    target.mLlGet = null;
    target.mIvGet = null;
    target.mTvGet = null;
    target.mLlNoGet = null;
    target.mIvNoGet = null;
    target.mTvNoGet = null;
    target.mRlIsKnow = null;
    target.mLlGraspOut = null;
    target.mLlGrasp = null;
    target.mLlGraspNo = null;
    target.mLlGraspTwo = null;
    target.mTvGraspTwo = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment, and a view that outlives the binding would otherwise keep the fragment
    // reachable. These fields are always set by the constructor, so this never dereferences null
    // on the first unbind.
    mLlQueryView.setOnClickListener(null);
    mLlQueryView = null;
    mTvEditorView.setOnClickListener(null);
    mTvEditorView = null;
    mLlGetView.setOnClickListener(null);
    mLlGetView = null;
    mLlNoGetView.setOnClickListener(null);
    mLlNoGetView = null;
    mLlGraspView.setOnClickListener(null);
    mLlGraspView = null;
    mLlGraspNoView.setOnClickListener(null);
    mLlGraspNoView = null;
    mRlVideoPlayView.setOnClickListener(null);
    mRlVideoPlayView = null;
  }
}
