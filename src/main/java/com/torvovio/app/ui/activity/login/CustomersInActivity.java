/*
 * Customer enrolment form for either a person or a company, switched by enterType through a popup
 * that toggles the personal and company sections. Picked images go from onActivityResult to the
 * presenter for upload and come back through the two uploadPictures callbacks. Those callbacks add
 * ID card sides (types 1 and 2) or licence photos (type 3) to attachReqs, and licence photos also
 * feed the grid adapter. The chosen district arrives as a bus event and is written into the shared
 * request object. On submit, the current form is validated, then initCustomersInFirm fills that
 * same request and hands it to the presenter.
 */
package com.torvovio.app.ui.activity.login;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.consts.Constants;
import com.torvovio.app.bean.AttachReqsBean;
import com.torvovio.app.bean.CustomersInRequest;
import com.torvovio.app.bean.DistrictData;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.activity.my.PreviewImagesActivity;
import com.torvovio.app.ui.adapter.CommonPhotoAdapter;
import com.torvovio.app.ui.dialog.CustomerWindow;
import com.torvovio.app.ui.dialog.SelectAreaDialog;
import com.torvovio.app.ui.presenter.CustomersInPresenter;
import com.torvovio.app.ui.view.CustomersInView;
import com.torvovio.app.utlis.DisplayUtil;
import com.torvovio.app.utlis.GlideUtil;
import com.torvovio.app.utlis.SPUtils;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 客户入驻
 */
public class CustomersInActivity extends BaseActivity<CustomersInPresenter> implements CustomersInView,
        CommonPhotoAdapter.OnItemClickLitener, TextWatcher, View.OnClickListener {
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_area)
    TextView mTvNArea;
    @BindView(R.id.input_address)
    EditText mInputAddress;
    @BindView(R.id.input_name)
    EditText mInputName;
    @BindView(R.id.input_card)
    EditText mInputCard;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.iv_positive)
    ImageView mIvPositive;
    @BindView(R.id.iv_reverse)
    ImageView mIvReverse;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.iv_delete2)
    ImageView ivDelete2;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.customer_type)
    TextView customerType;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.input_name_firm)
    EditText mInputNameFirm;
    @BindView(R.id.input_license)
    EditText mInputLicense;
    @BindView(R.id.input_contact)
    EditText mInputContact;
    @BindView(R.id.input_contact_phone)
    EditText mInputContactPhone;
    @BindView(R.id.input_dutuies)
    EditText mInputDutuies;
    /**
     * Grid adapter over imageBeanList; its item count is also the company form's licence-photo
     * check.
     */
    private CommonPhotoAdapter photoAdapter;
    /**
     * 1 selects the personal form and 2 the company form. Starting at 2 means submit validates the
     * company fields until the popup picks personal.
     */
    private int enterType = 2;
    /**
     * Licence photos only (type 3). Each entry is the same object that is also added to
     * attachReqs, so one grid delete can remove it from both lists.
     */
    private List<ListImageBean> imageBeanList;
    /**
     * Last gallery result for licence photos, passed whole to uploadMultiImgs.
     */
    private List<LocalMedia> photoList;
    /**
     * Every attachment sent with the request: type 1 is the ID front, type 2 the ID reverse, type
     * 3 a licence photo.
     */
    private List<ListImageBean> attachReqs;
    private List<AttachReqsBean> idCardImage;
    /**
     * One request object reused for every submit; receiveEvent writes the area fields and
     * initCustomersInFirm writes the rest just before sending.
     */
    private CustomersInRequest mCustomersInRequest;
    /**
     * Local file paths of the last chosen ID images, picked by the cut/compress rules in
     * onActivityResult.
     */
    private String positiveUrl;
    private String reverseUrl;
    /**
     * Set when the matching ID side has uploaded and cleared by its delete icon; inputData will
     * not submit until both are true.
     */
    private boolean isReverseCard;
    private boolean isFrontCard;

    @Override
    protected CustomersInPresenter createPresenter() {
        return new CustomersInPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customers_in;
    }

    /**
     * Opts this screen into bus events; receiveEvent below handles the district one.
     */
    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

    @Override
    protected void initData() {
        initToolbar("客户入驻");
        // Four columns. Each cell gets 12dp left and right and 8dp top, converted to pixels for
        // the screen density, with no bottom offset.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        //设置item间距
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DisplayUtil.dps2px(CustomersInActivity.this, 12.0F);
                outRect.right = DisplayUtil.dps2px(CustomersInActivity.this, 12.0F);
                outRect.top = DisplayUtil.dps2px(CustomersInActivity.this, 8.0F);
            }
        });
        imageBeanList = new ArrayList<>();
        photoAdapter = new CommonPhotoAdapter(this, imageBeanList, this);
        mRecyclerView.setAdapter(photoAdapter);
        // Only the address field drives the character counter in afterTextChanged.
        mInputAddress.addTextChangedListener(this);
        attachReqs = new ArrayList<>();
        mCustomersInRequest = new CustomersInRequest();
        idCardImage = new ArrayList<>();
    }

    @Override
    public void showCustomersIn() {
        ToastUtil.show("入驻成功");
        startActivity(MainActivity.class);
    }

    @Override
    public void onDelectClick(int position) {
        // imageBeanList.remove(int) returns the removed entry. Since uploadPictures puts that same
        // object into both lists, attachReqs.remove(Object) drops it there too and leaves the ID
        // card entries untouched.
        attachReqs.remove(imageBeanList.remove(position));
        photoAdapter.notifyItemRemoved(position);
        // Rebinds the items that shifted up. For example, with 5 photos and position 1 removed, 4
        // remain and the count is 4 - 1 = 3, so positions 1 to 3 refresh.
        photoAdapter.notifyItemRangeChanged(position, imageBeanList.size() - position);
    }

    @Override
    public void onAddClick() {
        // Opens the picker in single-select mode with camera and compression; the result returns
        // under RESULT_CODE_PHOTO_COVER and is uploaded as licence photos.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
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
                .forResult(Constants.RESULT_CODE_PHOTO_COVER);
    }

    @Override
    public void onItemClick(List<ListImageBean> images, int position) {
        // Previews the tapped photo at its index within the given list.
        startActivity(PreviewImagesActivity.createIntent(position, images, context));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent does nothing. Otherwise the first selected item is
        // read up front for the two ID cases.
        if (resultCode == RESULT_OK && data != null) {
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            switch (requestCode) {
                case Constants.RESULT_CODE_PHOTO_POSITIVE:
                    // A cut image that was not compressed uses the cut path, an image neither cut
                    // nor compressed uses the original path, and any compressed image uses the
                    // compressed path. For example, isCut false and isCompressed true gives
                    // getCompressPath().
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        positiveUrl = localMedia.getCutPath();
                    } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                        positiveUrl = localMedia.getPath();
                    } else {
                        positiveUrl = localMedia.getCompressPath();
                    }
                    // true marks the front side, the same flag uploadPictures(ImageBean, boolean)
                    // uses to choose front or reverse handling.
                    presenter.uploadMultiImg(positiveUrl, true);
                    break;
                case Constants.RESULT_CODE_PHOTO_REVERSE:
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        reverseUrl = localMedia.getCutPath();
                    } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                        reverseUrl = localMedia.getPath();
                    } else {
                        reverseUrl = localMedia.getCompressPath();
                    }
                    // false marks the reverse side, which uploadPictures(ImageBean, boolean)
                    // handles in its else branch.
                    presenter.uploadMultiImg(reverseUrl, false);
                    break;
                case Constants.RESULT_CODE_PHOTO_COVER:
                    // 图片选择结果回调
                    photoList = PictureSelector.obtainMultipleResult(data);
                    // The full selection is uploaded, not only the first item read above.
                    presenter.uploadMultiImgs(photoList);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter updates up to the field's 30-character limit.
        if (s.toString().length() <= 30) {
            // Longer text leaves the label unchanged, so it keeps the last count shown.
            mTvNum.setText(s.length() + "/30");
        }
    }

    @Override
    @OnClick({R.id.tv_area, R.id.iv_positive, R.id.iv_reverse, R.id.iv_delete1, R.id.iv_delete2, R.id.customer_type,
            R.id.bt_enter})
    public void onClick(View v) {
        // Serves both the bound clicks and direct listener use, keyed on the view id.
        switch (v.getId()) {
            case R.id.tv_area:
                startActivity(SelectAreaDialog.class);
                break;
            case R.id.iv_positive:
                //身份证重新上传正面
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .previewEggs(true)
                        .forResult(Constants.RESULT_CODE_PHOTO_POSITIVE);
                break;
            case R.id.iv_reverse:
                //身份证重新上传反面
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .previewEggs(true)
                        .forResult(Constants.RESULT_CODE_PHOTO_REVERSE);
                break;
            case R.id.iv_delete1:
                // Resets the front ID slot: hides its delete icon, restores the placeholder, marks
                // the side missing and drops type 1 entries from attachReqs.
                ivDelete1.setVisibility(View.GONE);
                mIvPositive.setImageResource(R.mipmap.ic_positive);
                isFrontCard = false;
                if (attachReqs != null && attachReqs.size() > 0) {
                    for (int i = 0; i < attachReqs.size(); i++) {
                        if (1 == attachReqs.get(i).getType()) {
                            attachReqs.remove(i);
                        }
                    }
                }
                break;
            case R.id.iv_delete2:
                // Same reset for the reverse side, dropping type 2 entries.
                isReverseCard = false;
                ivDelete2.setVisibility(View.GONE);
                mIvReverse.setImageResource(R.mipmap.ic_reverse);
                if (attachReqs != null && attachReqs.size() > 0) {
                    for (int i = 0; i < attachReqs.size(); i++) {
                        if (2 == attachReqs.get(i).getType()) {
                            attachReqs.remove(i);
                        }
                    }
                }
                break;
            //自定义选择个人或企业
            case R.id.customer_type:
                CustomerWindow window = new CustomerWindow(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any click other than tv_personal selects company, so every other view
                        // wired to this listener falls back to enterType 2.
                        if (v.getId() == R.id.tv_personal) {
                            enterType = 1;
                            customerType.setText("个人");
                            tvTop.setText("基础信息");
                            llPersonal.setVisibility(View.VISIBLE);
                            llCompany.setVisibility(View.GONE);
                        } else {
                            enterType = 2;
                            customerType.setText("公司");
                            tvTop.setText("企业信息");
                            llPersonal.setVisibility(View.GONE);
                            llCompany.setVisibility(View.VISIBLE);
                        }
                    }
                });
                window.showPopupWindow(customerType);
                break;
            case R.id.bt_enter:
                // Both branches build the request with initCustomersInFirm, which itself branches
                // on enterType; the second argument passes the same type to the presenter.
                if (1 == enterType) {
                    if (inputData()) {
                        presenter.getCustomers(initCustomersInFirm(), 1);
                    }
                } else {
                    if (inputDataFirm()) {
                        presenter.getCustomers(initCustomersInFirm(), 2);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片成功后的处理,此处用于上传身份证
     */
    @Override
    public void uploadPictures(ImageBean data, boolean isFront) {
        // The stored showUrl is the uploaded URL, while the on-screen preview loads the response's
        // cover URL.
        ListImageBean imageBean = new ListImageBean();
        imageBean.setShowUrl(data.getData().getUrl());
        imageBean.setAttachType("Image");
        if (isFront) {
            isFrontCard = true;
            imageBean.setAttachName("身份证正面");
            imageBean.setType(1);
            imageBean.setBizType("1");
            ivDelete1.setVisibility(View.VISIBLE);
            // Drops an earlier front entry before adding the new one, so the newest upload takes
            // its place.
            removeCard(1);
            attachReqs.add(imageBean);
            GlideUtil.loadGroupImage(this, data.getData().getCoverUrl(), mIvPositive, R.mipmap.ic_positive, R.mipmap.ic_positive);
        } else {
            imageBean.setAttachName("身份证反面");
            imageBean.setBizType("1");
            imageBean.setType(2);
            ivDelete2.setVisibility(View.VISIBLE);
            isReverseCard = true;
            // Same replacement for an earlier reverse entry.
            removeCard(2);
            attachReqs.add(imageBean);
            GlideUtil.loadGroupImage(this, data.getData().getCoverUrl(), mIvReverse, R.mipmap.ic_reverse, R.mipmap.ic_reverse);

        }
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Only EVENT_INDUVDUALS is handled, and its message is read as DistrictData.
        if (BaseEvent.EVENT_INDUVDUALS.equals(event.getCommand())) {
            DistrictData districtData = (DistrictData) event.getMessage();
            mCustomersInRequest.setProvince(districtData.getProvince());
            mCustomersInRequest.setProvinceName(districtData.getProvinceName());
            mCustomersInRequest.setCity(districtData.getCity());
            mCustomersInRequest.setCityName(districtData.getCityName());
            mCustomersInRequest.setCounty(districtData.getCounty());
            mCustomersInRequest.setCountyName(districtData.getCountyName());
            // Shows the three names joined by slashes, e.g. province A, city B and county C appear
            // as "A/B/C".
            mTvNArea.setText(mCustomersInRequest.getProvinceName() + "/" +
                    mCustomersInRequest.getCityName() + "/" +
                    mCustomersInRequest.getCountyName());
        }
    }


    /**
     * Company checks run in form order and stop at the first failure with a toast.
     */
    private boolean inputDataFirm() {
        if (TextUtils.isEmpty(mInputNameFirm.getText().toString().trim())) {
            ToastUtil.show("请输入企业名称");
            return false;
        } else if (TextUtils.isEmpty(mInputLicense.getText().toString().trim())) {
            ToastUtil.show("请输入企业营业执照号");
            return false;
        } else if (photoAdapter.getItemCount() < 2) {
            ToastUtil.show("请上传企业执照");
            return false;
        } else if (TextUtils.isEmpty(mInputContact.getText().toString().trim())) {
            ToastUtil.show("请输入联系人姓名");
            return false;
        } else if (!Utils.isPhone(mInputContactPhone.getText().toString())) {
            ToastUtil.show("请输入联系人号码");
            return false;
        } else if (TextUtils.isEmpty(mInputDutuies.getText().toString().trim())) {
            ToastUtil.show("请输入联系人职务");
            return false;
        } else if (TextUtils.isEmpty(mTvNArea.getText().toString())) {
            ToastUtil.show("请选择地区");
            return false;
        } else if (TextUtils.isEmpty(mInputAddress.getText().toString().trim())) {
            ToastUtil.show("请输入详细地址");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Removes type 1 or type 2 entries from attachReqs; any other type value removes nothing.
     */
    private void removeCard(int type) {
        for (int i = 0; i < attachReqs.size(); i++) {
            if (type == 1 && attachReqs.get(i).getType() == 1) {
                attachReqs.remove(i);
            } else if (type == 2 && attachReqs.get(i).getType() == 2) {
                attachReqs.remove(i);
            }
        }
    }

    private CustomersInRequest initCustomersInFirm() {
        // certType is "1" for a company and "0" for a person. For a person, the name also serves
        // as the contact and the post is left empty.
        if (enterType == 2) {
            mCustomersInRequest.setUserName(mInputNameFirm.getText().toString().trim());
            mCustomersInRequest.setCertType("1");
            mCustomersInRequest.setCertNo(mInputLicense.getText().toString().trim());
            mCustomersInRequest.setContacts(mInputContact.getText().toString().trim());
            mCustomersInRequest.setContactTel(mInputContactPhone.getText().toString().trim());
            mCustomersInRequest.setContactPost(mInputDutuies.getText().toString().trim());
        } else if (enterType == 1) {
            mCustomersInRequest.setCertType("0");
            mCustomersInRequest.setCertNo(mInputCard.getText().toString().trim());
            mCustomersInRequest.setUserName(mInputName.getText().toString().trim());
            mCustomersInRequest.setContacts(mInputName.getText().toString().trim());
            // The personal contact phone is the signed-in phone stored at login, not the phone
            // field. The phone field is only validated.
            mCustomersInRequest.setContactTel(SPUtils.getInstance().getString("user_phone"));
            mCustomersInRequest.setContactPost("");
        }

        // Address and the full attachReqs list are set for both types, so ID and licence entries
        // are both sent whenever they are present.
        mCustomersInRequest.setAddress(mInputAddress.getText().toString().trim());
        mCustomersInRequest.setAttachReqs(attachReqs);
        return mCustomersInRequest;
    }


    /**
     * 数据校验
     */
    private boolean inputData() {
        // Personal checks run in order: name, ID number, front and reverse ID images, area,
        // address, then the phone field.
        if (TextUtils.isEmpty(mInputName.getText().toString().trim())) {
            ToastUtil.show("请输入你的名字");
            return false;
        } else if (!Utils.isIdCard(mInputCard.getText().toString().trim())) {
            return false;
        } else if (!isFrontCard) {
            ToastUtil.show("请输入身份证正面照片");
            return false;
        } else if (!isReverseCard) {
            ToastUtil.show("请输入身份证反面照片");
            return false;
        } else if (TextUtils.isEmpty(mTvNArea.getText().toString())) {
            ToastUtil.show("请选择地区");
            return false;
        } else if (TextUtils.isEmpty(mInputAddress.getText().toString().trim())) {
            ToastUtil.show("请输入详细地址");
            return false;
        } else if (!Utils.isPhone(inputPhone.getText().toString())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 多图上传成功后加入附件列表
     */
    @Override
    public void uploadPictures(UploadImgResponse data) {
        // Each uploaded item becomes a new type 3 entry with bizType "2", taking its URL, attach
        // type and name from the response.
        for (ListImageBean imageBean : data.getData().getList()) {
            ListImageBean imageRequest = new ListImageBean();
            imageRequest.setType(3);
            imageRequest.setBizType("2");
            imageRequest.setShowUrl(imageBean.getUrl());
            imageRequest.setAttachType(imageBean.getAttachType());
            imageRequest.setAttachName(imageBean.getAttachName());
            attachReqs.add(imageRequest);
            // The same object goes into the grid list, which is what lets onDelectClick remove it
            // from attachReqs by reference.
            imageBeanList.add(imageRequest);
        }
        // The adapter gets only the licence photos, not the ID card entries of attachReqs.
        photoAdapter.setDatas(imageBeanList);

    }

    @Override
    public void showError(String msg) {
        // The base class shows the message, once.
        super.showError(msg);
    }
}
