/*
 * Connects SyntheticalQuestionActivity's layout to the activity. The constructor looks up views by
 * id and assigns sixteen of them to activity fields. Nine clickable views get debounced listeners,
 * and every one of them forwards to the same onClickItem, which has to tell them apart by id. Five
 * of those clickable views are also stored as fields; the finish, collect, wrong and share views
 * are click-only. unbind nulls all sixteen fields, then detaches and drops each of the nine
 * listener views.
 */
package com.velvanex.mbaexamlib.ui.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class SyntheticalQuestionActivity_ViewBinding implements Unbinder {
  private SyntheticalQuestionActivity target;

  /**
   * These nine fields hold the clickable views only so unbind can detach their listeners; the
   * activity never reads them.
   */
  private View llScratchPaperView;

  private View llPolykeysView;

  private View llFinishPagerView;

  private View llPeekView;

  private View llAnswerSheetView;

  private View llFinishView;

  private View llCollectView;

  private View llWrongWithView;

  private View llShareView;

  /**
   * Uses the window's decor view as the lookup root, so this must be called after the activity has
   * set its content view.
   */
  @UiThread
  public SyntheticalQuestionActivity_ViewBinding(SyntheticalQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding follows the order of the fields below. Any required id missing from the layout throws
   * and stops the binding partway through.
   */
  @UiThread
  public SyntheticalQuestionActivity_ViewBinding(final SyntheticalQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // The pager and the top and content views are plain field bindings with no click handling.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // For each clickable view that is also a field, the view is found once, cast to its field
    // type, saved for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_scratch_paper, "field 'mLlScratchPaper' and method 'onClickItem'");
    target.mLlScratchPaper = Utils.castView(view, R.id.ll_scratch_paper, "field 'mLlScratchPaper'", LinearLayout.class);
    llScratchPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // The headline container is bound as a ConstraintLayout, so the layout's cl_headline must be
    // that type.
    target.mClHeadline = Utils.findRequiredViewAsType(source, R.id.cl_headline, "field 'mClHeadline'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_polykeys, "field 'llPolykeys' and method 'onClickItem'");
    target.llPolykeys = Utils.castView(view, R.id.ll_polykeys, "field 'llPolykeys'", LinearLayout.class);
    llPolykeysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish_pager, "field 'llFinishPager' and method 'onClickItem'");
    target.llFinishPager = Utils.castView(view, R.id.ll_finish_pager, "field 'llFinishPager'", LinearLayout.class);
    llFinishPagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peek, "field 'llPeek' and method 'onClickItem'");
    target.llPeek = Utils.castView(view, R.id.ll_peek, "field 'llPeek'", LinearLayout.class);
    llPeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // ll_time and tv_time are display-only; only the answer-sheet row next to them takes clicks.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_answer_sheet, "field 'llAnswerSheet' and method 'onClickItem'");
    target.llAnswerSheet = Utils.castView(view, R.id.ll_answer_sheet, "field 'llAnswerSheet'", LinearLayout.class);
    llAnswerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // These image and text views are bound as fields only, so the activity can change the keep and
    // peek indicators. Their parent rows handle the taps.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mIvPolykeys = Utils.findRequiredViewAsType(source, R.id.iv_polykeys, "field 'mIvPolykeys'", ImageView.class);
    target.mTvPolykeys = Utils.findRequiredViewAsType(source, R.id.tv_polykeys, "field 'mTvPolykeys'", TextView.class);
    target.mIvPeek = Utils.findRequiredViewAsType(source, R.id.iv_peek, "field 'mIvPeek'", ImageView.class);
    target.mTvPeek = Utils.findRequiredViewAsType(source, R.id.tv_peek, "field 'mTvPeek'", TextView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    // ll_finish, ll_collect, ll_wrong_with and ll_share are click targets only; the activity gets
    // no field for them.
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClickItem'");
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // The collect row handles the tap, while its icon is bound separately above as mIvCollect.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClickItem'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wrong_with, "method 'onClickItem'");
    llWrongWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClickItem'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  /**
   * The target is cleared first, so any later call fails fast with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SyntheticalQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds the bound views.
    target.mVp = null;
    target.mLlTop = null;
    target.mTvContent = null;
    target.mLlScratchPaper = null;
    target.mClHeadline = null;
    target.llPolykeys = null;
    target.llFinishPager = null;
    target.llPeek = null;
    target.llTime = null;
    target.llAnswerSheet = null;
    target.tvTime = null;
    target.mIvPolykeys = null;
    target.mTvPolykeys = null;
    target.mIvPeek = null;
    target.mTvPeek = null;
    target.mIvCollect = null;

    // Each listener is removed before its reference is dropped, so the views stop calling
    // onClickItem on this activity.
    llScratchPaperView.setOnClickListener(null);
    llScratchPaperView = null;
    llPolykeysView.setOnClickListener(null);
    llPolykeysView = null;
    llFinishPagerView.setOnClickListener(null);
    llFinishPagerView = null;
    llPeekView.setOnClickListener(null);
    llPeekView = null;
    llAnswerSheetView.setOnClickListener(null);
    llAnswerSheetView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llWrongWithView.setOnClickListener(null);
    llWrongWithView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
