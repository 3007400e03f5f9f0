/** Stand-in for the SwipeBackLayout library (me.imid.swipebacklayout.lib): a drag from the left edge slides the page away and finishes the activity. */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Not a view of its own here: it moves the activity's content view while the finger drags. */
public class SwipeBackLayout {
    private final Activity mActivity;
    private final int mEdgeSize;
    private final int mTouchSlop;
    private boolean mEnable = true;
    private boolean mTracking;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public SwipeBackLayout(Activity activity) {
        mActivity = activity;
        mEdgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /** Fed every touch of the activity; returns true while it owns the gesture. */
    public boolean onTouch(MotionEvent ev) {
        View content = mActivity.findViewById(android.R.id.content);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = mEnable && content != null && ev.getX() < mEdgeSize;
                mDragging = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (mTracking && !mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // The views under the finger lose the gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    mActivity.getWindow().superDispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    content.setTranslationX(Math.max(0, dx));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getX() - mDownX > content.getWidth() / 3f) {
                    mActivity.finish();
                } else {
                    content.animate().translationX(0).setDuration(200).start();
                }
                return true;
            default:
                return mDragging;
        }
    }
}
