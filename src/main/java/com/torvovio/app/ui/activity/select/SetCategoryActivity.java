/*
 * Shows service categories fetched with the "serveType" key in a three-column grid and returns a
 * choice by event. The intent extra "type" picks the mode: "1" hides the confirm button, and any
 * other value, including none, shows it. Tapping an item marks its index, posts
 * EVENT_SELECT_REPAIR with that item and closes. Confirm posts the adapter's selected items as
 * EVENT_SELECT_TYPE, or asks for at least one when there are none.
 */
package com.torvovio.app.ui.activity.select;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.ui.adapter.SetCategoryAdapter;
import com.torvovio.app.ui.presenter.SetCategoryPresenter;
import com.torvovio.app.ui.view.SetCategoryView;
import com.torvovio.app.utlis.DisplayUtil;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SetCategoryActivity extends BaseActivity<SetCategoryPresenter> implements SetCategoryView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.confirm)
    TextView mConfirm;


    private SetCategoryAdapter adapter;
    List<QueryDictList.ListBean> datas;
    private String type;


    @Override
    protected SetCategoryPresenter createPresenter() {
        return new SetCategoryPresenter(this);
    }

    @Override
    protected void initData() {
        initToolbar("设置服务类别");
        datas = new ArrayList<>();
        // When the extra is absent, type stays null, which takes the else branch below and is also
        // what the adapter receives.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }
        if ("1".equals(type)) {
            mConfirm.setVisibility(View.GONE);
        } else {
            mConfirm.setVisibility(View.VISIBLE);
            mConfirm.setText("确定");
            mConfirm.setTextColor(getColor(R.color.gray_3));

        }

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        // Each cell gets 8dp on both sides and 12dp on top, so neighbouring columns sit 16dp apart
        // and there is no bottom offset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DisplayUtil.dps2px(SetCategoryActivity.this, 8);
                outRect.right = DisplayUtil.dps2px(SetCategoryActivity.this, 8);
                outRect.top = DisplayUtil.dps2px(SetCategoryActivity.this, 12);
            }
        });

        this.adapter = new SetCategoryAdapter(datas, this, type);
        adapter.setListener(new SetCategoryAdapter.onItemClickListener() {
            @Override
            public void ItemClick(QueryDictList.ListBean bean, int index) {
                adapter.setIndex(index);
                EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SELECT_REPAIR, bean));

                finish();

            }

        });
        recyclerView.setAdapter(adapter);
        // Requested once the adapter is attached; the reply lands in showServiceType.
        presenter.queryDictList("serveType");
        mConfirm.setOnClickListener(v -> {
            if (adapter.getSelectedItem().size() <= 0) {
                ToastUtil.show("请至少选择一项");
            } else {
                EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SELECT_TYPE,adapter.getSelectedItem()));
                finish();
            }

        });
    }

    @Override
    public void showServiceType(QueryDictList list) {
        // datas is the list given to the adapter's constructor, so the reply is appended to it and
        // the grid redrawn.
        datas.addAll(list.getList());
        adapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_category;
    }
}
