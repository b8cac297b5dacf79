/*
 * Hosts the four main tabs, keeping a CommonTabLayout and a ViewPager in step. The second and
 * third tabs open only when the user authority string contains "1"; other users are sent to
 * SettledChooseActivity. A tap goes through the tab listener, which moves the pager, while a swipe
 * goes through onPageSelected, which moves the tab or rolls the pager back. The
 * MyFragmentPresenter checks for an app update at start-up and answers through showUpdateDialog,
 * and it reloads user info when a service-entry success event arrives.
 */
package com.torvovio.app.ui.activity;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torvovio.app.App;
import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.bean.AppLatestVersionInfo;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.activity.login.SettledChooseActivity;
import com.torvovio.app.ui.adapter.FragmentAdapter;
import com.torvovio.app.ui.fragment.HomeFragment;
import com.torvovio.app.ui.fragment.MyFragment;
import com.torvovio.app.ui.fragment.OrderFragment;
import com.torvovio.app.ui.fragment.WorkOrderFragment;
import com.torvovio.app.ui.presenter.MyFragmentPresenter;
import com.torvovio.app.ui.view.MyFragmentView;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.widget.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MyFragmentPresenter> implements OnTabSelectListener, ViewPager.OnPageChangeListener, MyFragmentView {

    @BindView(R.id.tab_layout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.main_viewpager)
    public ViewPager mViewPager;

    /**
     * Titles, both icon arrays and mFragments are matched by index, so tab i shows fragment i;
     * keep all four in the same order.
     */
    String[] tabTitle = new String[]{"首页", "接单", "工单", "我的"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int[] mIconUnselectIds = {R.mipmap.tab_home, R.mipmap.tab_order, R.mipmap.tab_sheet, R.mipmap.tab_mine};
    private int[] mIconSelectIds = {R.mipmap.tab_home_selected, R.mipmap.tab_order_selected, R.mipmap.tab_sheet_selected, R.mipmap.tab_mine_selected};
    private List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    public void onTabSelect(int position) {
        mCommonTabLayout.setCurrentTab(position);
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected boolean isRegisterRxBus(){
        return true;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MyFragmentPresenter createPresenter() {
        return new MyFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        // Looks the views up again by id, so these fields hold the layout's views whether or not
        // binding has already set them.
        mCommonTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.main_viewpager);

        // HomeFragment receives onGoOrderAction as its go-order callback.
        mFragments.add(new HomeFragment().setGoOrderAction(this::onGoOrderAction));
        mFragments.add(new OrderFragment());
        mFragments.add(new WorkOrderFragment());
        mFragments.add(new MyFragment());

        // The loop length comes from tabTitle, so each icon array needs at least as many entries.
        for (int i = 0; i < tabTitle.length; i++) {
            mTabEntities.add(new TabEntity(tabTitle[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setIndicatorAnimDuration(2000);
        mCommonTabLayout.setOnTabSelectListener(this);
        // A limit of 3 with four pages keeps every fragment attached whichever tab is shown.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, tabTitle));
        mViewPager.addOnPageChangeListener(this);
        // This listener takes the place of the one set just above, so taps go through the
        // authority check below.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 接单和工单页需要先入驻
                if (position == 1 || position == 2) {
                    // Any "1" in the string passes, for example "1" or "21". A string without it
                    // opens the settle screen and leaves both tab and pager where they were.
                    if (getUserAuthority().indexOf("1") != -1) {
                        mCommonTabLayout.setCurrentTab(position);
                        // Moving the pager also fires onPageSelected, which repeats the check and
                        // sets the same tab.
                        mViewPager.setCurrentItem(position);
                    } else {
                        startActivity(SettledChooseActivity.class);
                    }
                } else {
                    mCommonTabLayout.setCurrentTab(position);
                    mViewPager.setCurrentItem(position);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Asks the presenter whether an update is needed; the answer comes back through
        // showUpdateDialog.
        presenter.checkNeedUpdate(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1 || position == 2) {
            // When this runs after a swipe, the pager has already moved: a user who has not entered
            // is put back on the tab he came from.
            if (!"0".equals(getUserAuthority()) && getUserAuthority().indexOf("1") != -1) {
                mCommonTabLayout.setCurrentTab(position);
            } else {
                // The tab layout was not moved on this path, so it still holds the previous tab.
                // Example: on tab 0, a user whose authority has no "1" swipes to page 1; the pager
                // returns to 0, the resulting onPageSelected(0) just sets tab 0, and the settle
                // screen opens.
                mViewPager.setCurrentItem(mCommonTabLayout.getCurrentTab());
                startActivity(SettledChooseActivity.class);
            }
        } else {
            mCommonTabLayout.setCurrentTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onGoOrderAction(int type) {
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Refreshes user info after a service-entry success. Every event, matched or not, still
        // goes on to the base handler.
        if (BaseEvent.EVENT_SERVICE_IN_SUCCESS.equals(event.getCommand())) {
            presenter.getUserInfo();
        }
        super.receiveEvent(event);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    @Override
    public void showUpdateDialog(AppLatestVersionInfo info) {
        // The update button shows a toast and hands info.linkUrl to App to download and install;
        // the cancel button only closes the dialog.
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("发现新版本")
                .setMessage(info.content)
                .setPositiveButton("更新", (dialog, which) -> {
                    ToastUtil.show("后台正在下载更新包........");
                    ((App) getApplication()).downloadAndInstallLatestApk(info.linkUrl);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                }).show();
    }
}
