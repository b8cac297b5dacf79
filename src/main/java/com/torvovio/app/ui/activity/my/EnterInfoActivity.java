/*
 * Hosts one or two registration-info pages in a ViewPager with a sliding tab strip.
 * getUserAuthority() decides which appear: both CustomersInFragment and IndividualsInFragment,
 * only the individuals page, or only the customers page. Titles and fragments are added in
 * matching order, because CommPagerAdapter pairs them by index. onActivityResult forwards every
 * result to each fragment the support fragment manager holds.
 */
package com.torvovio.app.ui.activity.my;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.ui.adapter.CommPagerAdapter;
import com.torvovio.app.ui.fragment.CustomersInFragment;
import com.torvovio.app.ui.fragment.IndividualsInFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class EnterInfoActivity extends BaseActivity {

    /**
     * These views are looked up with findViewById in initData instead of being bound by
     * annotation.
     */
    ViewPager mViewPager;
    SlidingTabLayout mCommonTabLayout;
    private List<String> title = new ArrayList<>();
    private ArrayList<BaseFragment> mFragments;
    private CommPagerAdapter pagerAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_info;
    }

    @Override
    protected void initData() {
        initToolbar("入驻信息");
        mCommonTabLayout = findViewById(R.id.common_tab);
        mViewPager = findViewById(R.id.view_pager);
        mFragments = new ArrayList<>();
        // getUserAuthority() is compared with "1,2", "1" and "2" only. Any other value leaves both lists
        // empty, and the pager shows no tabs.
        if ("1,2".equals(getUserAuthority())) {
            title.add("客户入驻");
            title.add("工程师入驻");
            mFragments.add(new CustomersInFragment());
            mFragments.add(IndividualsInFragment.newInstance());
        } else if ("1".equals(getUserAuthority())) {
            title.add("工程师入驻");
            mFragments.add(IndividualsInFragment.newInstance());
        } else if ("2".equals(getUserAuthority())) {
            title.add("客户入驻");
            mFragments.add(new CustomersInFragment());
        }
        // title and mFragments must have the same length and order here, since each tab label is
        // matched to the fragment at the same index.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), mFragments, title);
        mViewPager.setAdapter(pagerAdapter);
        mCommonTabLayout.setViewPager(mViewPager);
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still kept alive.
        mViewPager.setOffscreenPageLimit(0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives every result with the original requestCode, so each fragment has
        // to ignore codes it did not start.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            //遍历所有fragment
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
