/*
 * Connects PerfectInformationActivity to its layout. The constructor looks up five views by id
 * into the activity's fields and attaches listeners on four more that call onclickItem. It keeps
 * the clicked views so unbind can detach their listeners and clear every field it set; unbind may
 * run only once per binding.
 */
package com.velvanex.mbaexamlib.ui.activity.my.material;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which is how a second unbind is detected.
     */
    private PerfectInformationActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove them.
     */
    private View view2131296779;
    private View view2131296746;
    private View view2131296763;
    private View view2131296866;

    @UiThread
    public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing or of
        // another type, so layout mismatches show up at bind time.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.mStateRcy = Utils.findRequiredViewAsType(source, R.id.mStateRcy, "field 'mStateRcy'", RecyclerView.class);
        target.mCrossRcy = Utils.findRequiredViewAsType(source, R.id.mCrossRcy, "field 'mCrossRcy'", RecyclerView.class);
        target.mTvApplyForMajor = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_major, "field 'mTvApplyForMajor'", TextView.class);
        target.mTvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'mTvTerm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_year_select, "method 'onclickItem'");
        view2131296866 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
        // onclickItem, where the view's id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kao_yan_year, "method 'onclickItem'");
        view2131296763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onclickItem'");
        view2131296746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "method 'onclickItem'");
        view2131296779 = view;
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
        PerfectInformationActivity target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTop = null;
        target.mStateRcy = null;
        target.mCrossRcy = null;
        target.mTvApplyForMajor = null;
        target.mTvTerm = null;

        // Removing listeners drops their references to the activity.
        view2131296866.setOnClickListener(null);
        view2131296866 = null;
        view2131296763.setOnClickListener(null);
        view2131296763 = null;
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
    }
}
