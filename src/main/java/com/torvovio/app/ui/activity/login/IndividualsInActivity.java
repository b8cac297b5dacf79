/*
 * Collects an engineer's sign-up details and submits them through the presenter: name, ID number,
 * front and back ID card photos, qualification photos, home region and address, service areas and
 * service types. Each photo pick returns in onActivityResult, which shows the file locally and
 * asks the presenter to upload it. The presenter answers through the two uploadPictures overloads,
 * which add entries to idAttachReqs or attachReqs. Picks made on other screens arrive as bus
 * events in receiveEvent and are written into the shared engineerSave object and the labels. The
 * enter button runs inputData, then initEngineerSave, then presenter.engineerSave, and the success
 * callback opens MainActivity.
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
import com.torvovio.app.bean.ChlidListBean;
import com.torvovio.app.bean.CityInfoList;
import com.torvovio.app.bean.DistrictData;
import com.torvovio.app.bean.EngineerSave;
import com.torvovio.app.bean.ExpandReqsBean;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.activity.my.PreviewImagesActivity;
import com.torvovio.app.ui.activity.select.ServiceTypeSelectActivity;
import com.torvovio.app.ui.activity.service.ServiceAreaActivity;
import com.torvovio.app.ui.adapter.CommonPhotoAdapter;
import com.torvovio.app.ui.dialog.SelectAreaDialog;
import com.torvovio.app.ui.presenter.IndividualsInPresenter;
import com.torvovio.app.ui.view.IndividualsInView;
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
import java.util.Map;

/**
 * Serves as the presenter's view, the photo grid's click listener and the watcher of the address
 * field, so all of their callbacks land on this one instance.
 */
public class IndividualsInActivity extends BaseActivity<IndividualsInPresenter> implements IndividualsInView, CommonPhotoAdapter.OnItemClickLitener, TextWatcher {

    @BindView(R.id.iv_positive)
    ImageView mIvPositive;
    @BindView(R.id.iv_reverse)
    ImageView mIvReverse;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.iv_delete2)
    ImageView ivDelete2;


    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.input_address)
    EditText mInputAddress;
    @BindView(R.id.input_card)
    EditText mInputCard;
    @BindView(R.id.input_name)
    EditText mInputName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_area)
    TextView mTvNArea;
    @BindView(R.id.service_tv)
    TextView mServiceTv;
    @BindView(R.id.service_type_tv)
    TextView mServiceTypeTv;

    /**
     * Holds the most recent pick from the qualification picker, which is passed whole to
     * uploadMultiImgs.
     */
    private List<LocalMedia> photoList;
    private CommonPhotoAdapter photoAdapter;

    /**
     * One request object for the life of the activity. receiveEvent fills in region, service types
     * and areas as events arrive, initEngineerSave adds the form fields, and a second submit sends
     * the same object again.
     */
    private EngineerSave engineerSave = new EngineerSave();


    /**
     * Given to the adapter when it is created. After the first batch upload, uploadPictures hands
     * attachReqs to the adapter through setDatas.
     */
    private List<ListImageBean> imageBeanList;
    /**
     * Qualification photo entries, each with type 3 and bizType "2". They are added by the batch
     * upload callback and removed by onDelectClick.
     */
    private List<ListImageBean> attachReqs;
    /**
     * ID card entries, with type 1 for the front and type 2 for the back. removeCard runs before
     * each add, so each side has one entry.
     */
    private List<ListImageBean> idAttachReqs;
    /**
     * Service type children from the last EVENT_SELECT_TYPE event. The list is cleared and rebuilt
     * on each event.
     */
    private List<ChlidListBean> expandReqs;
    /**
     * Replaced by the list carried by EVENT_SERVICE_TYPE_SELECT_LIST.
     */
    private List<ExpandReqsBean> areaReqs;
    private EngineerSave.MulAreaReqsBean mulAreaReqs;
    private List<String> orderTypeList;

    /**
     * Set to true only in the upload callback, not when a photo is picked. inputData therefore
     * rejects the form until the server has answered for that side.
     */
    private boolean isFrontCard ;
    private boolean isReverseCard ;

    private String positiveUrl;
    private String positiveWidth;
    private String positiveHeight;
    private String reverseUrl;
    private String reverseWidth;
    private String reverseHeight;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_individuals_in;
    }

    @Override
    protected IndividualsInPresenter createPresenter() {
        return new IndividualsInPresenter(this);
    }

    @Override
    protected void initData() {
        initToolbar("工程师入驻");
        // Four photo cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        // Adds 12dp to the left and right of every cell and 8dp above it, converted to pixels for
        // the current display.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DisplayUtil.dps2px(IndividualsInActivity.this, 12);
                outRect.right = DisplayUtil.dps2px(IndividualsInActivity.this, 12);
                outRect.top = DisplayUtil.dps2px(IndividualsInActivity.this, 8);
            }
        });
        // These lists are created here, before any click or callback can arrive, because
        // removeCard, uploadPictures and onDelectClick use them without null checks.
        imageBeanList = new ArrayList<>();
        areaReqs = new ArrayList<>();
        photoAdapter = new CommonPhotoAdapter(this, imageBeanList, this);
        mRecyclerView.setAdapter(photoAdapter);
        // The watcher keeps the character counter under the address field in step with what is
        // typed.
        mInputAddress.addTextChangedListener(this);
        attachReqs = new ArrayList<>();
        idAttachReqs = new ArrayList<>();
        expandReqs = new ArrayList<>();
    }

    @OnClick({R.id.bt_enter, R.id.iv_delete1, R.id.iv_delete2, R.id.iv_positive, R.id.service_tv,
            R.id.iv_reverse,R.id.service_type_tv, R.id.tv_area})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens a single-image gallery with a camera option and compression on. The result
            // comes back to onActivityResult under RESULT_CODE_PHOTO_POSITIVE.
            case R.id.iv_positive:
                PictureSelector.create(IndividualsInActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选    PictureConfig.SINGLE 或者 PictureConfig.MULTIPLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .forResult(Constants.RESULT_CODE_PHOTO_POSITIVE);
                break;
            // Uses the same picker settings as the front photo, with the reverse request code, so
            // the result goes to the back-side branch.
            case R.id.iv_reverse:
                PictureSelector.create(IndividualsInActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选    PictureConfig.SINGLE 或者 PictureConfig.MULTIPLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .forResult(Constants.RESULT_CODE_PHOTO_REVERSE);
                break;
            // Brings back the placeholder and clears the flag, so inputData rejects the form until
            // a new front photo has been uploaded. It also drops the type 1 entry from
            // idAttachReqs.
            case R.id.iv_delete1:
                ivDelete1.setVisibility(View.GONE);
                mIvPositive.setImageResource(R.mipmap.ic_positive);
                isFrontCard = false;
                removeCard(1);
                break;
            case R.id.iv_delete2:
                ivDelete2.setVisibility(View.GONE);
                mIvReverse.setImageResource(R.mipmap.ic_reverse);
                isReverseCard = false;
                removeCard(2);
                break;
            // The request is built and sent only when every check in inputData passes.
            case R.id.bt_enter:
                if (inputData()) {
                    presenter.engineerSave(initEngineerSave());
                }
                break;
            case R.id.service_type_tv:
                // Started for a result with request code 2.
                startActivityForResult(new Intent(IndividualsInActivity.this, ServiceTypeSelectActivity.class), 2);
                break;
            case R.id.service_tv:
                startActivity(ServiceAreaActivity.class);
                break;
            case R.id.tv_area:
                startActivity(SelectAreaDialog.class);
                break;

            default:
                break;
        }
    }

    /**
     * Runs the checks in the order the form shows them and stops at the first failure with a
     * toast, so the user sees one message at a time. The area label is checked untrimmed, while
     * the other text fields are trimmed first.
     */
    private boolean inputData() {
        if (TextUtils.isEmpty(mInputName.getText().toString().trim())) {
            ToastUtil.show("请输入你的名字");
            return false;
        }
        // Utils.isIdCard decides whether the trimmed text is an acceptable ID number. An empty
        // field fails here as well.
        if (!Utils.isIdCard(mInputCard.getText().toString().trim())) {
            ToastUtil.show("请输入正确的身份证号码");
            return false;
        }
        if (!isFrontCard){
            ToastUtil.show("请输入身份证正面照片");
            return false;
        }
        if (!isReverseCard){
            ToastUtil.show("请输入身份证反面照片");
            return false;
        }
        // The adapter's item count must be at least 3. For example, a count of 2 shows the toast
        // about required certificates.
        if (photoAdapter.getItemCount()<3){
            ToastUtil.show("注意高空作业证和保险证明必传，低压电工证和焊接证二选一，必须拍摄日期页");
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

        if (TextUtils.isEmpty(mServiceTv.getText().toString().trim())) {
            ToastUtil.show("请选择服务地区");
            return false;
        }
        if (TextUtils.isEmpty(mServiceTypeTv.getText().toString().trim())) {
            ToastUtil.show("请选择服务类型");
            return false;
        }
        return true;
    }

    /**
     * cert type is always "0". ID card entries are attached only when at least one qualification
     * photo exists. They go into a copy of attachReqs, so the grid's list keeps only the photos.
     */
    private EngineerSave initEngineerSave() {
        // Name, address and ID number are stored trimmed, matching the values that inputData
        // checked.
        engineerSave.setUserName(mInputName.getText().toString().trim());
        engineerSave.setAddress(mInputAddress.getText().toString().trim());
        engineerSave.setCertNo(mInputCard.getText().toString().trim());
        engineerSave.setCertType("0");
        if (attachReqs != null && attachReqs.size() > 0) {
            List<ListImageBean> attach = new ArrayList<>(attachReqs);
            attach.addAll(idAttachReqs);
            engineerSave.setAttachReqs(attach);
        }
        return engineerSave;
    }

    @Override
    public void onItemClick(List<ListImageBean> list, int position) {
        startActivity(PreviewImagesActivity.createIntent(position, list, context));
    }

    /**
     * Callback for a single ID card upload. isFront is true for the front (the 181 path) and false for
     * the back (182). The old entry for the same side is removed before the new one is added, so a
     * replaced photo leaves no stale entry.
     */
    @Override
    public void uploadPictures(ImageBean imageBean, boolean isFront) {
        ListImageBean listImageBean = new ListImageBean();
        // The shown URL comes from the upload response, not from the local path.
        listImageBean.setShowUrl(imageBean.getData().getUrl());
        listImageBean.setAttachType("Image");
        if (isFront) {
            isFrontCard = true;
            // Drops any earlier front entry before the new one is added, so replacing the photo
            // keeps one type 1 entry.
            removeCard(1);
            listImageBean.setAttachName("身份证正面");
            listImageBean.setType(1);
            //身份证
            listImageBean.setBizType("1");
            ivDelete1.setVisibility(View.VISIBLE);
            idAttachReqs.add(listImageBean);
        } else {
            removeCard(2);
            listImageBean.setAttachName("身份证反面");
            //身份证
            listImageBean.setBizType("1");
            ivDelete2.setVisibility(View.VISIBLE);
            listImageBean.setType(2);
            idAttachReqs.add(listImageBean);
            isReverseCard = true;
        }
    }

    // type: 1 = ID card front, 2 = ID card back
    private void removeCard(int type){
        // An empty list has nothing to remove, which is the case for the first upload of each
        // side.
        if (idAttachReqs.size()==0){
            return;
        }
        // Matches on getType, so the front and back entries stay apart even though both have
        // bizType "1".
        for (int i = 0; i < idAttachReqs.size() ; i++) {
            if (type == 1 && idAttachReqs.get(i).getType() == 1){
                idAttachReqs.remove(i);
            }else if (type == 2 && idAttachReqs.get(i).getType() == 2){
                idAttachReqs.remove(i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent changes nothing, and the placeholder and flags stay
        // as they were.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The ID card pickers run in single mode, so the first item is the chosen photo.
            LocalMedia localMedia = selectList.get(0);
            switch (requestCode) {
                case Constants.RESULT_CODE_PHOTO_POSITIVE:
                    // Picks the path to use. Cropped but not compressed takes the crop path.
                    // Compressed, with or without a crop, takes the compress path. Anything else
                    // takes the original path. For example, a photo that was cut and compressed
                    // uses getCompressPath.
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        positiveUrl = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        positiveUrl = localMedia.getCompressPath();
                    } else {
                        positiveUrl = localMedia.getPath();
                    }
                    //前面正面
                    GlideUtil.loadGroupImage(IndividualsInActivity.this, positiveUrl, mIvPositive, R.mipmap.ic_positive, R.mipmap.ic_positive);
                    // Passing true routes the reply to the front branch of uploadPictures, which
                    // is where isFrontCard becomes true.
                    presenter.uploadMultiImg(positiveUrl,true);
                    break;
                case Constants.RESULT_CODE_PHOTO_REVERSE:
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        reverseUrl = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        reverseUrl = localMedia.getCompressPath();
                    } else {
                        reverseUrl = localMedia.getPath();
                    }
                    GlideUtil.loadGroupImage(IndividualsInActivity.this, reverseUrl, mIvReverse, R.mipmap.ic_reverse, R.mipmap.ic_reverse);
                    presenter.uploadMultiImg(reverseUrl,false);
                    break;
                // The whole selection is uploaded as one batch, and the reply arrives in
                // uploadPictures(UploadImgResponse).
                case Constants.RESULT_CODE_PHOTO_COVER:
                    photoList = PictureSelector.obtainMultipleResult(data);
                    presenter.uploadMultiImgs(photoList);
                    break;
            }
        }
    }

    @Override
    public void onDelectClick(int position) {
        // Removes the entry from the list that the submit copies, so a deleted photo is not sent.
        attachReqs.remove(position);
        photoAdapter.notifyItemRemoved(position);
        // Rebinds every cell from the removed position to the end so their positions stay correct.
        // With 5 entries and position 1 deleted, 4 remain, and the range is start 1, count 3.
        photoAdapter.notifyItemRangeChanged(position, attachReqs.size() - position);
    }

    @Override
    public void onAddClick() {
        // Opens the picker for qualification photos. Its result comes back under
        // RESULT_CODE_PHOTO_COVER and is uploaded as a batch.
        PictureSelector.create(IndividualsInActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选    PictureConfig.SINGLE 或者 PictureConfig.MULTIPLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 true or false
                .maxSelectNum(9)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .forResult(Constants.RESULT_CODE_PHOTO_COVER);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter reads "n/30" and updates up to the field's 30-character limit.
        if (s.toString().length() <= 30) {
            mTvNum.setText(s.length() + "/30");
        }
    }


    /**
     * Success callback for the submit: shows a toast and opens MainActivity.
     */
    @Override
    public void engineerSave() {
        ToastUtil.show("入驻成功");
        startActivity(MainActivity.class);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Copies the province, city and county codes and names into the request and shows them as
        // "province/city/county".
        if (BaseEvent.EVENT_INDUVDUALS.equals(event.getCommand())) {
            DistrictData districtData = (DistrictData) event.getMessage();
            engineerSave.setProvince(districtData.getProvince());
            engineerSave.setProvinceName(districtData.getProvinceName());
            engineerSave.setCity(districtData.getCity());
            engineerSave.setCityName(districtData.getCityName());
            engineerSave.setCounty(districtData.getCounty());
            engineerSave.setCountyName(districtData.getCountyName());
            mTvNArea.setText(engineerSave.getProvinceName() + "/" + engineerSave.getCityName() + "/" + engineerSave.getCountyName());
        } else if (BaseEvent.EVENT_SELECT_TYPE.equals(event.getCommand())) {
            // Builds one child per chosen item, each with expandType "2", and joins the names with
            // "/". For example, items A, B and C give the label "A/B/C".
            List<QueryDictList.ListBean> selectList = (List<QueryDictList.ListBean>) event.getMessage();
            String dictName = "";
            expandReqs.clear();
            for (QueryDictList.ListBean item : selectList) {
                ChlidListBean chlidListBean = new ChlidListBean();
                chlidListBean.setDictId(item.getKey());
                chlidListBean.setDictName(item.getName());
                chlidListBean.setExpandType("2");
                expandReqs.add(chlidListBean);
                if (TextUtils.isEmpty(dictName)){
                    dictName = item.getName();
                }else {
                    dictName = dictName+"/"+item.getName();
                }
            }
            // The children are wrapped in a single ExpandReqsBean. This event and
            // EVENT_SERVICE_TYPE_SELECT_LIST both call setExpandReqs, so whichever arrives last
            // decides what is sent.
            List<ExpandReqsBean> datas = new ArrayList<>();
            ExpandReqsBean expandReqsBeans = new ExpandReqsBean();
            expandReqsBeans.setChlidList(expandReqs);
            datas.add(expandReqsBeans);
            engineerSave.setExpandReqs(datas);
            mServiceTypeTv.setText(dictName);

        } else if (BaseEvent.EVENT_SERVICE_TYPE_SELECT_LIST.equals(event.getCommand())) {
            areaReqs.clear();
            areaReqs = (List<ExpandReqsBean>) event.getMessage();
            engineerSave.setExpandReqs(areaReqs);
            // Adds up the child counts over all entries. For example, two entries with 2 and 3
            // children give the label with 2 devices and 5 services.
            int size =0;
            for (int i = 0; i <areaReqs.size() ; i++) {
                if (size ==0){
                    size = areaReqs.get(i).getChlidList().size();
                }else {
                    size =size+areaReqs.get(i).getChlidList().size();
                }
            }
            mServiceTypeTv.setText("已选择" + areaReqs.size() + "设备,"+size+"种服务");

        } else if (BaseEvent.EVENT_INDUVDUALS_MULTIS.equals(event.getCommand())) {
            mulAreaReqs = (EngineerSave.MulAreaReqsBean) event.getMessage();
            engineerSave.setAreaReqs(mulAreaReqs);
            int areaCount = 0;
            // Counts the areas in every city of cityInfoList. For example, two cities with 3 and 1
            // areas show 4.
            for (Map.Entry<String, CityInfoList.CityInfoListBean> entry : mulAreaReqs.cityInfoList.entrySet()) {
                areaCount += entry.getValue().getAreaInfoList().size();
            }
            mServiceTv.setText("已选择" + areaCount + "服务地区");
        }
    }


    @Override
    public void uploadPictures(UploadImgResponse response) {
        // Copies each returned entry into a new bean, with the returned url as showUrl, type 3 and
        // bizType "2". Entries are appended, so later batches add to earlier ones.
        for (ListImageBean listImageBean : response.getData().getList()) {
            ListImageBean imageRequest = new ListImageBean();
            imageRequest.setAttachName(listImageBean.getAttachName());
            imageRequest.setAttachType(listImageBean.getAttachType());
            imageRequest.setShowUrl(listImageBean.getUrl());
            imageRequest.setType(3);
            imageRequest.setBizType("2");
            attachReqs.add(imageRequest);

        }
        // Gives the adapter attachReqs, so the grid shows the same list that onDelectClick edits
        // and that the submit copies.
        photoAdapter.setDatas(attachReqs);
    }

    @Override
    protected boolean isRegisterRxBus() {
        // Returning true subscribes the activity to the bus. Without it, receiveEvent would get
        // none of the region, type or area events.
        return true;
    }
}
