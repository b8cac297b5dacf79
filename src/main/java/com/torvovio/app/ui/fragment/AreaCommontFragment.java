/*
 * Shows one level of an area picker as a list inside a tabbed pager. initData loads entries for
 * mCode through the presenter, and the presenter hands the result back through showAreaInfo, which
 * resets the adapter's selection and swaps in the new list. A tap on an entry checks the host
 * activity's ViewPager position and page count. It then either sends a final selection event, or
 * moves to the next tab and sends an update event. Instances built with type 1 or 2 react to those
 * update events in receiveEvent by reloading with the tapped entry's code, so each level's list
 * follows the choice made on the level before.
 */
package com.torvovio.app.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.bean.AreaCommontInfo;
import com.torvovio.app.ui.adapter.AreaCommontAdapter;
import com.torvovio.app.ui.presenter.AreaCommontPresenter;
import com.torvovio.app.ui.view.AreaCommontView;
import com.torvovio.app.utlis.EventBusUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AreaCommontFragment extends BaseFragment<AreaCommontPresenter> implements AreaCommontView {

    /**
     * Argument keys for newInstance and onCreate. The type argument uses the literal key "type" in
     * both places, so the two must be kept in step.
     */
    private static final String ARG_MULTI = "param1";
    private static final String ARG_CODE = "param2";
    private boolean mMulti;
    private String mCode;

    AreaCommontAdapter adapter;
    private AreaCommontPresenter mAreaCommontPresenter;
    private AreaCommontInfo mAreaCommontInfo;

    private List<AreaCommontInfo.ListBean> datas = new ArrayList<>();
    /**
     * Selects which events this instance answers in receiveEvent. Type 1 answers EVENT_UPDATE_ONE,
     * type 2 answers the second-level and select-all events, and any other value ignores them all.
     */
    private int mType;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Not bound from the layout; it is looked up on the first tap, so showAreaInfo only notifies
     * its adapter after a tap has happened.
     */
    ViewPager viewPager;

    public static AreaCommontFragment newInstance(boolean multi, String code, int type) {
        AreaCommontFragment fragment = new AreaCommontFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_MULTI, multi);
        bundle.putString(ARG_CODE, code);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults (false, 0, null). With type 0 the
        // instance reacts to no events.
        if (getArguments() != null) {
            mMulti = getArguments().getBoolean(ARG_MULTI);
            mType = getArguments().getInt("type");
            mCode = getArguments().getString(ARG_CODE);
        }
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    @Override
    protected void initData() {
        // The same code is passed for both arguments; setCode changes this first load only if
        // called before initData runs.
        presenter.getProvince(mCode, mCode);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        adapter = new AreaCommontAdapter(getActivity(), mMulti, datas);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickListener(new AreaCommontAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, AreaCommontInfo.ListBean bean) {
                // Either report the final selection or move on to the next level's tab
                viewPager = getActivity().findViewById(R.id.view_pager);
                SlidingTabLayout tabLayout = getActivity().findViewById(R.id.common_tab);

                // Example: with a one-page pager, a tap on page 0 sends EVENT_SELECT_AREA_ONE and
                // ends there. With a two-page pager, a tap on page 1 sends EVENT_SELECT_AREA_TWO.
                // With a three-page pager, a tap on page 0 first sends EVENT_UPDATE_CLEAN, then
                // switches to page 1 and sends EVENT_UPDATE_ONE.
                if (viewPager.getCurrentItem() == 0 && viewPager.getAdapter().getCount() == 1) {
                    EventBusUtil.sendEvent(new BaseEvent<>(BaseEvent.EVENT_SELECT_AREA_ONE, bean));
                } else if (viewPager.getCurrentItem() == 1 && viewPager.getAdapter().getCount() == 2) {
                    EventBusUtil.sendEvent(new BaseEvent<>(BaseEvent.EVENT_SELECT_AREA_TWO, bean));
                } else {
                    if (viewPager.getCurrentItem() == 0) {
                        if (viewPager.getAdapter().getCount() > 2) {
                            // With a two-page pager a tap on page 0 skips this clean event but
                            // still advances to page 1.
                            EventBusUtil.sendEvent(new BaseEvent<>(BaseEvent.EVENT_UPDATE_CLEAN, bean));
                        }
                        // The pager and the tab strip are both set so the highlighted tab matches
                        // the visible page.
                        viewPager.setCurrentItem(1);
                        tabLayout.setCurrentTab(1);
                        EventBusUtil.sendEvent(new BaseEvent<>(BaseEvent.EVENT_UPDATE_ONE, bean));
                    } else if (viewPager.getCurrentItem() == 1) {
                        // When mMulti is true, page 1 sends EVENT_UPDATE_TWOS and stays on its
                        // tab instead of moving to page 2.
                        if (mMulti) {
                            EventBusUtil.sendEvent(new BaseEvent<>(BaseEvent.EVENT_UPDATE_TWOS, bean));
                        } else {
                            viewPager.setCurrentItem(2);
                            tabLayout.setCurrentTab(2);
                            EventBusUtil.sendEvent(new BaseEvent<>(BaseEvent.EVENT_UPDATE_TWO, bean));
                        }
                    } else if (viewPager.getCurrentItem() == 2) {
                        if (mMulti) {
                            // The multi-pick case sends the adapter's selected items first,
                            // then the tapped bean as a second event.
                            EventBusUtil.sendEvent(new BaseEvent<>(BaseEvent.EVENT_SELECT_AREA_MULTI,adapter.getSelectedItems()));

                            EventBusUtil.sendEvent(new BaseEvent<>(BaseEvent.EVENT_SELECT_AREA_MULTIS, bean));


                        } else {

                            EventBusUtil.sendEvent(new BaseEvent<>(BaseEvent.EVENT_SELECT_AREA, bean));
                        }
                    }

                }
            }
        });
    }


    @Override
    protected AreaCommontPresenter createPresenter() {
        // Built on the first call and returned unchanged on later calls.
        if (null == mAreaCommontPresenter) {
            mAreaCommontPresenter = new AreaCommontPresenter(this);
        }
        return mAreaCommontPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_area_commont;
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }


    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Each branch casts the event message to ListBean, so these commands must carry a
        // ListBean. The bean's code is then passed for both presenter arguments to load the next
        // level's entries.
        if (mType == 1 && event.getCommand().equals(BaseEvent.EVENT_UPDATE_ONE)) {
            AreaCommontInfo.ListBean bean = (AreaCommontInfo.ListBean) event.getMessage();
            presenter.getProvince(bean.getCode(), bean.getCode());
        } else if (mType == 2 && event.getCommand().equals(BaseEvent.EVENT_UPDATE_TWO)) {
            AreaCommontInfo.ListBean bean = (AreaCommontInfo.ListBean) event.getMessage();
            presenter.getProvince(bean.getCode(), bean.getCode());
        } else if (mType == 2 && event.getCommand().equals(BaseEvent.EVENT_SELECT_AREA_TWO)) {
            AreaCommontInfo.ListBean bean = (AreaCommontInfo.ListBean) event.getMessage();
            presenter.getProvince(bean.getCode(), bean.getCode());
        } else if (mType == 2 && event.getCommand().equals(BaseEvent.EVENT_UPDATE_TWOS)) {
                AreaCommontInfo.ListBean bean = (AreaCommontInfo.ListBean) event.getMessage();
                presenter.getProvince(bean.getCode(), bean.getCode());
        }else if (mType==2&&BaseEvent.EVENT_ALL_SELECT.equals(event.getCommand())){
           // Uses the adapter created in initData, so select-all events must arrive after initData
           // has run.
           adapter.setDataSlect(true);
        }else if (mType==2&&BaseEvent.EVENT_ALL_SELECT_CLEN.equals(event.getCommand())){
            adapter.setDataSlect(false);
        }


    }

    @Override
    public void showAreaInfo(AreaCommontInfo bean) {
        // Clears the adapter's selected index and check states before the new entries are set.
        adapter.setIndex(-1);
        adapter.setCleanheckStates();
        mAreaCommontInfo = bean;
        // The field now refers to the presenter's list itself, and the adapter is given that same
        // reference.
        datas = bean.getList();
        adapter.setDatas(datas);
        // Null until the first tap in this fragment, so the pager adapter is only refreshed after
        // a tap.
        if (null != viewPager) {
            viewPager.getAdapter().notifyDataSetChanged();
        }

    }
}
