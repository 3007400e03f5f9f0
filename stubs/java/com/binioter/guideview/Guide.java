/** Stand-in for the GuideView library (com.binioter.guideview): a dim overlay that leaves the target visible; a tap dismisses it. */
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder mBuilder;
    private Overlay mOverlay;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mOverlay = new Overlay(activity);
        for (Component component : mBuilder.mComponents) {
            View view = component.getView(LayoutInflater.from(activity));
            view.setTag(component);
            mOverlay.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        decor.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onShown();
        }
    }

    /**
     * Dismissing is private here, so only a finger lifted on the overlay closes the guide, while
     * the library's Guide offers a public dismiss() as well.
     */
    private void dismiss() {
        if (mOverlay == null) {
            return;
        }
        ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        mOverlay = null;
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onDismiss();
        }
    }

    private class Overlay extends FrameLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mTarget = new RectF();

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(Color.argb(mBuilder.mAlpha, 0, 0, 0));
            mPath.setFillType(Path.FillType.EVEN_ODD);
        }

        /** The target's bounds in this overlay's coordinates. */
        private void findTarget() {
            View target = mBuilder.mTargetView;
            int[] own = new int[2];
            int[] at = new int[2];
            getLocationInWindow(own);
            target.getLocationInWindow(at);
            mTarget.set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            findTarget();
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                float x = c.getFitPosition() == Component.FIT_END ? mTarget.right - child.getWidth() : mTarget.left;
                float y = c.getAnchor() == Component.ANCHOR_BOTTOM ? mTarget.bottom : mTarget.top - child.getHeight();
                x += c.getXOffset() * density;
                y += c.getYOffset() * density;
                // Kept on screen whatever the offsets say.
                x = Math.max(0, Math.min(x, getWidth() - child.getWidth()));
                child.layout((int) x, (int) y, (int) x + child.getWidth(), (int) y + child.getHeight());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mPath.addRoundRect(mTarget, mBuilder.mCorner, mBuilder.mCorner, Path.Direction.CW);
            canvas.drawPath(mPath, mPaint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
