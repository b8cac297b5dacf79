/*
 * Edits an existing customer's check-in record, either as a person (name, phone, ID number, and
 * front and back ID card photos) or as a company (licence number, licence images and contact
 * details). initData sets up the photo grid and asks the presenter for the stored record.
 * showCustomersInInfo then fills the form, sets enterType and seeds the shared attachReqs list.
 * Picker results come back through onActivityResult, which passes file paths to the presenter; its
 * upload callbacks put entries into attachReqs, typed 1 for the card front, 2 for the back and 3
 * for other uploaded images. The modify button validates for the current type, builds the request
 * from the fields and attachReqs, and submits; showCustomersIn closes the screen on success.
 */
package com.torvovio.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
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
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.bean.CustomerInfo;
import com.torvovio.app.bean.CustomersInRequest;
import com.torvovio.app.bean.DistrictData;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.consts.Constants;
import com.torvovio.app.ui.activity.my.PreviewImagesActivity;
import com.torvovio.app.ui.adapter.CommonPhotoAdapter;
import com.torvovio.app.ui.dialog.SelectAreaDialog;
import com.torvovio.app.ui.presenter.CustomersInInfoPresenter;
import com.torvovio.app.ui.view.CustomersInInfoView;
import com.torvovio.app.utlis.DisplayUtil;
import com.torvovio.app.utlis.GlideUtil;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户入住信息修改
 */

public class CustomersInFragment extends BaseFragment<CustomersInInfoPresenter> implements CustomersInInfoView, CommonPhotoAdapter.OnItemClickLitener {
    /**
     * Grid of attachment thumbnails fed by attachReqs; taps go to onItemClick, and the delete and
     * add cells go to onDelectClick and onAddClick.
     */
    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_area)
    TextView mTvNArea;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.input_card)
    EditText mInputCard;
    @BindView(R.id.input_name)
    EditText mInputName;
    @BindView(R.id.input_address)
    EditText mInputAddress;
    @BindView(R.id.iv_positive)
    ImageView mIvPositive;
    @BindView(R.id.iv_reverse)
    ImageView mIvReverse;
    private CommonPhotoAdapter photoAdapter;

    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    @BindView(R.id.input_license)
    EditText mInputLicense;
    @BindView(R.id.input_name_firm)
    EditText mInputNameFirm;
    @BindView(R.id.input_contact)
    EditText mInputContact;
    @BindView(R.id.input_contact_phone)
    EditText mInputContactPhone;
    @BindView(R.id.input_dutuies)
    EditText mInputDutuies;
    @BindView(R.id.customer_type)
    TextView customerType;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.iv_delete2)
    ImageView ivDelete2;
    @BindView(R.id.tv_top)
    TextView tvTop;

    /**
     * The most recent list returned by the multi-image picker, kept so onDelectClick can keep it
     * in step with the tail of attachReqs.
     */
    private List<LocalMedia> photoList;

    /**
     * Whether a card front or back is currently attached; set on load and on upload, cleared by
     * the delete buttons, and both must be true for inputData to pass.
     */
    private boolean isFrontCard, isReverseCard;

    /**
     * Local file paths of the last front and back card images chosen, held only until they are
     * handed to the presenter for upload.
     */
    private String positiveUrl;
    private String reverseUrl;

    /**
     * Taken from the record's certType in showCustomersInInfo and used to choose the validator and
     * the fields that initCustomersInFirm copies. A value other than 0 or 1 takes the company path
     * on submit, but initCustomersInFirm then fills in only the region, address and attachments.
     */
    private int enterType; //类型 0 个人 1 企业

    /**
     * One request object is reused for every submit; receiveEvent writes the region into it, and
     * initCustomersInFirm overwrites its fields from the form each time.
     */
    private CustomersInRequest mCustomersInRequest;

    /**
     * Region codes and names, empty until the record loads or a region event arrives;
     * initCustomersInFirm copies them into the request, so they must stay current.
     */
    private String province = "";
    private String provinceName = "";
    private String city = "";
    private String cityName = "";
    private String county = "";
    private String countyName = "";
    /**
     * The single list of attachments that is both shown by the adapter and sent with the request;
     * card entries use types 1 and 2, and other uploaded images use type 3.
     */
    private List<ListImageBean> attachReqs;

    /**
     * 添加点击事件
     */
    @Override
    public void initView(View v) {
        // Each tap validates for the current customer type and submits only if every check passes;
        // the second argument to getCustomers is 1 for a person and 2 for a company.
        v.findViewById(R.id.modify).setOnClickListener(v1 -> {
            if (enterType == 0) {
                //个人
                if (inputData())
                    presenter.getCustomers(initCustomersInFirm(), 1);
            } else {
                //公司
                if (inputDataFirm())
                    presenter.getCustomers(initCustomersInFirm(), 2);
            }

        });
        super.initView(v);
    }

    @Override
    protected void initData() {
        // Four-column grid; the decoration below gives each cell 12dp on the left and right and
        // 8dp on top, converted to pixels per call.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DisplayUtil.dps2px(getActivity(), 12);
                outRect.right = DisplayUtil.dps2px(getActivity(), 12);
                outRect.top = DisplayUtil.dps2px(getActivity(), 8);
            }
        });
        // The request and attachReqs are created before customerInfo is requested, so the load
        // callback can add to a list the adapter already holds.
        mCustomersInRequest = new CustomersInRequest();

        attachReqs = new ArrayList<>();
        photoAdapter = new CommonPhotoAdapter(getActivity(), attachReqs, this);
        mRecyclerView.setAdapter(photoAdapter);

        // Fetches the stored record; the answer arrives in showCustomersInInfo, which fills the
        // form.
        presenter.customerInfo();
    }

    @Override
    protected CustomersInInfoPresenter createPresenter() {
        return new CustomersInInfoPresenter(this);
    }


    @Override
    public void onItemClick(List<ListImageBean> attachReqs, int position) {
        // Opens the full-screen preview at the tapped index over the list the adapter passes in.
        getActivity().startActivity(PreviewImagesActivity.createIntent(position, attachReqs, getActivity()));
    }

    @Override
    public void showCustomersInInfo(CustomerInfo customerInfo) {
        // certType "0" gives enterType 0 (person) and "1" gives 1 (company); a non-numeric value
        // makes parseInt throw NumberFormatException.
        enterType = Integer.parseInt(customerInfo.getCertType());
        //初始化身份证照片
        if ("0".equals(customerInfo.getCertType())) {
            if (customerInfo.getImgList() != null) {
                // For a person, the first stored image is taken as the card front and the second,
                // if present, as the back. With only one image, isReverseCard stays false, so
                // inputData will ask for a back photo.
                String frontUrl = customerInfo.getImgList().get(0).getShowUrl();
                isFrontCard = true;
                GlideUtil.loadGroupImage(getActivity(), frontUrl, mIvPositive, R.mipmap.ic_positive, R.mipmap.ic_positive);
                ListImageBean frontImage = new ListImageBean();
                frontImage.setShowUrl(frontUrl);
                frontImage.setAttachType("Image");
                frontImage.setAttachName("身份证正面");
                frontImage.setType(1);
                frontImage.setBizType("1");
                // Entries are rebuilt rather than reused so they carry the type 1 or 2 and bizType
                // "1" that removeCard and the delete buttons match on.
                attachReqs.add(frontImage);

                if (customerInfo.getImgList().size() > 1) {
                    String backUrl = customerInfo.getImgList().get(1).getShowUrl();
                    isReverseCard = true;
                    ListImageBean backImage = new ListImageBean();
                    backImage.setShowUrl(backUrl);

                    backImage.setAttachType("Image");
                    backImage.setAttachName("身份证反面");
                    backImage.setType(2);
                    backImage.setBizType("1");
                    attachReqs.add(backImage);
                    GlideUtil.loadGroupImage(getActivity(), backUrl, mIvReverse, R.mipmap.ic_reverse, R.mipmap.ic_reverse);
                }
            }
        }

        //初始企业信息
        if ("0".equals(customerInfo.getCertType())) {
            // Person mode shows the personal block (name, phone, ID number) and hides the company
            // block; the else branch does the reverse.
            customerType.setText("个人");
            tvTop.setText("基础信息");
            llCompany.setVisibility(View.GONE);
            llPersonal.setVisibility(View.VISIBLE);
            mInputName.setText(customerInfo.getUserName());
            inputPhone.setText(customerInfo.getContactTel());
            mInputCard.setText(customerInfo.getCertNo());
        } else {
            customerType.setText("公司");
            tvTop.setText("企业信息");
            llCompany.setVisibility(View.VISIBLE);
            llPersonal.setVisibility(View.GONE);
            mInputNameFirm.setText(customerInfo.getUserName());
            mInputLicense.setText(customerInfo.getCertNo());
            //初始化图片
            if (customerInfo.getImgList() != null)
                attachReqs.addAll(customerInfo.getImgList());
            // For a company, the server's images are appended as they are, keeping their own
            // types, and then the adapter is refreshed.
            photoAdapter.setDatas(attachReqs);
            mInputContact.setText(customerInfo.getContacts());
            mInputContactPhone.setText(customerInfo.getContactTel());
            mInputDutuies.setText(customerInfo.getContactPost());
        }

        //初始化地址
        province = customerInfo.getProvince();
        // Codes and names are stored so that a submit without re-picking the region still sends
        // the loaded one. The label reads "province/city/county", so it always holds at least two
        // slashes.
        provinceName = customerInfo.getProvinceName();
        city = customerInfo.getCity();
        cityName = customerInfo.getCityName();
        county = customerInfo.getCounty();
        countyName = customerInfo.getCountyName();
        mTvNArea.setText(customerInfo.getProvinceName() + "/" + customerInfo.getCityName() + "/" + customerInfo.getCountyName());

        mInputAddress.setText(customerInfo.getAddress());


    }


    /**
     * 删除照片
     * @param position
     */

    @Override
    public void onDelectClick(int position) {
        // photoList holds only the most recent batch from request 183, and it sits at the tail of
        // attachReqs. The offset is the count of entries ahead of it. For example, with 5
        // attachments and 2 picked photos, the offset is 3, so deleting position 4 removes
        // photoList index 1.
        if (photoList != null) {

            int offset = 0;
            if (attachReqs.size() > photoList.size()) {
                offset = attachReqs.size() - photoList.size();
            }

            // A negative index means the deleted cell lies before the picked batch, so photoList
            // is left unchanged; if attachReqs is no longer than photoList, the offset stays 0 and
            // the position maps directly.
            int index = position - offset;
            if (index >= 0) {
                photoList.remove(index);
            }
        }
        // The attachment is removed whatever photoList holds; the range notify makes the cells
        // after it rebind with their shifted positions.
        attachReqs.remove(position);
        photoAdapter.notifyItemRemoved(position);
        photoAdapter.notifyItemRangeChanged(position, photoAdapter.getItemCount());
    }


    /**
     * 图片添加
     */
    @Override
    public void onAddClick() {
        // Opens the gallery with the camera allowed, single selection and compression; the result
        // comes back under RESULT_CODE_PHOTO_COVER and is uploaded as a type-3 batch.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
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


    /**
     * 身份证照片选择、删除及地区选择
     *
     * @param view 按钮
     */
    @OnClick({R.id.iv_positive, R.id.iv_reverse, R.id.iv_delete1, R.id.iv_delete2, R.id.tv_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_positive:

                // Front card picker: one compressed image, returned under
                // RESULT_CODE_PHOTO_POSITIVE; the reverse case below is the same apart from its
                // result code.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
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
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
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
                // Clears the front flag, hides its delete button and drops type-1 entries from
                // attachReqs, so the next validation requires a new front photo.
                isFrontCard = false;
                ivDelete1.setVisibility(View.GONE);
                if (attachReqs != null && attachReqs.size() > 0) {
                    for (int a = 0; a < attachReqs.size(); a++) {
                        if (1 == attachReqs.get(a).getType()) {
                            attachReqs.remove(a);
                        }
                    }
                }
                break;
            case R.id.iv_delete2:
                // The back card counterpart of the case above, matching type-2 entries.
                ivDelete2.setVisibility(View.GONE);
                isReverseCard = false;
                if (attachReqs != null && attachReqs.size() > 0) {
                    for (int a = 0; a < attachReqs.size(); a++) {
                        if (2 == attachReqs.get(a).getType()) {
                            attachReqs.remove(a);
                        }
                    }
                }
                break;
            case R.id.tv_area:
                // Opens the region chooser; a chosen DistrictData is taken in by receiveEvent.
                startActivity(SelectAreaDialog.class);
                break;
        }
    }

    /**
     * 企业信息校验
     */
    private boolean inputDataFirm() {

        // Checks run in screen order, and the first failure shows its own message and stops, so
        // each tap shows at most one message.
        if (TextUtils.isEmpty(mInputNameFirm.getText().toString().trim())) {
            ToastUtil.show("请输入企业名称");
            return false;
        }

        if (TextUtils.isEmpty(mInputLicense.getText().toString().trim())) {
            ToastUtil.show("请输入企业营业执照号");
            return false;
        }

        // The adapter's item count stands for the number of attachments, so at least one image
        // must be attached before a company can be submitted.
        if (photoAdapter.getItemCount() < 1) {
            ToastUtil.show("请上传企业执照");
            return false;
        }

        if (TextUtils.isEmpty(mInputContact.getText().toString().trim())) {
            ToastUtil.show("请输入联系人姓名");
            return false;
        }

        // The phone number is checked without trimming, unlike the text fields around it.
        if (!Utils.isPhone(mInputContactPhone.getText().toString())) {
            ToastUtil.show("请输入联系人号码");
            return false;
        }

        if (TextUtils.isEmpty(mInputDutuies.getText().toString().trim())) {
            ToastUtil.show("请输入联系人职务");
            return false;
        }

        // After a load or a region event the label holds at least the two slashes, so this check
        // only stops a submit made before either has happened.
        if (TextUtils.isEmpty(mTvNArea.getText().toString())) {
            ToastUtil.show("请选择地区");
            return false;
        }

        if (TextUtils.isEmpty(mInputAddress.getText().toString().trim())) {
            ToastUtil.show("请输入详细地址");
            return false;
        }

        return true;
    }

    /**
     * 身份证验证和照片验证
     */
    private boolean inputData() {
        if (TextUtils.isEmpty(mInputName.getText().toString().trim())) {
            ToastUtil.show("请输入你的名字");
            return false;
        }

        // A failed ID number check returns false here without a message of its own; the phone
        // check at the end does the same.
        if (!Utils.isIdCard(mInputCard.getText().toString().trim())) {
            return false;
        }

        if (!isFrontCard) {
            ToastUtil.show("请输入身份证正面照片");
            return false;
        }

        if (!isReverseCard) {
            ToastUtil.show("请输入身份证反面照片");
            return false;
        }

        if (TextUtils.isEmpty(mTvNArea.getText().toString())) {
            ToastUtil.show("请选择地区");
            return false;
        }

        if (TextUtils.isEmpty(mInputAddress.getText().toString().trim())) {
            ToastUtil.show("请输入详细地址");
            return false;
        }

        if (!Utils.isPhone(inputPhone.getText().toString())) {
            return false;
        }
        return true;
    }


    /**
     * 初始化客户信息
     */
    private CustomersInRequest initCustomersInFirm() {
        // For a company, the firm name becomes the user name with certType "1". For a person,
        // certType is "0", the name serves as both user and contact, and the contact post is
        // empty.
        if (enterType == 1) {
            mCustomersInRequest.setUserName(mInputNameFirm.getText().toString().trim());
            mCustomersInRequest.setCertType("1");
            mCustomersInRequest.setCertNo(mInputLicense.getText().toString().trim());
            mCustomersInRequest.setContacts(mInputContact.getText().toString().trim());
            mCustomersInRequest.setContactTel(mInputContactPhone.getText().toString().trim());
            mCustomersInRequest.setContactPost(mInputDutuies.getText().toString().trim());
        } else if (enterType == 0) {
            mCustomersInRequest.setCertType("0");
            mCustomersInRequest.setCertNo(mInputCard.getText().toString().trim());
            mCustomersInRequest.setUserName(mInputName.getText().toString().trim());

            mCustomersInRequest.setContacts(mInputName.getText().toString().trim());
            mCustomersInRequest.setContactTel(inputPhone.getText().toString().trim());
            mCustomersInRequest.setContactPost("");
        }

        // The region comes from the fields, not from whatever the request already holds, so the
        // last loaded or chosen region wins.
        mCustomersInRequest.setProvince(province);
        mCustomersInRequest.setProvinceName(provinceName);
        mCustomersInRequest.setCity(city);
        mCustomersInRequest.setCityName(cityName);
        mCustomersInRequest.setCounty(county);
        mCustomersInRequest.setCountyName(countyName);
        mCustomersInRequest.setAddress(mInputAddress.getText().toString().trim());
        mCustomersInRequest.setAttachReqs(attachReqs);
        return mCustomersInRequest;
    }


    /**
     * 添加身份证照
     */
    @Override
    public void uploadPictures(ImageBean image, boolean isFront) {
        // The stored URL comes from getUrl, while the thumbnail shown on screen is loaded from
        // getCoverUrl.
        ListImageBean listImageBean = new ListImageBean();
        listImageBean.setShowUrl(image.getData().getUrl());
        listImageBean.setAttachType("Image");
        if (isFront) {
            isFrontCard = true;
            listImageBean.setAttachName("身份证正面");
            listImageBean.setType(1);
            listImageBean.setBizType("1");
            ivDelete1.setVisibility(View.VISIBLE);
            // Dropping the old type-1 entry before adding keeps at most one ID front in
            // attachReqs, so a re-upload replaces it instead of stacking. The front goes first,
            // as the saved images are read back front first.
            removeCard(1);
            attachReqs.add(0, listImageBean);
            GlideUtil.loadGroupImage(getActivity(), image.getData().getCoverUrl(), mIvPositive, R.mipmap.ic_positive, R.mipmap.ic_positive);
        } else {
            listImageBean.setAttachName("身份证反面");
            listImageBean.setBizType("1");
            ivDelete2.setVisibility(View.VISIBLE);
            listImageBean.setType(2);
            // The back follows the same replace step as the front, but it is appended at the end
            // instead of placed first.
            removeCard(2);
            attachReqs.add(listImageBean);
            isReverseCard = true;
            GlideUtil.loadGroupImage(getActivity(), image.getData().getCoverUrl(), mIvReverse, R.mipmap.ic_reverse, R.mipmap.ic_reverse);
        }
    }

    /**
     * Removes entries of the given card type (1 or 2); any other type argument removes nothing.
     */
    private void removeCard(int type) {
        for (int a = 0; a < attachReqs.size(); a++) {
            if (type == 1 && attachReqs.get(a).getType() == 1) {
                attachReqs.remove(a);
            } else if (type == 2 && attachReqs.get(a).getType() == 2) {
                attachReqs.remove(a);
            }
        }
    }


    /**
     * 添加身份证以外的照片
     */
    @Override
    public void uploadPictures(UploadImgResponse response) {
        // Each batch replaces all earlier type-3 entries. For example, two older uploads plus a
        // new one-image batch leave one type-3 entry, while card entries and loaded server images
        // of other types stay.
        attachReqs.removeIf(bean -> bean.getType() == 3);
        for (ListImageBean bean : response.getData().getList()) {
            ListImageBean listImageBean = new ListImageBean();
            listImageBean.setType(3);
            listImageBean.setBizType("2");
            listImageBean.setShowUrl(bean.getUrl());
            listImageBean.setAttachType(bean.getAttachType());
            listImageBean.setAttachName(bean.getAttachName());
            attachReqs.add(listImageBean);
        }

        // Hands the updated list back to the adapter so the grid shows the new batch.
        photoAdapter.setDatas(attachReqs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picker runs in single mode, so only the first result is used.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns a list; only its first item is used for the card codes below.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            switch (requestCode) {
                case Constants.RESULT_CODE_PHOTO_POSITIVE:
                    //照片存放路径（优先级：裁剪后路径>压缩后路径>本地路径）
                    if (media.isCut() && !media.isCompressed()) {
                        //裁剪过
                        positiveUrl = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        positiveUrl = media.getCompressPath();
                    } else {
                        //原图地址
                        positiveUrl = media.getPath();
                    }
                    // true marks the front image, and false is passed for the back in the next
                    // case.
                    presenter.uploadMultiImg(positiveUrl, true);
                    break;
                case Constants.RESULT_CODE_PHOTO_REVERSE:
                    //照片存放路径（优先级：裁剪后路径>压缩后路径>本地路径）
                    if (media.isCut() && !media.isCompressed()) {
                        //裁剪过
                        reverseUrl = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        reverseUrl = media.getCompressPath();
                    } else {
                        //原图地址
                        reverseUrl = media.getPath();
                    }
                    presenter.uploadMultiImg(reverseUrl, false);
                    break;
                case Constants.RESULT_CODE_PHOTO_COVER:
                    // The whole batch is kept in photoList so that later deletions can map grid
                    // positions back into it.
                    photoList = PictureSelector.obtainMultipleResult(data);
                    presenter.uploadMultiImgs(photoList);
                    break;
            }
        }
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // A region event updates both the fields and the request. The fields are what
        // initCustomersInFirm copies on submit, so they decide the region sent.
        if (BaseEvent.EVENT_INDUVDUALS.equals(event.getCommand())) {
            DistrictData message = (DistrictData) event.getMessage();
            province = message.getProvince();
            provinceName = message.getProvinceName();
            city = message.getCity();
            cityName = message.getCityName();
            county = message.getCounty();
            countyName = message.getCountyName();

            mCustomersInRequest.setProvince(message.getProvince());
            mCustomersInRequest.setProvinceName(message.getProvinceName());
            mCustomersInRequest.setCity(message.getCity());
            mCustomersInRequest.setCityName(message.getCityName());
            mCustomersInRequest.setCounty(message.getCounty());
            mCustomersInRequest.setCountyName(message.getCountyName());
            // The label is rebuilt as "province/city/county" from the event's names.
            mTvNArea.setText(mCustomersInRequest.getProvinceName() + "/" + mCustomersInRequest.getCityName() + "/" + mCustomersInRequest.getCountyName());
        }
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }


    @Override
    public void showCustomersIn() {
        // On a successful save, shows a confirmation and finishes the host activity, closing the
        // screen.
        ToastUtil.show("修改成功");
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customers_n;
    }
}
