/*
 * Shows the home screen: an auto-cycling banner of three images, a paged order list whose header
 * holds action buttons, and a scan button. The header buttons choose their destination screen from
 * the string getUserAuthority() returns. Scanning checks the camera permission, opens
 * CaptureActivity for a result, and parses the returned text as JSON into QrCodeInfo to pick the
 * next screen. The list is driven by RefreshListHelper: initData calls refresh, onLoadPage asks
 * the presenter, and the presenter answers through showRecommendList or showError. initData relies
 * on listHelper, which is created in initView.
 */
package com.torvovio.app.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.bean.EngineerOrderList;
import com.torvovio.app.bean.QrCodeInfo;
import com.torvovio.app.consts.Constants;
import com.torvovio.app.ui.activity.login.SettledChooseActivity;
import com.torvovio.app.ui.activity.my.EquipmentCodeActivity;
import com.torvovio.app.ui.activity.my.MyOrderActivity;
import com.torvovio.app.ui.activity.my.QrCodeSuccessActivity;
import com.torvovio.app.ui.activity.order.OrderDetailActivity;
import com.torvovio.app.ui.activity.service.PublishActivity;
import com.torvovio.app.ui.adapter.HomeListAdapter;
import com.torvovio.app.ui.adapter.ImageAdapter;
import com.torvovio.app.ui.adapter.RefreshListHelper;
import com.torvovio.app.ui.presenter.HomeFragmentPresenter;
import com.torvovio.app.ui.view.HomeFragmentView;
import com.torvovio.app.utlis.DialogUtil;
import com.torvovio.app.utlis.GsonUtil;
import com.torvovio.app.utlis.PermissionUtils;
import com.torvovio.app.utlis.ToastUtil;
import com.youth.banner.Banner;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements RefreshListHelper.RefreshListListener<EngineerOrderList.ListDTO>, HomeFragmentView {
    Banner mBanner;
    List<Integer> imagePath;
    private Consumer<Integer> goOrderAction;
    private RefreshListHelper listHelper;
  @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mBanner = view.findViewById(R.id.main_banner);

        // The helper owns the adapter and calls back into this fragment for page loads and item
        // taps. The empty-info text is what it shows when there are no orders.
        listHelper = RefreshListHelper.create(view, new HomeListAdapter(), this).setEmptyInfo("当前还没有单可以接哦！");
        // The header is inflated with no parent, so layout attributes on its root are not applied.
        // Adding it as an adapter header makes it scroll together with the orders.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_content_header, null, false);
        listHelper.getAdapter().addHeaderView(header);

        header.findViewById(R.id.btn_publish).setOnClickListener(v -> {
            // Publishing needs getUserAuthority() to contain "2"; "0" or any value without "2" goes to the
            // settle-in screen. getUserAuthority() must not be null, or indexOf throws.
            if ("0".equals(getUserAuthority()) || getUserAuthority().indexOf("2") == -1){
                startActivity(SettledChooseActivity.class);
            }else {
                startActivity(new Intent(getContext(), PublishActivity.class));
            }
        });

        // Only "0" is blocked here, so unlike publishing, taking orders does not require "2" in
        // the authority string.
        header.findViewById(R.id.btn_order_taking).setOnClickListener(v -> {
            if ("0".equals(getUserAuthority())){
                startActivity(SettledChooseActivity.class);
            }else {
                startActivity(MyOrderActivity.class);
            }
        });

        header.findViewById(R.id.btn_show_more).setOnClickListener(v -> onShowMore());
        view.findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCameraClick();
            }
        });
        // These three drawable ids are the slides, in display order.
        imagePath = new ArrayList<>();
        imagePath.add(R.mipmap.icon_top_banner1);
        imagePath.add(R.mipmap.icon_top_banner2);
        imagePath.add(R.mipmap.icon_top_banner);
        // There are 3000 ms between slides.
        mBanner.setLoopTime(3000);
        //开启轮播图自动轮播
        mBanner.isAutoLoop(true);
        ImageAdapter imageAdapter = new ImageAdapter(imagePath);
        mBanner.setAdapter(imageAdapter);
    }

    private void onCameraClick() {
        // If the permission is missing, the fragment itself asks, so the answer
        // reaches its onRequestPermissionsResult, which calls this method again after a grant.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The request code must match the check in onActivityResult.
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), Constants.REQUEST_CODE_SCAN);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PermissionUtils.REQUEST_CODE_INVOKE_CAMERA);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request code is handled here, and every other code is passed to super.
        switch (requestCode) {
            case PermissionUtils.REQUEST_CODE_INVOKE_CAMERA:
                // An empty grantResults array, such as from a cancelled request, counts as a
                // denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCameraClick();
                } else {
                    ToastUtil.show("马上到调用摄像头权限被禁\n请进入设置界面开启");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other request code falls through silently.
        if (requestCode == Constants.REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                // A non-JSON payload or a null type makes getType().equals throw, and the catch
                // turns any such exception into the same invalid-code toast as an unknown type.
                try {
                    QrCodeInfo qrCodeInfo = GsonUtil.getInstance().j2O(codedContent, QrCodeInfo.class);
                    if (qrCodeInfo.getType().equals("equipment")){
                        Intent intent = new Intent(getActivity(), EquipmentCodeActivity.class);
                        // The parsed object is passed whole as the extra, so QrCodeInfo has to be
                        // Serializable or Parcelable for putExtra to accept it.
                        intent.putExtra("codedContent", qrCodeInfo);
                        startActivity(intent);
                    }else if ("addTeam".equals(qrCodeInfo.getType())){
                        Intent intent = new Intent(getActivity(), QrCodeSuccessActivity.class);
                        intent.putExtra("codedContent", qrCodeInfo);
                        startActivity(intent);
                    }else {
                        ToastUtil.show("请扫描有效二维码");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show("请扫描有效二维码");
                }
            }
        }
    }

    @Override
    protected void initData() {
        listHelper.refresh();
    }

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }

    /**
     * This returns this, so the setter can be chained right after construction.
     */
    public HomeFragment setGoOrderAction(Consumer<Integer> goOrderAction) {
        this.goOrderAction = goOrderAction;
        return this;
    }

    /**
     * Authority "0" or exactly "2" gets the settle-in prompt. For example, "2" may publish but not
     * open the order list, while "1" or "12" goes straight to MyOrderActivity. A null authority
     * throws here.
     */
    public void onShowMore(){
        if (getUserAuthority().equals("0") || getUserAuthority().equals("2")){
            DialogUtil.showCancelConfirmDialog(mContext, "入驻平台后才能查看", (di, i) -> {
                // Only the positive button leads to the settle-in screen, and cancel just closes
                // the dialog.
                if (i == DialogInterface.BUTTON_POSITIVE){
                        startActivity(SettledChooseActivity.class);
                }
            });
            return;
        }
        startActivity(MyOrderActivity.class);
    }

    @Override
    public void onLoadPage(int page) {
        // The page number is not passed to the presenter. The page it loaded comes back through
        // showRecommendList.
        presenter.getOrderList();
    }

    @Override
    public void onClickItem(EngineerOrderList.ListDTO data) {
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("id", data.id);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(int id, EngineerOrderList.ListDTO data) {

    }

    @Override
    public void onLongClickItem(EngineerOrderList.ListDTO data) {

    }

    @Override
    public void showRecommendList(int page, EngineerOrderList list) {
        // A null response is forwarded as null data for that page rather than as an empty list.
        listHelper.onPageData(page, list == null ? null : list.list);
    }

    @Override
    public void showError(String errorMsg) {
        // A failure is first reported to the helper as page 1 with no data, and then the base
        // class shows the message.
        showRecommendList(1, null);
        super.showError(errorMsg);
    }

    @Override
    public void memberEnter() {
        // The presenter calls this after joining succeeds, and it only shows a confirmation toast.
        ToastUtil.show("加入成功"); }
}
