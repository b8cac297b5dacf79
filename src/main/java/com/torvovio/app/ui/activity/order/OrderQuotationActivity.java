/*
 * Collects a quote for one order and submits it through the presenter. initData reads the order
 * from the "info" extra, shows its title and number, and wires the team and submit buttons; the
 * team pick returns through the bus into setGroup. submit validates period, hours and price, then
 * sends them with the remark, tax choice and groupId.
 */
package com.torvovio.app.ui.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.EngineerOrderDetail;
import com.torvovio.app.bean.GroupInfo;
import com.torvovio.app.ui.activity.mine.MyGroupListActivity;
import com.torvovio.app.ui.presenter.OrderQuotationPresenter;
import com.torvovio.app.ui.view.OrderQuotationView;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;

/**
 * 订单报价: the engineer's quote for the order passed as "info". A team can be chosen in
 * MyGroupListActivity (type "12345"), which returns it as EVENT_SELECT_ADD_GROUPID.
 */
public class OrderQuotationActivity extends BaseActivity<OrderQuotationPresenter> implements OrderQuotationView {

    private EngineerOrderDetail detail;
    private EditText etPeriod;
    private EditText etTime;
    private EditText etPrice;
    private EditText etRemark;
    private RadioButton rbTaxYes;
    private TextView tvGroup;
    //0 = 个人报价
    private int groupId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_quotation;
    }

    @Override
    protected OrderQuotationPresenter createPresenter() {
        return new OrderQuotationPresenter(this);
    }

    @Override
    protected boolean isRegisterRxBus() {
        // Needed so the team chosen in MyGroupListActivity reaches receiveEvent.
        return true;
    }

    @Override
    protected void initData() {
        initToolbar("订单报价");
        etPeriod = findViewById(R.id.et_period);
        etTime = findViewById(R.id.et_time);
        etPrice = findViewById(R.id.et_price);
        etRemark = findViewById(R.id.et_remark);
        rbTaxYes = findViewById(R.id.rb_tax_yes);
        tvGroup = findViewById(R.id.tv_group);

        // Precondition: "info" holds an EngineerOrderDetail; its id is what submit quotes against.
        detail = (EngineerOrderDetail) getIntent().getSerializableExtra("info");
        ((TextView) findViewById(R.id.tv_order_title)).setText(detail.eqpName + " | " + detail.orderType);
        ((TextView) findViewById(R.id.tv_order_no)).setText("订单编号: " + (detail.orderNo == null ? "" : detail.orderNo));

        tvGroup.setOnClickListener(v -> {
            Intent intent = new Intent(this, MyGroupListActivity.class);
            intent.putExtra("type", "12345");
            startActivity(intent);
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (Utils.isFastClick()) return;
            submit();
        });
    }

    private void setGroup(GroupInfo group) {
        // Replaces the default 0, so the quote goes in as this team's.
        groupId = group.getId();
        tvGroup.setText(group.getGroupName());
    }

    private void submit() {
        String period = etPeriod.getText().toString().trim();
        String time = etTime.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        float day;
        float hour;
        try {
            // Required: empty or non-numeric text shows the prompt and stops, e.g. "3.5" gives
            // 3.5.
            day = Float.parseFloat(period);
        } catch (NumberFormatException e) {
            ToastUtil.show("请输入工期");
            return;
        }
        try {
            // Optional: empty means 0 hours, e.g. "" gives 0 and "2" gives 2.0; other text stops
            // with a prompt.
            hour = TextUtils.isEmpty(time) ? 0 : Float.parseFloat(time);
        } catch (NumberFormatException e) {
            ToastUtil.show("请输入正确的工时");
            return;
        }
        // The price is only checked for emptiness and sent as typed, not parsed.
        if (TextUtils.isEmpty(price)) {
            ToastUtil.show("请输入报价金额");
            return;
        }
        // 1 when the tax option is checked, otherwise 0.
        int tax = rbTaxYes.isChecked() ? 1 : 0;
        // groupId is still 0 unless a team was picked.
        presenter.quotation(detail.id, day, hour, price, etRemark.getText().toString().trim(), tax, groupId);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // The type check ignores the same command with another payload.
        if (BaseEvent.EVENT_SELECT_ADD_GROUPID.equals(event.getCommand())
                && event.getMessage() instanceof GroupInfo) {
            setGroup((GroupInfo) event.getMessage());
        }
    }

    @Override
    public void showQuotationComplete() {
        // Success callback: confirms and closes the form.
        ToastUtil.show("报价成功");
        finish();
    }
}
