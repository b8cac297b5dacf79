/*
 * Shows one device's details for a scanned QR payload. initData reads a QrCodeInfo from the
 * "codedContent" extra and asks the presenter for the device by its equipment code. It then sets
 * up the photo list on an empty backing list. The presenter answers through showEquipmentCode,
 * which fills the text fields and the four count labels and replaces the photos. photoAdapter must
 * exist before that callback runs.
 */
package com.torvovio.app.ui.activity.my;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.EqpCodeInfo;
import com.torvovio.app.bean.ImageAttachListBean;
import com.torvovio.app.bean.QrCodeInfo;
import com.torvovio.app.ui.adapter.DisplayRemotePhotoAdapter;
import com.torvovio.app.ui.presenter.EquipmentCodePresenter;
import com.torvovio.app.ui.view.EquipmentCodeView;
import com.torvovio.app.utlis.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class EquipmentCodeActivity extends BaseActivity<EquipmentCodePresenter> implements EquipmentCodeView {


    @BindView(R.id.repair_tv)
    TextView repairTv;
    @BindView(R.id.tally_tv)
    TextView tallyTv;
    @BindView(R.id.inspection_tv)
    TextView inspectionTv;
    @BindView(R.id.upkeep_tv)
    TextView upkeepTv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.egistration_code)
    TextView egistration_code;
    @BindView(R.id.device_mode)
    TextView tvDeviceMode;
    @BindView(R.id.seria_number)
    TextView seriaNumber;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.inspection_time)
    TextView inspectionTime;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;
    private List<ImageAttachListBean> photoList;
    private DisplayRemotePhotoAdapter photoAdapter;
    private QrCodeInfo qrCodeInfo;

    @Override
    protected EquipmentCodePresenter createPresenter() {
        return new EquipmentCodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_code;
    }

    @Override
    protected void initData() {
        initToolbar("设备信息");
        photoList = new ArrayList<>();
        // The launching intent must carry a QrCodeInfo with a non-null dic under "codedContent";
        // otherwise the next line throws NullPointerException.
        qrCodeInfo = (QrCodeInfo) getIntent().getSerializableExtra("codedContent");
        presenter.getEqpCode(qrCodeInfo.getDic().getEqpCode());
        // The adapter starts on the empty photoList, and showEquipmentCode later replaces its
        // data.
        photoAdapter = RecyclerViewHelper.commonDisplayRemoteListView(this, mRecyclerView, photoList);
    }

    @Override
    public void showEquipmentCode(EqpCodeInfo equipmentCodeInfo) {
        tvName.setText(equipmentCodeInfo.getEqpName());
        tvBrand.setText(equipmentCodeInfo.getBrandDictName());
        tvDeviceMode.setText(equipmentCodeInfo.getModelDictName());
        tvContact.setText(equipmentCodeInfo.getEqpPICName());
        companyName.setText(equipmentCodeInfo.getCustUserName());
        seriaNumber.setText(equipmentCodeInfo.getEqpCode());
        tvPhone.setText(equipmentCodeInfo.getEqpPICTel());
        inspectionTime.setText(equipmentCodeInfo.getInspectTime());
        tvAddress.setText(equipmentCodeInfo.getAddress());
        // Each count label puts the caption on one line and the count on the next; a count of 3
        // becomes the caption, a line break, then "3".
        repairTv.setText("报修次数"+"\n"+equipmentCodeInfo.getMtCount());
        tallyTv.setText("点检次数"+"\n"+equipmentCodeInfo.getExaCount());
        inspectionTv.setText("巡检次数"+"\n"+equipmentCodeInfo.getInsCount());
        upkeepTv.setText("保养次数"+"\n"+equipmentCodeInfo.getUkCount());
        // The adapter gets the server's attachment list directly, not the photoList field.
        photoAdapter.setNewData(equipmentCodeInfo.getImageAttachList());
        egistration_code.setText( equipmentCodeInfo.getRegCode());
    }
}
