/*
 * Lets the user enter a group name and submit it. The confirm click trims the input, rejects an
 * empty name with a toast, and otherwise passes the trimmed name to the presenter. On success the
 * presenter calls showAdduccess, which posts EVENT_SERVICE_ADD_GROUP on the event bus, shows a
 * toast and closes the screen.
 */
package com.torvovio.app.ui.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.ui.presenter.AddGroupPresenter;
import com.torvovio.app.ui.view.AddGroupView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.ToastUtil;

public class AddGroupActivity extends BaseActivity<AddGroupPresenter> implements AddGroupView {

    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected AddGroupPresenter createPresenter() {
        return new AddGroupPresenter(this);
    }

    @Override
    protected void initData() {
        initToolbar("我的群组");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a name of only spaces counts as empty and is rejected.
                if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
                    ToastUtil.show("群名不能为空");
                    return;
                }
                presenter.addGroup(inputName.getText().toString().trim());
            }
        });
    }

    @Override
    public void showAdduccess() {
        // The event is posted before finish() so that listeners receive it while this screen is
        // closing.
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SERVICE_ADD_GROUP));
        ToastUtil.show("添加成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group;
    }
}
