/*
 * Runs a service-area picker in three tabbed pages: province, then city, then area. Each page is
 * an AreaCommontFragment, and the activity reacts to its selections through bus events handled in
 * receiveEvent. It keeps the chosen province, a map of chosen cities (mulAreaReqs.cityInfoList),
 * the city being edited (cityInfoListBean) and a flat list of area entries (areaReqs). Picking a
 * city calls onCityClick, which rebuilds the area tab and adds the city to the map, or removes it
 * if it is already there. Confirm needs at least one area entry, sends both structures as events
 * and finishes.
 */
package com.torvovio.app.ui.activity.service;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.bean.AreaCommontInfo;
import com.torvovio.app.bean.CityInfoList;
import com.torvovio.app.bean.EngineerSave;
import com.torvovio.app.ui.adapter.CommPagerAdapter;
import com.torvovio.app.ui.fragment.AreaCommontFragment;
import com.torvovio.app.ui.presenter.ServiceAreaPresenter;
import com.torvovio.app.ui.view.ServiceAreaView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 *
 * 服务区域选择
 *
 */
public class ServiceAreaActivity extends BaseActivity<ServiceAreaPresenter> implements ServiceAreaView {

    /**
     * Bound by ServiceAreaActivity_ViewBinding; its label and colour are set in initData.
     */
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Looked up with findViewById in initData rather than bound.
     */
    SlidingTabLayout mCommonTabLayout;
    ViewPager mViewPager;
    /**
     * Index-aligned with mFragments: position 0 is the province page, 1 the city page and 2 the
     * area page.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> mFragments;
    private CommPagerAdapter pagerAdapter;
    @BindView(R.id.all_select)
    TextView allSelect;
    private String province;
    private String provinceName;
    private String cityName;
    private String city;
    private String countyName;
    private String county;
    private String code;

    /**
     * Area entries for the city being edited; replaced by each multi-select event and cleared on a
     * province or city change, and confirm refuses to proceed while it is empty.
     */
    private List<EngineerSave.AreaReqsBean> areaReqs;

    /**
     * Province plus a map from city code to that city's bean and areas; sent as the second confirm
     * event.
     */
    private EngineerSave.MulAreaReqsBean mulAreaReqs;

    private CityInfoList mCityInfoList;
    /**
     * City whose areas are being picked; after onCityClick the map holds this same object, so
     * later area updates show up in the map too.
     */
    private CityInfoList.CityInfoListBean cityInfoListBean;
    private List<CityInfoList.CityInfoListBean> CityInfoListBeanList;

    @Override
    protected ServiceAreaPresenter createPresenter() {
        return new ServiceAreaPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_area;
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }


    /**
     * Cleared on province and city changes; the multi-select branch builds its own local list of
     * the same name instead.
     */
    List<CityInfoList.CityInfoListBean.AreaInfoListBean> listBeans = new ArrayList<>(); //区信息


    /**
     * Starts with only the province tab; the third fragment argument is the page index, and later
     * pages are created with 1 and 2 to match their tab positions.
     */
    @Override
    protected void initData() {
        initToolbar("服务区域");
        mCommonTabLayout = findViewById(R.id.common_tab);
        mViewPager = findViewById(R.id.view_pager);
        titles.add("选择省");
        mFragments = new ArrayList<>();
        mFragments.add(AreaCommontFragment.newInstance(false, "860000", 0));
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mCommonTabLayout.setViewPager(mViewPager);
        // With at most three pages, a limit of 2 keeps every page alive whichever one is shown.
        mViewPager.setOffscreenPageLimit(2);
        confirm.setText("确定");
        confirm.setTextColor(getColor(R.color.gray_3));
        areaReqs = new ArrayList<>();
        mulAreaReqs = new EngineerSave.MulAreaReqsBean();
        mCityInfoList = new CityInfoList();
        cityInfoListBean = new CityInfoList.CityInfoListBean();
        CityInfoListBeanList = new ArrayList<>();
        mulAreaReqs.cityInfoList = new HashMap<>();

        // Tab 1 hides the all-select label and tab 2 shows it reset to "全选"; tab 0 leaves it as it
        // is.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                Log.e("=========", "onTabSelect: " + i);
                if (i == 1) {
                    allSelect.setVisibility(View.GONE);
                } else if (i == 2) {
                    allSelect.setText("全选");
                    allSelect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }


    @Override
    protected void receiveEvent(BaseEvent event) {
        // Province chosen: append the city tab, switch to it, record the province and drop every
        // city and area picked under the previous one.
        if (event.getCommand().equals(BaseEvent.EVENT_SELECT_AREA_ONE)) {
            AreaCommontInfo.ListBean message = (AreaCommontInfo.ListBean) event.getMessage();
            titles.add("选择市");
            mFragments.add(AreaCommontFragment.newInstance(true, message.getCode(), 1));
            pagerAdapter.notifyDataSetChanged();
            mCommonTabLayout.notifyDataSetChanged();
            // The new tab is the last one, so tab count minus one selects it.
            mCommonTabLayout.setCurrentTab(mCommonTabLayout.getTabCount() - 1);
            mViewPager.setCurrentItem(mCommonTabLayout.getTabCount() - 1);
            // 省
            province = message.getCode();
            provinceName = message.getName();
            mulAreaReqs.cityInfoList.clear();
            listBeans.clear();
            mulAreaReqs.province = province;
            mulAreaReqs.provinceName = provinceName;
            allSelect.setVisibility(View.GONE);
            allSelect.setText("全选");
            System.out.println("----clear选择市");
        } else if (event.getCommand().equals(BaseEvent.EVENT_SELECT_AREA_TWO)) {
            System.out.println("----选择区");
            AreaCommontInfo.ListBean message = (AreaCommontInfo.ListBean) event.getMessage();
            titles.add("选择区");
            allSelect.setVisibility(View.VISIBLE);
            allSelect.setText("全选");
            mFragments.add(AreaCommontFragment.newInstance(true, message.getCode(), 2));
            pagerAdapter.notifyDataSetChanged();
            mCommonTabLayout.notifyDataSetChanged();
            mCommonTabLayout.setCurrentTab(mCommonTabLayout.getTabCount() - 1);
            mViewPager.setCurrentItem(mCommonTabLayout.getTabCount() - 1);
            city = message.getCode();
            cityName = message.getName();
            onCityClick(event, city);
        } else if (event.getCommand().equals(BaseEvent.EVENT_UPDATE_CLEAN)) {
            System.out.println("----清空");
            AreaCommontInfo.ListBean message = (AreaCommontInfo.ListBean) event.getMessage();

            titles.remove(titles.get(titles.size() - 1));
            mFragments.remove(mFragments.get(mFragments.size() - 1));
            pagerAdapter.updateList(mFragments, titles);
            mCommonTabLayout.notifyDataSetChanged();
            // 省
            province = message.getCode();
            provinceName = message.getName();
            mulAreaReqs.cityInfoList.clear();
            listBeans.clear();
            System.out.println("----clear清空");
        } else if (BaseEvent.EVENT_UPDATE_ONE.equals(event.getCommand())) {
            //更新数据
            AreaCommontInfo.ListBean message = (AreaCommontInfo.ListBean) event.getMessage();
            // 省
            province = message.getCode();
            provinceName = message.getName();
            mulAreaReqs.cityInfoList.clear();
            listBeans.clear();
            // The old province's city and last area pick go too: a new city pick would store them
            // again, and confirm would accept them.
            cityInfoListBean = new CityInfoList.CityInfoListBean();
            areaReqs.clear();
            System.out.println("----clearEVENT_UPDATE_ONE");
        } else if (BaseEvent.EVENT_UPDATE_TWO.equals(event.getCommand())) {
            System.out.println("----EVENT_UPDATE_TWO");
            listBeans.clear();
            AreaCommontInfo.ListBean message = (AreaCommontInfo.ListBean) event.getMessage();
            city = message.getCode();
            cityName = message.getName();
            cityInfoListBean.setCity(city);
            cityInfoListBean.setCityName(cityName);
            code = message.getCode();
        } else if (BaseEvent.EVENT_UPDATE_TWOS.equals(event.getCommand())) {
            System.out.println("----EVENT_UPDATE_TWOS");
            onCityClick(event, "");
        } else if (BaseEvent.EVENT_SELECT_AREA_MULTI.equals(event.getCommand())) {
            System.out.println("----EVENT_SELECT_AREA_MULTI");
            List<AreaCommontInfo.ListBean> message = (List<AreaCommontInfo.ListBean>) event.getMessage();

            areaReqs.clear();
            List<CityInfoList.CityInfoListBean.AreaInfoListBean> listBeans = new ArrayList<>(); //区信息
            for (AreaCommontInfo.ListBean bean : message) {
                EngineerSave.AreaReqsBean areaReq = new EngineerSave.AreaReqsBean();
                // Each entry copies the province fields and the city of the bean the areas go into.
                areaReq.setProvinceName(provinceName);
                areaReq.setProvince(province);
                areaReq.setCity(cityInfoListBean.getCity());
                areaReq.setCityName(cityInfoListBean.getCityName());
                areaReq.setArea(bean.getCode());
                areaReq.setAreaName(bean.getName());
                areaReqs.add(areaReq);
                CityInfoList.CityInfoListBean.AreaInfoListBean areaInfo = new CityInfoList.CityInfoListBean.AreaInfoListBean();
                areaInfo.setArea(bean.getCode());
                areaInfo.setAreaName(bean.getName());
                listBeans.add(areaInfo);//添加区信息
            }

            // Because the map already holds this bean, the map's entry for the city gets the new
            // list as well.
            cityInfoListBean.setAreaInfoList(listBeans);
        } else if (BaseEvent.EVENT_SELECT_AREA_MULTI_ALL.equals(event.getCommand())) {

        } else if (BaseEvent.EVENT_SELECT_AREA_MULTIS.equals(event.getCommand())) {

        }
        Log.e("==========", "receiveEvent:+++++ " + new Gson().toJson(mulAreaReqs));
    }

    @Override
    public void confirmArea() {

    }

    @Override
    public void showAreaInfo(AreaCommontInfo areaCommontInfo) {
        // The areas are listed by AreaCommontFragment.
    }

    /**
     * Toggles a city in the map. If it is absent, the previous city is saved, a new bean is
     * started and the area tab is opened. If it is present, the city is removed and the view
     * returns to the city tab.
     */
    private void onCityClick(BaseEvent event, String cityCode) {
        AreaCommontInfo.ListBean message = (AreaCommontInfo.ListBean) event.getMessage();
        // Clearing this means confirm needs a fresh area pick for the newly chosen city.
        areaReqs.clear();
        allSelect.setVisibility(View.VISIBLE);
        allSelect.setText("全选");
        Log.e("=========", "onClick: ===2222222222====" + new Gson().toJson(mulAreaReqs.cityInfoList));
        String targetCity = message.getCode();
        CityInfoList.CityInfoListBean bean = mulAreaReqs.cityInfoList.get(targetCity);
        // Removes any existing area page so that it can be rebuilt for targetCity.
        if (titles.size() > 2) {
            titles.remove(2);
            mFragments.remove(2);
            pagerAdapter.updateList(mFragments, titles);
            mCommonTabLayout.notifyDataSetChanged();
        }
        if (bean == null) {

            city = targetCity;
            cityName = message.getName();

            // Keep a copy of the previously edited city's areas before starting a new one
            if (cityInfoListBean != null && cityInfoListBean.getAreaInfoList() != null &&
                    cityInfoListBean.getAreaInfoList().size() > 0) {
                CityInfoList.CityInfoListBean savedCity = new CityInfoList.CityInfoListBean();
                savedCity.setCityName(cityInfoListBean.getCityName());
                savedCity.setCity(cityInfoListBean.getCity());
                List<CityInfoList.CityInfoListBean.AreaInfoListBean> list = new ArrayList<>();
                list.addAll(cityInfoListBean.getAreaInfoList());
                savedCity.setAreaInfoList(list);
                mulAreaReqs.cityInfoList.put(cityInfoListBean.getCity(), savedCity);
            }
            System.out.println("----empty:" + city);
            System.out.println("----empty:" + cityName);
            cityInfoListBean = new CityInfoList.CityInfoListBean();
            cityInfoListBean.setCity(targetCity);
            cityInfoListBean.setCityName(cityName);

            Log.e("===============", "onCityClick: ======t第一次保存的=targetCity==" + targetCity);
            Log.e("===============", "onCityClick: ======t第一次保存的==cityName=" + cityName);
            mulAreaReqs.cityInfoList.put(targetCity, cityInfoListBean);
            listBeans.clear();
            if (titles.size() < 3) {
                titles.add("选择区");
                mFragments.add(AreaCommontFragment.newInstance(true, message.getCode(), 2));
                pagerAdapter.updateList(mFragments, titles);
                mCommonTabLayout.notifyDataSetChanged();
            }
            mCommonTabLayout.setCurrentTab(2);
            city = null;
            cityName = null;
            Log.e("=========", "onClick: ===33333333====" + new Gson().toJson(mulAreaReqs));
        } else {
            System.out.println("----none:" + targetCity);
            System.out.println("----none:" + message.getName());
            city = null;
            cityName = null;
            // A second pick of a city already chosen removes it along with its areas.
            mulAreaReqs.cityInfoList.remove(targetCity);
            mCommonTabLayout.setCurrentTab(1);

            cityInfoListBean = new CityInfoList.CityInfoListBean();
        }
    }


    @OnClick({R.id.confirm, R.id.all_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // areaReqs only holds the last city's area picks, so an empty list blocks confirm.
                if (areaReqs.size() <= 0) {
                    ToastUtil.show("请选择相应地区");
                    return;
                }
                mulAreaReqs.province = province;
                mulAreaReqs.provinceName = provinceName;
                // Sends the flat area list and the per-city grouped structure as separate events.
                EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_INDUVDUALS_MULTI, areaReqs));
                EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_INDUVDUALS_MULTIS, mulAreaReqs));

                mCityInfoList.setProvince(province);
                mCityInfoList.setProvinceName(provinceName);
                CityInfoListBeanList.add(cityInfoListBean);
                finish();
                break;

            case R.id.all_select:

                // Ignores rapid repeated taps so that the label and the events stay paired.
                if (Utils.isFastClick()) {
                    return;
                }
                // The label doubles as state: "全选" means the next tap selects all and switches the
                // label, and any other text sends the clear event and restores it.
                if ("全选".equals(allSelect.getText())) {
                    allSelect.setText("取消全选择");
                    EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_ALL_SELECT));
                } else {
                    EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_ALL_SELECT_CLEN));
                    allSelect.setText("全选");
                }

                break;
        }
    }
}
