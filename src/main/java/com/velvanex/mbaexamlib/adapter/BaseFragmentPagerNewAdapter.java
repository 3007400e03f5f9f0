package com.velvanex.mbaexamlib.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页面就是传入的 Fragment 列表。
 * <p>
 * Uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so no page gets setUserVisibleHint and every created
 * page loads in onActivityCreated. A page that exists can therefore always reach its presenter
 * when an EventBus event arrives.
 */
public class BaseFragmentPagerNewAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFm;
    private List<Fragment> mFragments;
    /**
     * 被 setFragments 换掉、等 ViewPager 销毁后再从 FragmentManager 移除的旧页面
     */
    private final List<Fragment> mDropped = new ArrayList<>();
    /**
     * 每次 setFragments 增加，新页面的 item id 与旧页面不同，FragmentManager 不会把旧页面当新页面复用
     */
    private long mBaseId;

    public BaseFragmentPagerNewAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFm = fm;
        // 复制一份：调用方可能改完原列表再传回 setFragments
        mFragments = new ArrayList<>(fragments);
    }

    /**
     * 整体替换页面
     */
    public void setFragments(List<Fragment> fragments) {
        for (Fragment old : mFragments) {
            if (!fragments.contains(old)) {
                mDropped.add(old);
            }
        }
        mBaseId += mFragments.size();
        mFragments = new ArrayList<>(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return mBaseId + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // super 先提交 detach，之后旧页面才能移除（不再接收 EventBus 事件）
        super.finishUpdate(container);
        if (!mDropped.isEmpty()) {
            FragmentTransaction transaction = mFm.beginTransaction();
            for (Fragment fragment : mDropped) {
                if (fragment.isAdded() || fragment.isDetached()) {
                    transaction.remove(fragment);
                }
            }
            mDropped.clear();
            transaction.commitNowAllowingStateLoss();
        }
    }
}
