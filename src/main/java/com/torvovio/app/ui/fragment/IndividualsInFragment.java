/*
 * Edits the signed-in engineer's personal profile: initData sets up the photo grid and asks the
 * presenter for the current details, and getInfo fills the form and the shared request object
 * engineerSave from the reply. ID card sides and extra photos are picked through PictureSelector,
 * returned in onActivityResult, uploaded by the presenter and recorded by the two uploadPictures
 * callbacks into idAttachReqs and attachReqs. Area and service-type picks made on other screens
 * arrive as RxBus events in receiveEvent. Submitting runs inputData, then initEngineerSave builds
 * the payload for presenter.engineerUpdate, and engineerSave() closes the screen on success.
 */
package com.torvovio.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.torvovio.app.bean.ChlidListBean;
import com.torvovio.app.bean.CityInfoList;
import com.torvovio.app.bean.DistrictData;
import com.torvovio.app.bean.EngineerDetails;
import com.torvovio.app.bean.EngineerSave;
import com.torvovio.app.bean.ExpandReqsBean;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.consts.Constants;
import com.torvovio.app.ui.activity.my.PreviewImagesActivity;
import com.torvovio.app.ui.activity.select.ServiceTypeSelectActivity;
import com.torvovio.app.ui.activity.service.ServiceAreaActivity;
import com.torvovio.app.ui.adapter.CommonPhotoAdapter;
import com.torvovio.app.ui.dialog.SelectAreaDialog;
import com.torvovio.app.ui.presenter.IndividualsInfoPersenter;
import com.torvovio.app.ui.view.IndividualsInfoView;
import com.torvovio.app.utlis.DisplayUtil;
import com.torvovio.app.utlis.GlideUtil;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IndividualsInFragment extends BaseFragment<IndividualsInfoPersenter> implements IndividualsInfoView, CommonPhotoAdapter.OnItemClickLitener {
    /**
     * newInstance attaches no arguments, so on that path onCreate finds none and mParam1 and
     * mParam2 stay null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_reverse)
    ImageView ivreverse;
    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.service_type_tv)
    TextView mServiceTypeTv;
    @BindView(R.id.service_tv)
    TextView mServiceTv;
    @BindView(R.id.input_address)
    EditText inputAddress;
    @BindView(R.id.error_msg)
    TextView errorMsg;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;

    private String mParam1;
    private String mParam2;
    /**
     * One request object is reused for every save; getInfo, receiveEvent and initEngineerSave each
     * write parts of it, so its fields carry over between attempts.
     */
    private EngineerSave engineerSave = new EngineerSave();
    private CommonPhotoAdapter photoAdapter;
    /**
     * Last batch returned by the extra-photo picker, kept so onDelectClick can drop deleted items
     * from it as well.
     */
    private List<LocalMedia> photoList;
    private List<ListImageBean> imageBeanList;
    /**
     * Holds the service-type selections (ExpandReqsBean), and this same list is what engineerSave
     * sends as its expand requests.
     */
    private List<ExpandReqsBean> areaReqs;
    /**
     * Extra photos shown in the grid, marked with bizType "2"; ID card entries are kept apart in
     * idAttachReqs.
     */
    private List<ListImageBean> attachReqs;
    /**
     * ID card entries, type 1 for the front and type 2 for the back, all marked with bizType "1".
     */
    private List<ListImageBean> idAttachReqs;
    /**
     * Server show URLs after loading, or the local file path once the user picks a new image.
     */
    private String positiveUrl, reverseUrl;
    private List<ChlidListBean> expandReqs;
    private EngineerSave.MulAreaReqsBean mulAreaReqs;
    /**
     * Set by getInfo and the upload callback and cleared on delete or re-pick; inputData refuses
     * to save while either is false.
     */
    private boolean isFrontCard, isReverseCard;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.iv_delete2)
    ImageView ivDelete2;
    /**
     * Start empty, are overwritten by getInfo (with whatever the bean holds, null included) and by
     * the district event, and are copied into engineerSave on each save.
     */
    private String province = "", provinceName = "", city = "", cityName = "", county = "", countyName = "";
    /**
     * Stays false until getInfo runs, so onAddClick ignores taps before the profile has loaded.
     */
    private boolean isClick = false;
    public static IndividualsInFragment newInstance() {
        return new IndividualsInFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_individuals_in;
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Four-column grid; each cell gets 12dp left and right and 8dp top, converted to pixels by
        // DisplayUtil.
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
        // The lists must exist before getUserInfo is sent, because its callback getInfo appends to
        // them.
        imageBeanList = new ArrayList<>();
        attachReqs = new ArrayList<>();
        idAttachReqs = new ArrayList<>();
        expandReqs = new ArrayList<>();
        areaReqs=new ArrayList<>();
        // The fragment is the adapter's listener, so grid taps come back to onItemClick,
        // onDelectClick and onAddClick.
        photoAdapter = new CommonPhotoAdapter(getActivity(), imageBeanList, this);
        mRecyclerView.setAdapter(photoAdapter);
        presenter.getUserInfo();
    }


    @Override
    protected IndividualsInfoPersenter createPresenter() {
        return new IndividualsInfoPersenter(this);
    }

    @Override
    public void getInfo(EngineerDetails bean) {
        // Loaded extra photos without a bizType get "2", the same mark that newly uploaded ones
        // get.
        List<ListImageBean> otherImgList = bean.getOtherImgList();
        if (otherImgList != null) {
            for (int i = 0; i < otherImgList.size(); i++) {
                if (otherImgList.get(i).getBizType()==null){
                    otherImgList.get(i).setBizType("2");
                }
            }
            attachReqs.addAll(otherImgList);
        }
        // The first ID entry becomes the front (type 1) and every later one the back (type 2); a
        // list of three gives types 1, 2, 2, and all three go into idAttachReqs.
        if (bean.getIdCardImgList() != null && bean.getIdCardImgList().size() > 0) {
            for (int i = 0; i < bean.getIdCardImgList().size(); i++) {
                bean.getIdCardImgList().get(i).setBizType("1");
                if (i == 0) {
                    bean.getIdCardImgList().get(i).setType(1);
                    bean.getIdCardImgList().get(i).setAttachName("身份证正面");
                    idAttachReqs.add(bean.getIdCardImgList().get(i));
                } else {
                    bean.getIdCardImgList().get(i).setType(2);
                    bean.getIdCardImgList().get(i).setAttachName("身份证反面");
                    idAttachReqs.add(bean.getIdCardImgList().get(i));
                }

            }


        }
        etName.setText(bean.getUserName());
        // From here the adapter shows attachReqs rather than the list it was built with.
        photoAdapter.setDatas(attachReqs);
        etCode.setText(bean.getCertNo());
        tvArea.setText(bean.getAddressName());
        inputAddress.setText(bean.getAddress());
        // A side flag is set only when the ID card list holds that side. The URL for a missing
        // side keeps its previous value.
        if (bean.getIdCardImgList() !=null){
            isFrontCard=bean.getIdCardImgList().size()>0;
            isReverseCard=bean.getIdCardImgList().size()>1;
            if (bean.getIdCardImgList().size()>0){
                positiveUrl=bean.getIdCardImgList().get(0).getShowUrl();
            }
            if (bean.getIdCardImgList().size()>1){
                reverseUrl=bean.getIdCardImgList().get(1).getShowUrl();
            }
            GlideUtil.loadPortrait(getActivity(), positiveUrl, ivPositive);

            GlideUtil.loadPortrait(getActivity(), reverseUrl, ivreverse);
        }
        if (bean.getAreaReqs() != null && bean.getAreaReqs().getCityInfoList() != null && bean.getAreaReqs().getCityInfoList().size() > 0) {
            int group = bean.getAreaReqs().getCityInfoList().size();
            int child = 0;
            for (int i = 0; i < bean.getAreaReqs().getCityInfoList().size(); i++) {
                child = bean.getAreaReqs().getCityInfoList().get(i).getAreaInfoList().size();
            }

            // This shows the number of cities, while the multi-area event later shows the total of
            // areas; for 2 cities holding 3 and 4 areas it reads 2 here and 7 after that event.
            mServiceTv.setText("已选择" + bean.getAreaReqs().getCityInfoList().size() + "服务地区");

        }
        // The server's service-type text is shown first and is replaced by a count summary when
        // the expand list is not empty.
        mServiceTypeTv.setText(bean.getServTypes());
        if (bean.getExpandReqs() != null && bean.getExpandReqs().size() > 0) {
            // serviceCount adds up the child list sizes and skips null lists; the first branch
            // assigns, which gives the same result as adding to 0. Devices with 3 and 2 children
            // give 2 devices and 5 services.
            int serviceCount = 0;
            for (int i = 0; i < bean.getExpandReqs().size(); i++) {

                if (serviceCount == 0) {
                    if (bean.getExpandReqs().get(i).getChlidList() != null)
                        serviceCount = bean.getExpandReqs().get(i).getChlidList().size();
                } else {
                    if (bean.getExpandReqs().get(i).getChlidList() != null)
                        serviceCount += bean.getExpandReqs().get(i).getChlidList().size();
                }
            }
            mServiceTypeTv.setText("已选择" + bean.getExpandReqs().size() + "设备," + serviceCount + "种服务");
        }
        // A null or empty opinion becomes "" so the message never shows the word null.
        String checkOpinion = TextUtils.isEmpty(bean.getCheckOpinion()) ? "" : bean.getCheckOpinion();
        // Status "1" hides the review message and shows the modify control; any other status shows
        // the status name with the opinion. isClick becomes true in both cases.
        if ("1".equals(bean.getCheckStatus())) {
            errorMsg.setVisibility(View.GONE);
            llModify.setVisibility(View.VISIBLE);
            isClick=true;
        } else {
            errorMsg.setText("审核信息: " + bean.getCheckStatusName() + "\n" + checkOpinion);
            errorMsg.setVisibility(View.VISIBLE);
            isClick=true;
        }
        // Kept so that a save resends the loaded location when no new district is picked.
        province = bean.getProvince();
        provinceName = bean.getProvinceName();
        city = bean.getCity();
        cityName = bean.getCityName();
        county = bean.getCounty();
        countyName = bean.getCountyName();

        // The loaded service types and areas are resent on save unless the user picks new ones.
        if (bean.getExpandReqs()!=null){
            areaReqs.addAll(bean.getExpandReqs());
            engineerSave.setExpandReqs(areaReqs);
        }
        // Rebuilt with the city code as key; LinkedHashMap keeps the server order, and a repeated
        // city code keeps its first position but the later value.
        if (bean.getAreaReqs() != null && bean.getAreaReqs().getCityInfoList() != null) {
            mulAreaReqs = new EngineerSave.MulAreaReqsBean();
            mulAreaReqs.province = bean.getAreaReqs().getProvince();
            mulAreaReqs.provinceName = bean.getAreaReqs().getProvinceName();
            mulAreaReqs.cityInfoList = new LinkedHashMap<>();
            for (CityInfoList.CityInfoListBean cityInfo : bean.getAreaReqs().getCityInfoList()) {
                mulAreaReqs.cityInfoList.put(cityInfo.getCity(), cityInfo);
            }
            engineerSave.setAreaReqs(mulAreaReqs);
        }

    }

    @Override
    public void onItemClick(List<ListImageBean> datas, int position) {
        // The preview opens at the tapped position with the whole list.
        getActivity().startActivity(PreviewImagesActivity.createIntent(position, datas, getActivity()));
    }

    /**
     * Maps the adapter position to an index in the last batch picked under 193, treating that
     * batch as the tail of attachReqs. For example, with 5 attachments and 2 picked, the offset is
     * 3 and position 4 maps to index 1. Only mapped indices of 0 and above are removed from
     * photoList.
     */
    @Override
    public void onDelectClick(int position) {
        if (photoList != null && photoList.size() > 0) {
            int offset = attachReqs.size() > photoList.size() ? attachReqs.size() - photoList.size() : 0;
            int newPosition = position - offset;
            if (newPosition >= 0)
                photoList.remove(newPosition);
        }
        // The grid position indexes attachReqs directly because the adapter shows that list;
        // notifyItemRangeChanged rebinds the items that follow so their positions move down.
        attachReqs.remove(position);
        photoAdapter.notifyItemRemoved(position);
        photoAdapter.notifyItemRangeChanged(position, photoAdapter.getItemCount());
    }

    @Override
    public void onAddClick() {
        if (!isClick)return;
        // The picked image comes back in onActivityResult under RESULT_CODE_PHOTO_COVER_TWO and is
        // uploaded as an extra photo.
        PictureSelector.create(getActivity())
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
                .forResult(Constants.RESULT_CODE_PHOTO_COVER_TWO);
    }

    @OnClick({R.id.bt_modify, R.id.iv_delete1, R.id.iv_delete2, R.id.iv_positive, R.id.iv_reverse, R.id.tv_area, R.id.service_type_tv, R.id.service_tv, R.id.ll_modify})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both submit views run the checks first; engineerUpdate is sent only when every check
            // passes, and success comes back through engineerSave().
            case R.id.bt_modify:
            case R.id.ll_modify:
                //提交
                if (inputData()) {
                    presenter.engineerUpdate(initEngineerSave());
                }
                break;
            case R.id.iv_delete1:
                // After this, inputData blocks saving until a new front image is uploaded; the
                // placeholder drawable replaces the old picture.
                ivDelete1.setVisibility(View.GONE);
                isFrontCard =false;
                ivPositive.setImageResource(R.mipmap.ic_positive);
                removeCard(1);
                break;
            case R.id.iv_delete2:
                // Mirrors the front delete for the back side, with type 2 and its own placeholder.
                ivDelete2.setVisibility(View.GONE);
                isReverseCard=false;
                ivreverse.setImageResource(R.mipmap.ic_reverse);
                removeCard(2);
                break;
            // The old front entry and its flag are dropped before picking; the upload callback
            // sets them again.
            case R.id.iv_positive:
                removeCard(1);
                isFrontCard =false;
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
                        .forResult(Constants.RESULT_CODE_PHOTO_POSITIVE_TWO);
                break;
            // The old back entry and its flag are dropped before picking; the upload callback
            // sets them again.
            case R.id.iv_reverse:
                removeCard(2);
                isReverseCard=false;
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
                        .forResult(Constants.RESULT_CODE_PHOTO_REVERSE_TWO);
                break;
            case R.id.service_tv:
                //服务地区
                startActivity(ServiceAreaActivity.class);
                break;
            case R.id.service_type_tv:
                //选择服务类型
                startActivityForResult(new Intent(getActivity(), ServiceTypeSelectActivity.class),2);
                break;
            case R.id.tv_area:
                // A picked district is applied in receiveEvent's EVENT_INDUVDUALS branch.
                startActivity(SelectAreaDialog.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled; the ID card cases use just the first
        // picked item.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = selectList.get(0);
            switch (requestCode) {
                case Constants.RESULT_CODE_PHOTO_POSITIVE_TWO:
                    //正面图片
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        positiveUrl = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        positiveUrl = localMedia.getCompressPath();
                    } else {
                        positiveUrl = localMedia.getPath();
                    }
                    // The local file is shown at once, with the placeholder on load error, and the
                    // upload flag true sends the reply to uploadPictures as the front side.
                    GlideUtil.loadGroupImage(getActivity(), positiveUrl, ivPositive, R.mipmap.ic_positive, R.mipmap.ic_positive);
                    presenter.uploadMultiImg(positiveUrl, true);
                    break;
                case Constants.RESULT_CODE_PHOTO_REVERSE_TWO:
                    //反面图片
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        reverseUrl = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        reverseUrl = localMedia.getCompressPath();
                    } else {
                        reverseUrl = localMedia.getPath();
                    }
                    // Same as the front case with the back placeholder and flag false.
                    GlideUtil.loadGroupImage(getActivity(), reverseUrl, ivreverse, R.mipmap.ic_reverse, R.mipmap.ic_reverse);
                    presenter.uploadMultiImg(reverseUrl, false);
                    break;
                case Constants.RESULT_CODE_PHOTO_COVER_TWO:
                    photoList = PictureSelector.obtainMultipleResult(data);
                    // The whole batch is uploaded, and the reply arrives in the UploadImgResponse
                    // overload of uploadPictures.
                    presenter.uploadMultiImgs(photoList);
                    break;
            }
        }
    }

    @Override
    public void uploadPictures(ImageBean image, boolean isPositive) {
        ListImageBean card = new ListImageBean();
        // The entry stores the server URL, while positiveUrl or reverseUrl keeps the local path.
        card.setShowUrl(image.getData().getUrl());
        card.setAttachType("Image");
        if (isPositive) {
            isFrontCard=true;
            // Every type-1 entry is removed before the new one is added, so this path leaves
            // exactly one front entry.
            removeCard(1);
            card.setAttachName("身份证正面");
            card.setType(1);

           card.setBizType("1");
            ivDelete1.setVisibility(View.VISIBLE);
            idAttachReqs.add(card);
        } else {
             // The same as the front branch for type 2, leaving exactly one back entry.
             removeCard(2);
            card.setAttachName("身份证反面");
            card.setBizType("1");

            ivDelete2.setVisibility(View.VISIBLE);
            card.setType(2);
            idAttachReqs.add(card);
            isReverseCard=true;
        }
    }

    /**
     * Drops entries whose type matches the given side (1 for front, 2 for back).
     */
    private void removeCard(int type) {
        if (idAttachReqs.size() == 0) {
            return;
        }
        // Walking backwards keeps removals from shifting indices not yet visited; [1, 2, 1] with
        // type 1 removes index 2, then index 0, leaving [2].
        for (int i = idAttachReqs.size() - 1; i >= 0; i--) {
            if (type == 1 && idAttachReqs.get(i).getType() == 1) {
                idAttachReqs.remove(i);
            } else if (type == 2 && idAttachReqs.get(i).getType() == 2) {
                idAttachReqs.remove(i);
            }
        }
    }

    @Override
    public void uploadPictures(UploadImgResponse response) {

        // Each uploaded item becomes a type 3 entry with bizType "2", added to the end of
        // attachReqs; the adapter is then given the whole list.
        for (ListImageBean imageBean : response.getData().getList()) {
            ListImageBean bean = new ListImageBean();
            bean.setAttachName(imageBean.getAttachName());
            bean.setAttachType(imageBean.getAttachType());
            bean.setShowUrl(imageBean.getUrl());
            bean.setType(3);
            bean.setBizType("2");

            attachReqs.add(bean);
        }
        photoAdapter.setDatas(attachReqs);

    }

    @Override
    public void engineerSave() {
        // On a successful update a toast is shown and the host activity finishes.
        ToastUtil.show("修改成功");
        getActivity().finish();
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        if (BaseEvent.EVENT_INDUVDUALS.equals(event.getCommand())) {
            // The district event fills both the local fields and engineerSave, so the next save
            // sends this location.
            DistrictData data = (DistrictData) event.getMessage();

            province = data.getProvince();
            provinceName = data.getProvinceName();
            city = data.getCity();
            cityName = data.getCityName();
            county = data.getCounty();
            countyName = data.getCountyName();
            engineerSave.setProvince(data.getProvince());
            engineerSave.setProvinceName(data.getProvinceName());
            engineerSave.setCity(data.getCity());
            engineerSave.setCityName(data.getCityName());
            engineerSave.setCounty(data.getCounty());
            engineerSave.setCountyName(data.getCountyName());
            // The area text is built as province/city/county from the picked names.
            tvArea.setText(engineerSave.getProvinceName() + "/" + engineerSave.getCityName() + "/" + engineerSave.getCountyName());
        } else if (BaseEvent.EVENT_INDUVDUALS_MULTIS.equals(event.getCommand())) {
            mulAreaReqs = (EngineerSave.MulAreaReqsBean) event.getMessage();
            engineerSave.setAreaReqs(mulAreaReqs);
            // Areas are summed across all cities; 2 cities with 3 and 4 areas give 7.
            int areaCount = 0;
            for (Map.Entry<String, CityInfoList.CityInfoListBean> entry : mulAreaReqs.cityInfoList.entrySet()) {
                areaCount += entry.getValue().getAreaInfoList().size();
            }
            mServiceTv.setText("已选择" + areaCount + "服务地区");
        }else  if (BaseEvent.EVENT_SERVICE_TYPE_SELECT_LIST.equals(event.getCommand())){
            //待选择的服务类型
            areaReqs.clear();
            int serviceCount=0;
            areaReqs=(List<ExpandReqsBean>) event.getMessage();
            engineerSave.setExpandReqs(areaReqs);
            for (int i=0;i<areaReqs.size();i++ ){
                if (serviceCount==0){
                    // Counted the same way as in getInfo; devices with 3 and 2 children read 2
                    // devices and 5 services.
                    serviceCount=areaReqs.get(i).getChlidList().size();
                }else {
                    serviceCount+=areaReqs.get(i).getChlidList().size();
                }
            }
            mServiceTypeTv.setText("已选择"+areaReqs.size()+"设备,"+serviceCount+"种服务");
        }
    }

    private boolean inputData() {
        // Checks run in order and stop at the first failure with a toast; the ID number must pass
        // Utils.isIdCard.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.show("请输入你的名字");
            return false;
        }
        if (!Utils.isIdCard(etCode.getText().toString().trim())) {
            ToastUtil.show("请输入正确的身份证号码");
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

        // Rejects the form when the adapter reports one item or none.
        if (photoAdapter.getItemCount() <= 1) {
            ToastUtil.show("注意高空作业证和保险证明必传，低压电工证和焊接证二选一，必须拍摄日期页");
            return false;
        }
        // These checks only test that the shown text is not empty.
        if (TextUtils.isEmpty(tvArea.getText().toString())) {
            ToastUtil.show("请选择地区");
            return false;
        }
        if (TextUtils.isEmpty(inputAddress.getText().toString().trim())) {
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
     * ID card entries are added to the payload only when at least one other photo exists. They are
     * appended to a copy of attachReqs, so the grid and later saves keep only the other photos.
     */
    private EngineerSave initEngineerSave() {
        // Trimmed form text goes into the request, and the cert type is always "0".
        engineerSave.setUserName(etName.getText().toString().trim());
        engineerSave.setAddress(inputAddress.getText().toString().trim());
        engineerSave.setCertNo(etCode.getText().toString().trim());
        engineerSave.setCertType("0");
        if (attachReqs!=null&&attachReqs.size()>0) {
            List<ListImageBean> reqs = new ArrayList<>(attachReqs);
            reqs.addAll(idAttachReqs);
            engineerSave.setAttachReqs(reqs);
        }
        // Location comes from the fields set by getInfo or by the latest district event.
        engineerSave.setProvince(province);
        engineerSave.setProvinceName(provinceName);
        engineerSave.setCity(city);
        engineerSave.setCityName(cityName);
        engineerSave.setCounty(county);
        engineerSave.setCountyName(countyName);
        return engineerSave;
    }
}
