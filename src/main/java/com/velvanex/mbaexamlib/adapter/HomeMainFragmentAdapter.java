/*
 * Supplies the three main-screen pages to BaseFragmentPagerAdapter, created once through each
 * fragment's newInstance.
 */
package com.velvanex.mbaexamlib.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.ui.fragment.home_two.HomeTwoFragment;
import com.velvanex.mbaexamlib.ui.fragment.my.MyFragment;
import com.velvanex.mbaexamlib.ui.fragment.report.ReportFragment;
import com.rensarix.gear.base.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * 主页面的 adapter
 * */
public final class HomeMainFragmentAdapter extends BaseFragmentPagerAdapter<BaseFragmentLazy> {

    public HomeMainFragmentAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * The order of insertion is the page order. Index 0 is HomeTwoFragment, 1 is ReportFragment
     * and 2 is MyFragment, so reordering these lines changes which page each index shows.
     */
    @Override
    protected void init(FragmentManager fm, List<BaseFragmentLazy> items) {
        items.add(HomeTwoFragment.newInstance());
        items.add(ReportFragment.newInstance());
        items.add(MyFragment.newInstance());
    }
}
