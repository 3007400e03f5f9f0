/** Stand-in for the BasePopup library (razerdp.basepopup, 2.x API): a popup with a dimmed background, on top of android.widget.PopupWindow. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

/**
 * The content sits on a full-width mask (black, half transparent, unless setBackground says
 * otherwise). showPopupWindow() centres the content on the screen; showPopupWindow(anchor) puts it
 * right below the anchor, and with setAlignBackground(true) the mask starts there too. A tap on the
 * mask or Back dismisses the popup.
 */
public abstract class BasePopupWindow {
    private final Context mContext;
    private final FrameLayout mRoot;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private boolean mAlignBackground;
    private OnDismissListener mOnDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public BasePopupWindow(Context context) {
        // The layouts need the activity's theme; a context without an activity gives them the
        // app's theme.
        Activity activity = findActivity(context);
        mContext = activity != null ? activity : new ContextThemeWrapper(context, context.getApplicationInfo().theme);
        mRoot = new FrameLayout(mContext);
        mRoot.setBackgroundColor(0x80000000);
        mContentView = onCreateContentView();
        mContentView.setClickable(true);
        mRoot.addView(mContentView);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mRoot, false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public void setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
    }

    public void setBackground(int drawableRes) {
        mRoot.setBackground(ContextCompat.getDrawable(mContext, drawableRes));
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void showPopupWindow() {
        if (!(mContext instanceof Activity)) {
            return;
        }
        place(Gravity.CENTER, 0);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.TOP | Gravity.START, 0, 0);
    }

    public void showPopupWindow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int top = location[1] + anchor.getHeight();
        place(Gravity.TOP | Gravity.CENTER_HORIZONTAL, mAlignBackground ? 0 : top);
        mPopupWindow.setHeight(mAlignBackground ? anchor.getRootView().getHeight() - top : ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, mAlignBackground ? top : 0);
    }

    private void place(int gravity, int topMargin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = gravity;
        lp.topMargin = topMargin;
        mContentView.setLayoutParams(lp);
    }

    /** The activity a context wraps, if any. */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
