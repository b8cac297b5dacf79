/*
 * Shows a work order's service-completion form as a list, submits it, and then asks for a rating.
 * initData reads the order id from the "id" intent extra and asks the presenter for the form
 * entries, which come back through orderStrategyList and become the adapter. The complete button
 * checks the adapter's form before sending its requests with the same id. On success,
 * engineerPlanOrderComplete posts a completion event and opens the evaluation dialog. Confirming
 * the dialog saves the assessment, and orderAssessmentSave then closes the screen.
 */
package com.torvovio.app.ui.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.OrderComplete;
import com.torvovio.app.bean.StarInfo;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.ui.adapter.WorkOrderWorkingAdapter;
import com.torvovio.app.ui.dialog.EvaluationDialog;
import com.torvovio.app.ui.presenter.ServiceCompletePresenter;
import com.torvovio.app.ui.view.ServiceCompleteView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderWorkingActivity extends BaseActivity<ServiceCompletePresenter> implements View.OnClickListener, ServiceCompleteView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private WorkOrderWorkingAdapter adapter;
    private List<OrderComplete> datas;
    private int id;

    @Override
    @OnClick(R.id.btn_complete)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                // The adapter stays null until orderStrategyList has run, so a tap before the list
                // loads gets the same prompt as an incomplete form and nothing is sent.
                if (adapter == null || !adapter.formValid()) {
                    ToastUtil.show("请先完善服务信息");
                    return;
                }
                presenter.engineerPlanOrderComplete(id, adapter.toListReqs());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        initToolbar("服务完成");
        datas = new ArrayList<>();
        // Defaults to -1 when the extra is missing, and that value is still passed to every
        // presenter call below.
        id = getIntent().getIntExtra("id", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The answer arrives asynchronously in orderStrategyList; until then the list is empty and
        // the button only shows the prompt.
        presenter.getOrderStrategyList(id);
    }

    private void setText(int viewResId, String text) {
        if (text == null) {
            return;
        }
        TextView textView = findViewById(viewResId);
        textView.setText(text);
    }

    @Override
    public void showOrderComplete() {

    }

    @Override
    public void orderStrategyList(List<OrderComplete> info) {
        // Each response replaces any earlier adapter, so the form state is rebuilt from the new
        // list.
        adapter = new WorkOrderWorkingAdapter(this, info);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void engineerPlanOrderComplete() {
        ToastUtil.show("服务完成");
        // The event is posted before the dialog opens, so it goes out even if the user never
        // confirms a rating.
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_COMPLETE));
        EvaluationDialog.showDialog(this, new EvaluationDialog.OnConfirmClickListener() {
            @Override
            public void OnConfirm(String star, List<StarInfo.DataBean> tags) {
                List<String> list = new ArrayList<>();
                for (StarInfo.DataBean bean : tags) {
                    // Tag ids are sent as strings; for example, tags with ids 3 and 7 become ["3",
                    // "7"].
                    list.add(bean.getId() + "");
                }
                // The order id is sent as text, and "1" and "" are fixed arguments on every call.
                presenter.orderAssessmentSave(id + "", "1", "", star, list);
            }
        });


    }


    @Override
    public void uploadPictures(UploadImgResponse response) {

    }

    @Override
    public void orderAssessmentSave() {
        // The screen closes only when the presenter reports that the assessment was saved, not
        // when the order completes.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_working;
    }

    @Override
    protected ServiceCompletePresenter createPresenter() {
        return new ServiceCompletePresenter(this);
    }
}
