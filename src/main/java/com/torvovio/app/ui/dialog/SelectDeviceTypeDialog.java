/*
 * A bottom-sheet picker over one dictionary group. initData styles the window, builds an empty
 * list and then calls loadData. The presenter's answer arrives in showServiceType and fills the
 * adapter. 确定 (confirm) reads the adapter's single ticked row and hands it back as the activity
 * result. Subclasses override the title, the adapter and loadData, and keep the window setup and
 * the confirm path.
 */
package com.torvovio.app.ui.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.consts.Constants;
import com.torvovio.app.ui.adapter.SelectCommonAdapter;
import com.torvovio.app.ui.adapter.SelectDeviceTypeAdapter;
import com.torvovio.app.ui.presenter.SelectDeviceTypePresenter;
import com.torvovio.app.ui.view.SelectDeviceTypeView;
import com.torvovio.app.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity shown as a bottom sheet for picking the device type (dictionary "pepType" roots).
 * A tap ticks a row, 确定 returns it as RESULT_OK with extra "s:device:type:choice"
 * (a QueryDictList.ListBean). The sub-type, model and brand pickers extend this one.
 */
public class SelectDeviceTypeDialog extends BaseActivity<SelectDeviceTypePresenter> implements SelectDeviceTypeView {
    // Sub-types and models are asked for under the same group, by their parent's key (pid).
    protected static final String DICT_GROUP_DEVICE = "pepType";

    /**
     * Created in initData before any query starts, and read again by showServiceType and
     * onConfirm.
     */
    protected SelectCommonAdapter<QueryDictList.ListBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_device;
    }

    @Override
    protected SelectDeviceTypePresenter createPresenter() {
        return new SelectDeviceTypePresenter(this);
    }

    @Override
    protected boolean isRegisterRxBus() {
        return false;
    }

    @Override
    protected void initData() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the activity underneath to half its brightness. setGravity and setLayout then pin
        // the window to the bottom at full width and content height.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A tap outside the sheet closes it with no result, the same as the clear_text button.
        setFinishOnTouchOutside(true);

        ((TextView) findViewById(R.id.tv_title)).setText(getDialogTitle());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; each query result replaces its rows later.
        adapter = createAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        findViewById(R.id.clear_text).setOnClickListener(v -> finish());
        findViewById(R.id.confirm).setOnClickListener(v -> onConfirm());
        // Runs last, so the adapter already exists when the presenter's result reaches
        // showServiceType.
        loadData();
    }

    protected String getDialogTitle() {
        return "选择设备类型";
    }

    protected SelectCommonAdapter<QueryDictList.ListBean> createAdapter(List<QueryDictList.ListBean> data) {
        return new SelectDeviceTypeAdapter(this, data);
    }

    /**
     * Asks for the whole group with no parent, which yields the top-level types.
     */
    protected void loadData() {
        presenter.queryDictList(DICT_GROUP_DEVICE);
    }

    /**
     * Loads the children of the parent passed as "dictName"/"dictValue" (the parent's key).
     */
    protected void loadChildren() {
        // Both extras come from the intent that started this activity, so the launcher must put
        // the parent's name and key there.
        presenter.queryDictList(DICT_GROUP_DEVICE, getIntent().getStringExtra("dictName"), getIntent().getStringExtra("dictValue"));
    }

    private void onConfirm() {
        QueryDictList.ListBean choice = adapter.getCheckedDataSingle();
        // With nothing ticked, the user is told and the sheet stays open for another try.
        if (choice == null) {
            ToastUtil.show("请选择一项");
            return;
        }
        Intent data = new Intent();
        // The chosen bean travels as an extra, under the key given by
        // Constants.SelectDeviceTypeKey.CHOICE.
        data.putExtra(Constants.SelectDeviceTypeKey.CHOICE, choice);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showServiceType(QueryDictList queryDictList) {
        // Replaces the rows with the returned entries, for both the root query and the child
        // queries.
        adapter.setNewData(queryDictList.getList());
    }

    /**
     * Left empty: this picker only needs the list callback.
     */
    @Override
    public void showDeviceType() {
    }
}
