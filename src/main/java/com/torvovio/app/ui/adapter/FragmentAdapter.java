/*
 * Feeds a fixed list of fragments to a ViewPager and takes each page's title from the array at the
 * same index.
 */
package com.torvovio.app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvovio.app.base.BaseFragment;

import java.util.List;

/**
 * Fragment pager whose titles come from a parallel array.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private String[] mTitles;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] mTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the instances the caller passed in.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing array or a short one gives no title, e.g. two titles and position 2 give null.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
