/*
 * Builds the form for publishing an order: a task description, a category, a device, an order
 * time, an optional demand time, contact details and photos. Category and device choices arrive as
 * bus events handled in receiveEvent, and both times come from pickers formatted by getTime.
 * Picked photos go to PublishPresenter for upload, and the returned image records are appended to
 * imageBeanList, the list that CommonPhotoAdapter shows and that submit sends. When releaseOrder
 * is called back, a success screen opens and the form closes.
 */
package com.torvovio.app.ui.activity.service;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.MyEquipmentList;
import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.consts.Constants;
import com.torvovio.app.ui.activity.device.MyDeviceListActivity;
import com.torvovio.app.ui.activity.my.PreviewImagesActivity;
import com.torvovio.app.ui.activity.select.SetCategoryActivity;
import com.torvovio.app.ui.adapter.CommonPhotoAdapter;
import com.torvovio.app.ui.presenter.PublishPresenter;
import com.torvovio.app.ui.view.PublishView;
import com.torvovio.app.utlis.DisplayUtil;
import com.torvovio.app.utlis.GsonUtil;
import com.torvovio.app.utlis.SPUtils;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class PublishActivity extends BaseActivity<PublishPresenter> implements PublishView, CommonPhotoAdapter.OnItemClickLitener {

    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_equipment)
    TextView tvEquipment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.demand_time)
    TextView demandTimeTV;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.contact)
    EditText contactEt;
    @BindView(R.id.tel)
    EditText telEt;
    @BindView(R.id.tv_cols)
    ImageView tvCols;

    /**
     * The formatted time from the tv_time picker, sent as the order time.
     */
    private String time;
    /**
     * Starts as an empty string, which submit sends when no demand time was picked.
     */
    private String demandTime = "";
    /**
     * The dictionary value of the chosen category, set from the EVENT_SELECT_REPAIR event while
     * tvSelect shows its name.
     */
    private String mtrType;
    private List<LocalMedia> photoList;
    private CommonPhotoAdapter photoAdapter;
    /**
     * The same list object is passed to photoAdapter. Deletions and uploads change it, and submit
     * sends it.
     */
    private List<ListImageBean> imageBeanList;
    private UserInfo user;
    /**
     * 选中设备id
     */
    private int eqpId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    protected boolean isRegisterRxBus() {
        // Returning true registers this screen for bus events, which receiveEvent handles.
        return true;
    }

    @Override
    protected void initData() {
        initToolbar("发布订单");
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        //调整RecyclerView的排版
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each photo cell gets 12dp on the left and right and 8dp on top, converted to
                // pixels for the current screen.
                outRect.left = DisplayUtil.dps2px(PublishActivity.this, 12.0F);
                outRect.right = DisplayUtil.dps2px(PublishActivity.this, 12.0F);
                outRect.top = DisplayUtil.dps2px(PublishActivity.this, 8.0F);
            }
        });
        imageBeanList = new ArrayList<>();
        photoAdapter = new CommonPhotoAdapter(this, imageBeanList, this);
        mRecyclerView.setAdapter(photoAdapter);
        /**
         * 获取用户信息
         */
        try {
            // Reads the saved user JSON under "c_user_json". On a JSONException, user stays null
            // and the contact fields stay empty and editable.
            user = GsonUtil.getInstance().j2O(SPUtils.getInstance().getString("c_user_json"), UserInfo.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (user != null) {
            // With a stored user, the company name is filled from the profile and locked, while
            // contact and phone are prefilled but can still be edited.
            companyName.setEnabled(false);
            companyName.requestFocus();
            companyName.setText(user.getCustomerProfileResp().getUserName());
            contactEt.setText(user.getCustomerProfileResp().getContacts());
            telEt.setText(user.getCustomerProfileResp().getContactTel());
        }

    }

    @Override
    public void releaseOrder() {
        // Opens the success screen and finishes, so Back does not return to the submitted form.
        startActivity(publishSuccessActivity.class);
        finish();
    }


    @Override
    public void onDelectClick(int i) {
        // Removing index i moves every later photo down by one place. The range change rebinds
        // those cells so they report their new positions; for example, deleting index 1 of 4 makes
        // the old 2 and 3 become 1 and 2.
        imageBeanList.remove(i);
        photoAdapter.notifyItemRemoved(i);
        photoAdapter.notifyItemRangeChanged(i, photoAdapter.getItemCount());
    }

    /**
     * Opens the image gallery with the camera allowed, up to nine picks, compression on and no
     * crop. Request code 183 is matched again in onActivityResult.
     */
    @Override
    public void onAddClick() {
        //打开相册
        PictureSelector.create(PublishActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(9)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .previewEggs(true)
                .forResult(183);
    }

    @Override
    public void onItemClick(List<ListImageBean> datas, int position) {
        /**
         * 预览图片
         */
        if (Utils.isFastClick()) return;
        startActivity(PreviewImagesActivity.createIntent(position, datas, context));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取返回的图片集合
        if (resultCode == RESULT_OK && data != null) {
            // Only the gallery request 183 is handled; a cancelled result or one without data is
            // ignored.
            if (requestCode == 183) {
                photoList = PictureSelector.obtainMultipleResult(data);
                // The upload runs in the presenter, and images join the form only when
                // uploadMultiImg delivers the server's records.
                presenter.uploadMultiImgs(photoList);
            }
        }

    }

    @Override
    public void uploadMultiImg(UploadImgResponse uploadImgResponse) {
        // Appends the new records, so photos from earlier picks are kept; setDatas then refreshes
        // the adapter with the whole list.
        imageBeanList.addAll(uploadImgResponse.getData().getList());
        photoAdapter.setDatas(imageBeanList);

    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Matches the two selection commands and ignores any other event. Each message is cast to
        // the bean type that its command carries.
        if (event.getCommand().equals(BaseEvent.EVENT_SELECT_REPAIR)) {
            QueryDictList.ListBean listBean = (QueryDictList.ListBean) event.getMessage();
            mtrType = listBean.getValue();
            tvSelect.setText(listBean.getName());
        } else if (event.getCommand().equals(BaseEvent.EVENT_SELECT_DEVICE)) {
            MyEquipmentList.ListBean message = (MyEquipmentList.ListBean) event.getMessage();
            tvEquipment.setText(message.getEqpName());
            eqpId = message.getId();
        }

    }

    @OnClick({R.id.btn_submit, R.id.tv_select, R.id.tv_equipment, R.id.tv_time,R.id.demand_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (Utils.isFastClick()) return;
                // The checks run in order: remark, device, time, category. The first empty one
                // shows a toast and stops the submit; demand time and contact details are not
                // required.
                if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                    ToastUtil.show("请输入任务说明");
                    return;
                }
                // Within this class, tvEquipment, tvTime and tvSelect get text only where eqpId,
                // time and mtrType are set, so these text checks stand guard for those fields.
                if (TextUtils.isEmpty(tvEquipment.getText().toString().trim())) {
                    ToastUtil.show("请选择设备");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    ToastUtil.show("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(tvSelect.getText().toString().trim())) {
                    ToastUtil.show("请选择类型");
                    return;
                }
                // Remark and phone are trimmed, but contact is sent as typed, and the company name
                // is not sent.
                presenter.getReleaseOrder(etRemark.getText().toString().trim(), eqpId, time, mtrType, imageBeanList,demandTime, contactEt.getText().toString(), telEt.getText().toString().trim());
                break;
                /**
                 * 需求时间
                 * */
            case R.id.demand_time:
                if (Utils.isFastClick()) return;
                /**
                 * 时间选择器
                 */
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        demandTime = getTime(date);
                        demandTimeTV.setText(getTime(date));
                    }
                }).build().show();
                break;
            case R.id.tv_select:
                if (Utils.isFastClick()) return;
                Intent i_select = new Intent(this, SetCategoryActivity.class);
                // SetCategoryActivity opens with type "1"; this class reads a chosen category only
                // from EVENT_SELECT_REPAIR events.
                i_select.putExtra("type", "1");
                startActivity(i_select);
                break;
            case R.id.tv_equipment:
                if (Utils.isFastClick()) return;
                Intent i_equipment = new Intent(this, MyDeviceListActivity.class);
                i_equipment.putExtra("type", "type");
                // Started for a result, but this class reads the chosen device only from
                // EVENT_SELECT_DEVICE events in receiveEvent, and onActivityResult handles only
                // the gallery.
                startActivityForResult(i_equipment, Constants.RESULT_CODE_SELECT_DEVICE);
                break;
            case R.id.tv_time:
                if (Utils.isFastClick()) return;
                /**
                 * 时间选择器
                 */
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        time = getTime(date);
                        tvTime.setText(getTime(date));
                    }
                }).build().show();
                break;

        }

    }

    /**
     * 时间转字符串
     */
    private String getTime(Date date) {
        // Formats year-month-day with 24-hour hours, minutes and seconds, all zero-padded, using
        // the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

}
