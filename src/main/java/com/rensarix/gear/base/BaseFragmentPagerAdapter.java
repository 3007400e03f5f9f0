/*
 * Serves ViewPager pages from one list that the subclass fills in init during construction;
 * getItem and getCount read nothing but that list.
 */
package com.rensarix.gear.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页面由子类在 init 中添加
 */
public abstract class BaseFragmentPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private final List<F> mFragments = new ArrayList<>();

    public BaseFragmentPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        // init runs inside this constructor, before any subclass field initializers or constructor
        // body, so an override must not depend on its own instance fields.
        init(activity.getSupportFragmentManager(), mFragments);
    }

    protected abstract void init(FragmentManager fm, List<F> items);

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
