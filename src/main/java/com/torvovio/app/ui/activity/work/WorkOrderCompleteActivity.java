/*
 * Lets an engineer describe the repair, attach photos and mark the work order complete. initData
 * reads the order id and sets up a 4-column photo grid over imageBeanList. That same list is
 * handed to the adapter and later sent with the completion request. Tapping add opens the gallery.
 * Its result returns in onActivityResult, goes to the presenter for upload, and uploadPictures
 * appends the returned entries to the list. The complete button checks the text, disables itself
 * and calls the presenter. showOrderComplete then either closes the screen right away or first
 * asks for a rating, which orderAssessmentSave answers by posting EVENT_COMPLETE and finishing.
 */
package com.torvovio.app.ui.activity.work;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.OrderComplete;
import com.torvovio.app.bean.StarInfo;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.ui.activity.my.PreviewImagesActivity;
import com.torvovio.app.ui.adapter.CommonPhotoAdapter;
import com.torvovio.app.ui.dialog.EvaluationDialog;
import com.torvovio.app.ui.presenter.ServiceCompletePresenter;
import com.torvovio.app.ui.view.ServiceCompleteView;
import com.torvovio.app.utlis.DisplayUtil;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderCompleteActivity extends BaseActivity<ServiceCompletePresenter> implements View.OnClickListener, CommonPhotoAdapter.OnItemClickLitener, ServiceCompleteView {

    // 图片选择请求码
    private static final int REQUEST_CHOOSE_PHOTO = 183;

    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_damaged)
    EditText etDamaged;

    @BindView(R.id.btn_complete)
    Button btnRomplete;

    private CommonPhotoAdapter photoAdapter;
    /**
     * Holds the image entries returned by the upload, not the local picks. The adapter shares this
     * instance, so adds and removals here are what both the grid and the completion request see.
     */
    private List<ListImageBean> imageBeanList;
    private List<LocalMedia> photoList;

    /**
     * Order id from the "id" extra, or -1 when the extra is absent. It is sent as-is with
     * completion and as a string with the rating.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_complete;
    }


    @Override
    protected ServiceCompletePresenter createPresenter() {
        return new ServiceCompletePresenter(this);
    }

    @Override
    protected void initData() {
        initToolbar("服务完成");

        id = getIntent().getIntExtra("id",-1);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        // Every cell gets 12dp on the left and right and 8dp on top, with no bottom gap, including
        // cells at the grid edges.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DisplayUtil.dps2px(WorkOrderCompleteActivity.this, 12f);
                outRect.right = DisplayUtil.dps2px(WorkOrderCompleteActivity.this, 12f);
                outRect.top = DisplayUtil.dps2px(WorkOrderCompleteActivity.this, 8f);
            }
        });
        imageBeanList = new ArrayList<>();
        // The adapter gets the same list reference, so uploadPictures and onDelectClick only need
        // to notify it.
        photoAdapter = new CommonPhotoAdapter(this, imageBeanList, this);
        mRecyclerView.setAdapter(photoAdapter);
    }


    @OnClick({R.id.btn_complete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:

                //工程师完工服务
                if (Utils.isFastClick()) return;

                // The text is trimmed before the check, so "   " counts as empty and shows the
                // prompt. The trimmed text is also what gets sent. No photo is required.
                if (etDamaged.getText().toString().trim().length()==0){
                    ToastUtil.show("请简单描述维修过程");
                    return;
                }
                // Stays disabled while the request runs. showOrderComplete or showError turns it
                // back on.
                btnRomplete.setEnabled(false);
                presenter.engineerMaintainOrderComplete(imageBeanList, etDamaged.getText().toString().trim(), id);


                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data is ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CHOOSE_PHOTO) {
                // 图片选择结果回调
                photoList = PictureSelector.obtainMultipleResult(data);
                presenter.uploadMultiImgs(photoList);
            }
        }
    }


    @Override
    public void onDelectClick(int position) {
        // After removing the item, the following items are rebound so their positions match. For
        // example, with 4 items, deleting position 1 leaves a count of 3 and rebinds 3 - 1 = 2
        // items starting at position 1.
        imageBeanList.remove(position);
        photoAdapter.notifyItemRemoved(position);
        photoAdapter.notifyItemRangeChanged(position, photoAdapter.getItemCount() - position);
    }

    @Override
    public void onAddClick() {
        // The picked images come back through onActivityResult under REQUEST_CHOOSE_PHOTO.
        PictureSelector.create(WorkOrderCompleteActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .maxSelectNum(6)// 最大图片选择数量 int
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compress(true)// 是否压缩 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .previewEggs(true)//预览时候底部按钮是否显示  true or false
                .forResult(REQUEST_CHOOSE_PHOTO);//结果回调onActivityResult code
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Re-enables the button that onClick disabled, so the user can retry after a failed
        // request.
        btnRomplete.setEnabled(true);
    }

    @Override
    public void showOrderComplete() {
        // The button is re-enabled before either branch below runs.
        btnRomplete.setEnabled(true);

        // If getUserAuthority() contains "1", the work orders reload and the screen closes without the
        // rating dialog.
        if ("1".equals(getUserAuthority()) || getUserAuthority().indexOf("1") != -1) {
            EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_COMPLETE));
            finish();
            return;
        }
        // Otherwise a rating dialog is shown, and the screen stays open until orderAssessmentSave
        // succeeds.
        EvaluationDialog.showDialog(this, new EvaluationDialog.OnConfirmClickListener() {


            @Override
            public void OnConfirm(String star, List<StarInfo.DataBean> dataBeans) {
                List<String> list = new ArrayList<>();
                // Each chosen item's id is turned into a string and sent along with the star
                // value.
                for (StarInfo.DataBean info : dataBeans) {
                    list.add(info.getId() + "");
                }
                presenter.orderAssessmentSave(id + "", "1", "", star, list);
            }

        });
    }

    @Override
    public void uploadPictures(UploadImgResponse response) {
        // Appends the server-returned entries and passes the same list back to the adapter to
        // redraw.
        imageBeanList.addAll(response.getData().getList());
        photoAdapter.setDatas(imageBeanList);
    }


    @Override
    public void onItemClick(List<ListImageBean> pics, int position) {
        // Guards against opening the preview twice from a quick double tap.
        if (!Utils.isFastClick()) {
            startActivity(PreviewImagesActivity.createIntent(position, pics, context));
        }
    }

    /**
     * Part of ServiceCompleteView; this screen has nothing to do for it.
     */
    @Override
    public void engineerPlanOrderComplete() {

    }

    /**
     * Part of ServiceCompleteView; this screen does not use it.
     */
    @Override
    public void orderStrategyList(List<OrderComplete> orderComplete) {

    }

    /**
     * Success of the rating save. It posts EVENT_COMPLETE so listeners can reload their work
     * orders, then closes the screen.
     */
    @Override
    public void orderAssessmentSave() {
        ToastUtil.show("操作成功");
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_COMPLETE));
        finish();
    }
}
