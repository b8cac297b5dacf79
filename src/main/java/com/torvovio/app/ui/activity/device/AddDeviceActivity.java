/*
 * Collects the details of a new device (name, address, region, brand, type, sub-type, model and
 * photos) and hands them to AddDevicePresenter.addDevice when the commit button is pressed. Each
 * picker field opens a dialog activity through startActivityForResult. onActivityResult then reads
 * the chosen QueryDictList.ListBean from the extra "s:device:type:choice", shows its name and
 * keeps its key. Picked photos go from PictureSelector to presenter.uploadMultiImgs, and the
 * uploaded entries come back through uploadMultiImg into imageBeanList, which the grid shows and
 * commit sends. The region codes arrive separately as an EVENT_INDUVDUALS bus event, and a
 * successful add posts EVENT_SELECT_ADD_EQUIPMENT and closes the screen.
 */
package com.torvovio.app.ui.activity.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.DistrictData;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.consts.Constants;
import com.torvovio.app.ui.activity.my.PreviewImagesActivity;
import com.torvovio.app.ui.adapter.CommonPhotoAdapter;
import com.torvovio.app.ui.dialog.SelectAreaDialog;
import com.torvovio.app.ui.dialog.SelectDeviceBrandDialog;
import com.torvovio.app.ui.dialog.SelectDeviceModeDialog;
import com.torvovio.app.ui.dialog.SelectDeviceTypeDialog;
import com.torvovio.app.ui.dialog.SelectSubDeviceTypeDialog;
import com.torvovio.app.ui.presenter.AddDevicePresenter;
import com.torvovio.app.ui.view.AddDeviceView;
import com.torvovio.app.utlis.DisplayUtil;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends BaseActivity<AddDevicePresenter> implements CommonPhotoAdapter.OnItemClickLitener, AddDeviceView {

    @BindView(R.id.address)
    EditText etAddress;
    @BindView(R.id.device_name)
    EditText etDeviceName;
    @BindView(R.id.device_type)
    TextView tvDeviceType;
    @BindView(R.id.sub_type)
    TextView tvSubDeviceType;
    @BindView(R.id.device_mode)
    TextView tvDeviceMode;
    @BindView(R.id.region)
    TextView tvRegion;
    @BindView(R.id.device_brand)
    TextView deviceBrand;
    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;
    /**
     * Grid adapter for the photos; it is built over imageBeanList itself, so removals and appends
     * on that list are what it displays.
     */
    private CommonPhotoAdapter photoAdapter;
    /**
     * Raw media from the last gallery pick; it is replaced on each pick and only used to start the
     * upload.
     */
    private List<LocalMedia> photoList;
    /**
     * Uploaded image entries, shared with photoAdapter and sent as-is with addDevice on commit.
     */
    private List<ListImageBean> imageBeanList;
    // 地址
    private String province;
    /**
     * Codes and display names for province, city and area. They and province stay null until
     * receiveEvent handles an EVENT_INDUVDUALS event, and they are passed to addDevice in whatever
     * state they are in.
     */
    String provinceName;
    String city;
    String cityName;
    String area;
    String areaName;
    /**
     * Dictionary keys for type, sub-type and model. They start at 0 until picked. Choosing a new
     * type resets sub-type and model to -1, and choosing a new sub-type resets model to -1, so a
     * child picked under an old parent is not submitted.
     */
    private int ptypeDictId,typeDictId,modelDictId;
    /**
     * Brand key from the brand dialog; it stays 0 until a brand is chosen.
     */
    private int brandDictId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    protected AddDevicePresenter createPresenter() {
        return new AddDevicePresenter(this);
    }

    /**
     * Opts this screen in to bus events, which receiveEvent relies on for the region codes.
     */
    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

    @Override
    protected void initData() {
        initToolbar("新增设备");
        // Four-column photo grid; the decoration gives every cell 12dp on the left and right and
        // 8dp on top.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                rect.left = DisplayUtil.dps2px(AddDeviceActivity.this, 12);
                rect.right = DisplayUtil.dps2px(AddDeviceActivity.this, 12);
                rect.top = DisplayUtil.dps2px(AddDeviceActivity.this, 8);
            }
        });
        imageBeanList = new ArrayList<>();
        photoAdapter = new CommonPhotoAdapter(this, imageBeanList, this);
        mRecyclerView.setAdapter(photoAdapter);
        photoList = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry an intent are read; a cancelled picker leaves every
        // field as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Matches forResult(183) in onAddClick. The picked media are uploaded, and
                // imageBeanList only changes later when uploadMultiImg receives the server's list.
                case 183:
                    photoList = PictureSelector.obtainMultipleResult(data);
                    presenter.uploadMultiImgs(photoList);
                    break;
                // All dictionary pickers return their choice under the same extra key, so the
                // request code alone decides which field and key are updated.
                case Constants.RESULT_CODE_DEVICE_BRAND:
                    QueryDictList.ListBean brand = (QueryDictList.ListBean) data.getSerializableExtra("s:device:type:choice");
                    deviceBrand.setText(brand.getName());
                    brandDictId = brand.getKey();
                    break;
                case Constants.RESULT_CODE_DEVICE_TYPE:
                    QueryDictList.ListBean type = (QueryDictList.ListBean) data.getSerializableExtra("s:device:type:choice");
                    tvDeviceType.setText(type.getName());
                    ptypeDictId = type.getKey();
                    break;
                case Constants.RESULT_CODE_SUB_DEVICE_TYPE:
                    QueryDictList.ListBean subType = (QueryDictList.ListBean) data.getSerializableExtra("s:device:type:choice");
                    tvSubDeviceType.setText(subType.getName());
                    typeDictId = subType.getKey();
                    break;
                case Constants.RESULT_CODE_DEVICE_MODE:
                    QueryDictList.ListBean model = (QueryDictList.ListBean) data.getSerializableExtra("s:device:type:choice");
                    tvDeviceMode.setText(model.getName());
                    modelDictId = model.getKey();
                    break;
                // The region dialog returns only display text here; the codes sent on commit come
                // from receiveEvent.
                case Constants.RESULT_CODE_REGION:
                    String region = data.getStringExtra("s:device:type:choice");
                    tvRegion.setText(region);
                    break;
            }
        }
    }

    @Override
    public void onDelectClick(int position) {
        imageBeanList.remove(position);
        photoAdapter.notifyItemRemoved(position);
        photoAdapter.notifyItemRangeChanged(position, imageBeanList.size() - position);
    }

    @Override
    public void onAddClick() {
        // Opens the gallery for images with a camera entry, multiple selection (mode 2) up to 6 at
        // a time, compression on and no cropping. The result returns under request code 183.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(6)
                .enableCrop(false)
                .compress(true)
                .imageFormat(".PNG")
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .compress(true)
                .circleDimmedLayer(false)
                .previewEggs(true)
                .forResult(183);
    }

    @Override
    public void onItemClick(List<ListImageBean> list, int position) {
        // Opens the full-screen preview at the tapped position over the current list.
        startActivity(PreviewImagesActivity.createIntent(position, list, context));
    }

    @OnClick({R.id.device_type, R.id.region, R.id.sub_type, R.id.device_mode, R.id.btn_commit, R.id.device_brand})
    public void onClick(View v) {
        // Each branch first drops a tap that comes too soon after the previous one, using
        // Utils.isFastClick.
        switch (v.getId()) {
            case R.id.device_type://selectDeviceType
                if (Utils.isFastClick()) {
                    return;
                }
                // A new main type invalidates the sub-type and model, so both labels are cleared
                // back to their hints before the type dialog opens.
                tvSubDeviceType.setText("");
                tvSubDeviceType.setHint("请选择二级类型");
                tvDeviceMode.setText("");
                tvDeviceMode.setHint("请选择设备型号");
                modelDictId=-1;
                typeDictId=-1;
                startActivityForResult(SelectDeviceTypeDialog.class, Constants.RESULT_CODE_DEVICE_TYPE);
                break;
            case R.id.region://selectRegion
                if (Utils.isFastClick()) {
                    return;
                }
                startActivityForResult(SelectAreaDialog.class, Constants.RESULT_CODE_REGION);
                break;
            case R.id.sub_type:
                if (Utils.isFastClick()) {
                    return;
                }
                tvDeviceMode.setText("");
                tvDeviceMode.setHint("请选择设备型号");
                modelDictId=-1;
                // The sub-type dialog is told the current type's name and key as strings; before
                // any type is picked the key is sent as "0".
                Intent intent_type=new Intent(this, SelectSubDeviceTypeDialog.class);
                intent_type.putExtra("dictName",tvDeviceType.getText().toString());
                intent_type.putExtra("dictValue",ptypeDictId+"");
                startActivityForResult(intent_type, Constants.RESULT_CODE_SUB_DEVICE_TYPE);
                break;
            case R.id.device_mode:
                if (Utils.isFastClick()) {
                    return;
                }
                // The model dialog gets the sub-type's name and key; after a type change the key
                // is "-1" until a new sub-type is chosen.
                Intent intent_mode=new Intent(this, SelectDeviceModeDialog.class);
                intent_mode.putExtra("dictName",tvSubDeviceType.getText().toString());
                intent_mode.putExtra("dictValue",typeDictId+"");
                startActivityForResult(intent_mode, Constants.RESULT_CODE_DEVICE_MODE);
                break;
            case R.id.btn_commit:
                if (Utils.isFastClick()) {
                    return;
                }
                // Nothing is checked here; every field, key and the photo list is passed exactly
                // as it currently stands, and validation is left to the presenter.
                presenter.addDevice(etDeviceName.getText().toString(), province, provinceName, city, cityName, area, areaName, etAddress.getText().toString(), brandDictId, modelDictId, ptypeDictId, typeDictId, imageBeanList);
                break;
            case R.id.device_brand:
                if (Utils.isFastClick()) {
                    return;
                }
                startActivityForResult(SelectDeviceBrandDialog.class, Constants.RESULT_CODE_DEVICE_BRAND);
        }
    }

    /**
     * Shortcut that wraps a class in an explicit Intent for the dialogs that take no extras.
     */
    private void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    private void startActivityForResult(Intent intent,Class<?> clz, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showAddDeviceSuccess() {
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SELECT_ADD_EQUIPMENT));
        ToastUtil.show("新增成功");
        finish();
    }

    @Override
    public void uploadMultiImg(UploadImgResponse baseResponse) {
        imageBeanList.addAll(baseResponse.getData().getList());
        photoAdapter.setDatas(imageBeanList);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        if (BaseEvent.EVENT_INDUVDUALS.equals(event.getCommand())) {
            DistrictData districtData = (DistrictData) event.getMessage();
            this.province = districtData.getProvince();
            this.provinceName = districtData.getProvinceName();
            this.city = districtData.getCity();
            this.cityName = districtData.getCityName();
            this.area = districtData.getCounty();
            this.areaName = districtData.getCountyName();
            tvRegion.setText(provinceName + "/" + cityName + "/" + areaName);
        }
    }
}
