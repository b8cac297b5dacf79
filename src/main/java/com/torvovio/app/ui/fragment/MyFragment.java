/*
 * Builds the app's profile page. initView hooks nine buttons to private handlers, and initData
 * asks the presenter for the user record. The presenter answers through showUserInfo, which fills
 * nickname and remark. Navigation handlers test the authority string from the inherited
 * getUserAuthority(): "0", or a string lacking the digit a screen needs, leads to
 * SettledChooseActivity instead. The customer-service button opens a dialog whose action dials the
 * number in tvPhone through call(), which asks for CALL_PHONE first when it is not granted.
 */
package com.torvovio.app.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.bean.AppLatestVersionInfo;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.activity.device.MyDeviceListActivity;
import com.torvovio.app.ui.activity.login.SettledChooseActivity;
import com.torvovio.app.ui.activity.mine.MyGroupListActivity;
import com.torvovio.app.ui.activity.mine.MyOrderListActivity;
import com.torvovio.app.ui.activity.my.EnterInfoActivity;
import com.torvovio.app.ui.activity.my.SettingActivity;
import com.torvovio.app.ui.dialog.CommonDialog;
import com.torvovio.app.ui.presenter.MyFragmentPresenter;
import com.torvovio.app.ui.view.MyFragmentView;
import com.torvovio.app.utlis.PermissionUtils;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;

/**
 * "My" page. Shows the user info loaded by the presenter and routes menu buttons to activities,
 * most of them gated on the string from getUserAuthority().
 */
public class MyFragment extends BaseFragment<MyFragmentPresenter> implements MyFragmentView {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.user_level)
    TextView userLevel;
    @BindView(R.id.remark)
    TextView remark;
    /**
     * Bound to the customer-service view. Its text is both shown in the dialog and used as the
     * number to dial.
     */
    @BindView(R.id.tv_customer_service)
    TextView tvPhone;
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    public MyFragment() {
        // Required empty public constructor
    }


    /**
     * Storing the values in the arguments Bundle rather than in fields lets Android restore them
     * when it recreates the fragment.
     */
    public static MyFragment newInstance(String param1, String param2) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // These buttons are wired here with findViewById, not through the binding class.
        // btn_serviceType opens the group list through onClickMyGroup.
        view.findViewById(R.id.btn_serviceRegion).setOnClickListener(v -> {
            onClickServiceRegion();
        });
        view.findViewById(R.id.btn_serviceType).setOnClickListener(v -> {
            onClickMyGroup();
        });
        view.findViewById(R.id.btn_order).setOnClickListener(v -> {
            onClickOrder();
        });
        view.findViewById(R.id.btn_project).setOnClickListener(v -> {
            onClickProject();
        });
        view.findViewById(R.id.btn_device).setOnClickListener(v -> {
            onClickDevice();
        });
        view.findViewById(R.id.btn_customer_service).setOnClickListener(v -> {
            onClickCustomerService();
        });
        view.findViewById(R.id.btn_help).setOnClickListener(v -> {
            onClickHelp();
        });
        view.findViewById(R.id.btn_about).setOnClickListener(v -> {
            onClickAbout();
        });
        view.findViewById(R.id.btn_options).setOnClickListener(v -> {
            onClickOptions();
        });
    }

    /**
     * Starts the user load. Nothing is shown until the presenter calls showUserInfo.
     */
    @Override
    protected void initData() {
        //获取用户信息
        presenter.getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected MyFragmentPresenter createPresenter() {
        // The fragment passes itself as the MyFragmentView that the presenter reports back to.
        return new MyFragmentPresenter(this);
    }

    /*
   服务地区
    */
    private void onClickServiceRegion() {
        // A tap that Utils.isFastClick() flags as too soon after the previous one is dropped.
        if (Utils.isFastClick()) {
            return;
        }

        // Putting the constant first in equals tolerates null. A null authority opens
        // EnterInfoActivity, as "1" does, and only "0" goes to SettledChooseActivity.
        if ("0".equals(getUserAuthority())) {
            startActivity(SettledChooseActivity.class);
        } else {
            startActivity(new Intent(getContext(), EnterInfoActivity.class));
        }
    }

    /*
    我的服务类型
     */
    private void onClickMyGroup() {
        if (Utils.isFastClick()) {
            return;
        }
        // Opens MyGroupListActivity only when getUserAuthority() contains "1" somewhere, e.g. "1" or "12".
        // getUserAuthority() must not be null here.
        if (getUserAuthority().equals("0") || getUserAuthority().indexOf("1") == -1) {
            startActivity(SettledChooseActivity.class);
        } else {
            startActivity(new Intent(getContext(), MyGroupListActivity.class));
        }
    }

    /*
    我的订单
     */
    private void onClickOrder() {
        // Opens the order list only when getUserAuthority() contains "2", e.g. "2" or "12". A null from
        // getUserAuthority() throws on indexOf.
        if ("0".equals(getUserAuthority()) || getUserAuthority().indexOf("2") == -1) {
            startActivity(SettledChooseActivity.class);
        } else {
            startActivity(MyOrderListActivity.class);
        }
    }

    /*
    项目管理
     */
    private void onClickProject() {
        // Shows a fixed toast and opens nothing.
        ToastUtil.show("敬请期待");
    }


    /*
   我的设备
    */
    private void onClickDevice() {
        if (Utils.isFastClick()) {
            return;
        }
        // Same "2" rule as the order list. getUserAuthority() must not be null.
        if (getUserAuthority().equals("0") || getUserAuthority().indexOf("2") == -1) {
            startActivity(SettledChooseActivity.class);
        } else {
            // The device list is opened with a "type" extra that MyDeviceListActivity reads.
            Intent intent = new Intent(getActivity(), MyDeviceListActivity.class);
            intent.putExtra("type", "123");
            startActivity(intent);
        }
    }


    /*
    客服电话
     */
    private void onClickCustomerService() {
        // The number is read from tvPhone once for the dialog text and again when the dialog
        // action runs, so the call uses whatever text the view holds at that moment.
        CommonDialog.showDialog(getActivity(), "TEL: " + tvPhone.getText().toString(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(tvPhone.getText().toString());
            }
        });

    }

    /*
    帮助
     */
    private void onClickHelp() {
    }

    /*
    关于
     */
    private void onClickAbout() {
    }

    /*
    设置
     */
    private void onClickOptions() {
        if (Utils.isFastClick()) {
            return;
        }
        startActivity(SettingActivity.class);
    }


    //个人主页
    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Stays empty when the user has no engineer profile.
        String levelName = "";
        if (userInfo.getEngineerProfileResp() != null) {
            // level must not be null, because switching on a null String throws. A value outside
            // "0" to "3" leaves levelName empty.
            String level = userInfo.getEngineerProfileResp().getLevel();//  级别 0入门，1初级，2中级，3高级
            switch (level) {
                case "0":
                    levelName = "入门工程师";
                    break;
                case "1":
                    levelName = "初级工程师";
                    break;
                case "2":
                    levelName = "中级工程师";
                    break;
                case "3":
                    levelName = "高级工程师";
                    break;
            }

        }

        //显示电话号码, unless a profile's contact number below takes its place
        nickname.setText(userInfo.getPhone());
        // These branches test the authority carried in userInfo, not getUserAuthority(). With "1"
        // and an engineer profile, the engineer's phone replaces the account phone unless it is
        // empty, and remark shows the level. With "2" and a customer profile, the contact number
        // is used the same way and remark shows the customer label. Otherwise, when both profiles
        // exist, nickname keeps the account phone and remark joins levelName and the customer
        // label, e.g. level "2" with authority "3" gives the mid-level name followed by the label.
        // If no branch matches, remark keeps its previous text.
        if (userInfo.getEngineerProfileResp() != null && "1".equals(userInfo.getUserAuthority())) {
            //工程师展示联系电话
            nickname.setText(TextUtils.isEmpty(userInfo.getEngineerProfileResp().getPhone()) ? userInfo.getPhone() : userInfo.getEngineerProfileResp().getPhone());
            remark.setText(levelName);
        } else if (userInfo.getCustomerProfileResp() != null && "2".equals(userInfo.getUserAuthority())) {
            //维保客户展示联系电话
            nickname.setText(TextUtils.isEmpty(userInfo.getCustomerProfileResp().getContactTel()) ? userInfo.getPhone() : userInfo.getCustomerProfileResp().getContactTel());
            remark.setText("客户");
        } else if (userInfo.getEngineerProfileResp() != null && userInfo.getCustomerProfileResp() != null) {
            //兼顾
            remark.setText(levelName + "，客户");
        }
    }

    @Override
    public void showUpdateDialog(AppLatestVersionInfo appLatestVersion) {
    }

    /**
     * Dials only when the check returns true. Otherwise CALL_PHONE is requested and this tap places no
     * call.
     */
    public void call(String mobile) {
        if (PermissionUtils.checkAndRequestPermission(getActivity(), Manifest.permission.CALL_PHONE, PermissionUtils.CALL_PHONE)) {
            callPhone(mobile);
        }
    }

    /**
     * ACTION_CALL places the call without a dialer confirmation and needs the CALL_PHONE
     * permission, so this is reached through call(), which checks the permission first.
     */
    public void callPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }
}
