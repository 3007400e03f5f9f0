/** Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout.api): what a refresh listener may do with its layout. */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    void finishRefresh();

    ViewGroup getLayout();
}
