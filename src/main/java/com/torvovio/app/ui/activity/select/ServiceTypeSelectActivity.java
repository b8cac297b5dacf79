/*
 * Lets the user pick service types from a two-level list: a left column of categories fetched with
 * the "pepType" key and, for each category, a right column of entries fetched with "serveType".
 * Each category's entries are cached in rightListBean under the category key. The tick flags on
 * those cached beans are the selection state, so ticks survive switching categories. The presenter
 * answers through showServiceList, with type 0 for the left list and type 1 plus the category key
 * for entries. Confirm walks the cache through getData, posts two events and closes; reset clears
 * every tick.
 */
package com.torvovio.app.ui.activity.select;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.ChlidListBean;
import com.torvovio.app.bean.ExpandReqsBean;
import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.ui.adapter.ServiceTypeAdapter;
import com.torvovio.app.ui.presenter.ServiceTypeSelectPresent;
import com.torvovio.app.ui.view.ServiceTypeSelectView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceTypeSelectActivity extends BaseActivity<ServiceTypeSelectPresent> implements ServiceTypeSelectView {
    @BindView(R.id.left_rv)
    RecyclerView mLeftRv;
    @BindView(R.id.right_rv)
    RecyclerView mRightRv;
    private ServiceTypeAdapter leftAdapter;
    private ServiceTypeAdapter rightAdapter;
    private List<QueryDictList.ListBean> leftList = new ArrayList<>();
    private List<QueryDictList.ListBean> rightList = new ArrayList<>();
    /**
     * Cache of right-side entries keyed by left-item key; filled only by non-empty type 1
     * responses, and read by both left clicks and getData.
     */
    private Map<Integer, List<QueryDictList.ListBean>> rightListBean = new HashMap<>();
    //标志位，初始为false，表示左侧列表第一项的右侧数据还没有请求过。
    private boolean firstEntriesRequested = false;
    /**
     * Reused output of getData; cleared and refilled on each confirm.
     */
    private List<ExpandReqsBean> expandReqsBeanList;

    @Override
    protected ServiceTypeSelectPresent createPresenter() {
        return new ServiceTypeSelectPresent(this);
    }

    @Override
    protected void initData() {
        initToolbar("服务类型");
        expandReqsBeanList = new ArrayList<>();
        mLeftRv.setLayoutManager(new LinearLayoutManager(this));
        mRightRv.setLayoutManager(new LinearLayoutManager(this));
        // Type 0 routes the response to the left-list branch of showServiceList.
        presenter.queryDictList("pepType",0);
        leftAdapter = new ServiceTypeAdapter(R.layout.item_service_type_left, leftList, 0);
        rightAdapter = new ServiceTypeAdapter(R.layout.item_service_type_right, rightList, 1);
        mRightRv.setAdapter(rightAdapter);
        mLeftRv.setAdapter(leftAdapter);
        // Starts at index 0, matching item 0, whose entries showServiceList fetches automatically.
        leftAdapter.setIndex(0);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ExpandReqsBean> selectDatas = getData();
                // getData never returns null; an empty list means no entry is ticked under any
                // category that still matches a left item.
                if (selectDatas != null&&selectDatas.size()>0){
                    EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SERVICE_TYPE_SELECT_LIST,selectDatas));
                    // Sent after the grouped list; carries whatever rightAdapter reports as
                    // selected, not the result of getData.
                    EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SERVICE_TYPE_SELECT,rightAdapter.getSelectDatas()));
                    finish();
                }else {
                    ToastUtil.show("请至少选择一项");
                }
            }
        });
        findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the tick flags of every cached list (what the rows and getData
                // read); rightListBean keeps the lists themselves.
                leftAdapter.setIndex(-1);
                for (List<QueryDictList.ListBean> beans : rightListBean.values()) {
                    for (QueryDictList.ListBean bean : beans) {
                        bean.setCheckStates(false);
                    }
                }
                // Redraws the right rows; when they show a cached list, its beans were just
                // cleared above.
                rightAdapter.setCheckednotify();
            }
        });
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpandReqsBean expandReqsBean = new ExpandReqsBean();
                int dictId = leftList.get(position).getKey();
                String dictName = leftList.get(position).getName();
                expandReqsBean.setDictId(dictId);
                expandReqsBean.setDictName(dictName);
                expandReqsBean.setExpandType("4");
                // A cached key shows its stored list with ticks intact and sends no request;
                // otherwise entries for this category are requested and arrive in showServiceList
                // as type 1 with id set to dictId.
                if (rightListBean != null && rightListBean.containsKey(dictId)) {
                    rightAdapter.setNewData(rightListBean.get(dictId));
                } else {
                    presenter.queryDictList("serveType", 1, dictName, dictId);
                }
            }
        });
    }

    @Override
    public void showServiceList(QueryDictList list, int type, int id) {
        if (type == 0) {
            // leftList feeds getLeftData, while the adapter is given the response list itself.
            leftList.addAll(list.getList());
            leftAdapter.setNewData(list.getList());
            // Only the first left-list response fetches the entries of item 0, when there is one.
            if (!firstEntriesRequested && list.getList().size() > 0) {
                presenter.queryDictList("serveType", 1, list.getList().get(0).getName(), list.getList().get(0).getKey());
                firstEntriesRequested = true;
            }
        } else {
            // Only non-empty entry lists are cached; an empty or null one is shown as is and not
            // stored, so the next click on that category requests again.
            if (list.getList() != null && list.getList().size() > 0) {
                if (rightListBean.containsKey(id)) {
                    rightListBean.remove(id);
                }
                rightListBean.put(id, list.getList());
                rightAdapter.setNewData(rightListBean.get(id));
            } else {
                rightAdapter.setNewData(list.getList());
            }
        }

    }

    /**
     * Builds one ExpandReqsBean (expandType "2") per cached category with at least one ticked
     * entry, each ticked entry becoming a ChlidListBean (expandType "4") with its key, name and
     * value. E.g. a cache {5:[A ticked, B], 7:[C]} yields one bean for key 5 with child A, and key
     * 7 is dropped. Order follows HashMap iteration, not the left list.
     */
    private List<ExpandReqsBean> getData() {
        //先清空集合
        expandReqsBeanList.clear();
        if (rightListBean != null && rightListBean.size() > 0) {
            for (Map.Entry<Integer, List<QueryDictList.ListBean>> entry : rightListBean.entrySet()) {
                ExpandReqsBean expandReqsBean = new ExpandReqsBean();
                int dictId = entry.getKey();
                // A cached key with no matching left item is skipped.
                if (getLeftData(dictId) == null) {
                    continue;
                }
                QueryDictList.ListBean leftBean = getLeftData(dictId);
                expandReqsBean.setDictId(leftBean.getKey());
                expandReqsBean.setDictName(leftBean.getName());
                expandReqsBean.setExpandType("2");
                List<QueryDictList.ListBean> rightBeans = entry.getValue();
                List<ChlidListBean> chlidListBeanList = new ArrayList<>();
                if (rightBeans != null && rightBeans.size() > 0) {
                    for (QueryDictList.ListBean listBean : rightBeans) {
                        if (listBean.isCheckStates()) {
                            ChlidListBean bean = new ChlidListBean();
                            bean.setExpandType("4");
                            bean.setDictName(listBean.getName());
                            bean.setDictId(listBean.getKey());
                            bean.value = listBean.getValue();
                            chlidListBeanList.add(bean);
                        }
                    }
                }
                if (chlidListBeanList.size() > 0) {
                    //右侧选中有值就添加到集合中返回给用户
                    expandReqsBean.setChlidList(chlidListBeanList);
                    expandReqsBeanList.add(expandReqsBean);
                }
                System.out.println(dictId + ":" + rightBeans);
            }
        }

        return expandReqsBeanList;
    }

    /**
     * Linear scan of leftList for the item with this key; a later duplicate wins over an earlier
     * one, and null comes back when none matches or the list is empty.
     */
    private QueryDictList.ListBean getLeftData(int dictId) {
        QueryDictList.ListBean leftBean = null;
        if (leftList != null && leftList.size() > 0) {
            for (QueryDictList.ListBean listBean : leftList) {
                if (listBean.getKey() == dictId) {
                    leftBean = listBean;
                }
            }
        }
        return leftBean;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_type_select;
    }
}
