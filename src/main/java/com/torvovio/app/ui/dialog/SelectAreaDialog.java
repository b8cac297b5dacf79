/*
 * An activity laid out as a bottom sheet that steps through province, city and district selection
 * in tabbed pages. It starts with one AreaCommontFragment page for the root code "860000" at level
 * 0. Bus events from the pages then add a level 1 or level 2 page, remove the last page, or record
 * the picked code and name for a level. Picking a new province or city clears the picks below it.
 * Confirm requires a county, packs all six values into a DistrictData, posts it as
 * EVENT_INDUVDUALS, and finishes.
 */
package com.torvovio.app.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.bean.AreaCommontInfo;
import com.torvovio.app.bean.DistrictData;
import com.torvovio.app.ui.adapter.CommPagerAdapter;
import com.torvovio.app.ui.fragment.AreaCommontFragment;
import com.torvovio.app.ui.presenter.SelectAreaPresenter;
import com.torvovio.app.ui.view.SelectAreaView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaDialog extends BaseActivity<SelectAreaPresenter> implements  SelectAreaView,
        ViewPager.OnPageChangeListener, OnTabSelectListener {


    SlidingTabLayout mCommonTabLayout;

    ViewPager mViewPager;
    /**
     * mFragments and titles are parallel lists: entry i is a page and its tab title. Every branch
     * that adds or removes a page changes both lists.
     */
    private ArrayList<BaseFragment> mFragments;
    private List<String> titles = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    /**
     * Each level has a code and a name. province, city and county are set by events and read only
     * on confirm.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private boolean isArea;
    private String county;
    private String countyName;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_area;
    }

    @Override
    protected SelectAreaPresenter createPresenter() {
        return new SelectAreaPresenter(this);
    }

    @Override
    protected void initData() {
        // The activity window dims what lies behind it by half, sits at the bottom, and spans the
        // full width, so it looks like a bottom sheet.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        //window的位置，底部
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        //设置宽和高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mCommonTabLayout = findViewById(R.id.common_tab);
        mViewPager = findViewById(R.id.view_pager);
        titles.add("选择省");
        mFragments = new ArrayList<BaseFragment>();
        // Each page gets the parent's code and a level: 0 for the province page, 1 and 2 for the
        // pages added in receiveEvent.
        mFragments.add(AreaCommontFragment.newInstance(false, "860000", 0));
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mCommonTabLayout.setViewPager(mViewPager);
        // A limit of 2 keeps up to two pages on each side of the current one alive. With at most
        // three pages, all of them keep their state while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);
        mCommonTabLayout.setOnTabSelectListener(this);
    }
    @Override
    public void showArea() {


    }

    @Override
    protected void receiveEvent(BaseEvent baseEvent) {

        // A province pick appends a city page for that province's code and moves to it. Example:
        // pages [province] become [province, city], the tab count becomes 2, and tab 1 is
        // selected.
        if (baseEvent.getCommand().equals(BaseEvent.EVENT_SELECT_AREA_ONE)) {
            AreaCommontInfo.ListBean item = (AreaCommontInfo.ListBean) baseEvent.getMessage();
            titles.add("选择市");
            mFragments.add(AreaCommontFragment.newInstance(false, item.getCode(), 1));
            pagerAdapter.notifyDataSetChanged();
            mCommonTabLayout.notifyDataSetChanged();
            // After the page is added, getTabCount() - 1 is the index of the new page. The tab
            // strip and the pager are both moved there.
            mCommonTabLayout.setCurrentTab(mCommonTabLayout.getTabCount() - 1);
            mViewPager.setCurrentItem(mCommonTabLayout.getTabCount() - 1);
            province = item.getCode();
            provinceName = item.getName();

        } else if (baseEvent.getCommand().equals(BaseEvent.EVENT_SELECT_AREA_TWO)) {
            AreaCommontInfo.ListBean item = (AreaCommontInfo.ListBean) baseEvent.getMessage();
            titles.add("选择区");
            mFragments.add(AreaCommontFragment.newInstance(false, item.getCode(), 2));
            pagerAdapter.notifyDataSetChanged();
            mCommonTabLayout.notifyDataSetChanged();
            mCommonTabLayout.setCurrentTab(mCommonTabLayout.getTabCount() - 1);
            mViewPager.setCurrentItem(mCommonTabLayout.getTabCount() - 1);
            city = item.getCode();
            cityName = item.getName();
        } else if (baseEvent.getCommand().equals(BaseEvent.EVENT_UPDATE_CLEAN)) {
            AreaCommontInfo.ListBean item = (AreaCommontInfo.ListBean) baseEvent.getMessage();
            // These calls remove by element, not by index. Any equal title string leaves the same
            // list, and each fragment is its own object, so the last page is the one removed.
            titles.remove(titles.get(titles.size() - 1));
            mFragments.remove(mFragments.get(mFragments.size() - 1));
            mCommonTabLayout.notifyDataSetChanged();
            pagerAdapter.updateList(mFragments, titles);
            // setViewPager is called again so the tab strip rebuilds its tabs from the shortened
            // adapter.
            mCommonTabLayout.setViewPager(mViewPager);
            province = item.getCode();
            provinceName = item.getName();
        } else if (BaseEvent.EVENT_UPDATE_ONE.equals(baseEvent.getCommand())) {
            AreaCommontInfo.ListBean item = (AreaCommontInfo.ListBean) baseEvent.getMessage();
            province = item.getCode();
            provinceName = item.getName();
            city = cityName = county = countyName = null;
        } else if (BaseEvent.EVENT_UPDATE_TWO.equals(baseEvent.getCommand())) {
            AreaCommontInfo.ListBean item = (AreaCommontInfo.ListBean) baseEvent.getMessage();
            city = item.getCode();
            cityName = item.getName();
            county = countyName = null;
        } else if (BaseEvent.EVENT_SELECT_AREA.equals(baseEvent.getCommand())) {
            AreaCommontInfo.ListBean item = (AreaCommontInfo.ListBean) baseEvent.getMessage();
            county = item.getCode();
            countyName = item.getName();
        }

    }

    /**
     * Bound through SelectAreaDialog_ViewBinding. ll_content and clear_text both close the
     * activity without posting any data.
     */
    @OnClick({R.id.clear_text, R.id.confirm,R.id.ll_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                this.finish();

                break;

            case R.id.clear_text:
                this.finish();

                break;
            case R.id.confirm:

                // Only county is checked: a new province or city drops the picks made under the old one.
                if (TextUtils.isEmpty(county)) {
                    ToastUtil.show("请选择相应地区");
                    return;
                }

                DistrictData data = new DistrictData();
                data.setCity(city);
                data.setCityName(cityName);
                data.setCounty(county);
                data.setCountyName(countyName);
                data.setProvince(province);
                data.setProvinceName(provinceName);
            // The result goes back over the event bus, not through an activity result, and then
            // the activity closes.
            EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_INDUVDUALS, data));
                this.finish();
        }
    }

    @Override
    public void onTabSelect(int position) {
        // The pager adapter is refreshed on every tab tap and on every change in scroll state.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }


}
