/*
 * Serves fragments to a ViewPager by position, and takes the page count and titles from mTitles.
 * updateList swaps both lists together and refreshes the pager.
 */
package com.torvovio.app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvovio.app.base.BaseFragment;

import java.util.List;

public class CommPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> mTitles;


    public CommPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> mTitles) {
        super(fm);
        this.mTitles = mTitles;
        this.fragments = fragments;
    }

    public void updateList(List<BaseFragment> fragments, List<String> mTitles) {
        this.fragments = fragments;
        this.mTitles = mTitles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so fragments needs an entry at every index below
        // mTitles.size() or getItem fails.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

}
