/*
 * Shows one quote's details as read-only. initData sends the intent's "id" to the presenter and
 * builds a photo list. The presenter's answer arrives in showQuotnInfo, which fills every text
 * view and hands the image list to the photo adapter. Tapping a photo opens a full-screen preview
 * at that position.
 */
package com.torvovio.app.ui.activity.order;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.ImageAttachListBean;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.QuotnInfo;
import com.torvovio.app.ui.activity.my.PreviewImagesActivity;
import com.torvovio.app.ui.adapter.CommonPhotoAdapter;
import com.torvovio.app.ui.adapter.DisplayRemotePhotoAdapter;
import com.torvovio.app.ui.presenter.LookOfferPersenter;
import com.torvovio.app.ui.view.LookOfferView;
import com.torvovio.app.utlis.RecyclerViewHelper;
import com.torvovio.app.utlis.Utils;

import java.util.List;

public class LookOfferActivity extends BaseActivity<LookOfferPersenter> implements LookOfferView,CommonPhotoAdapter.OnItemClickLitener{

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.region_address)
    TextView regionAddress;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.device_brand)
    TextView deviceBrand;
    @BindView(R.id.device_mode)
    TextView deviceMode;
    /**
     * The field names differ from the layout ids: company_name shows the serve time, contact_user
     * the expected period and contact_tel the quoted price.
     */
    @BindView(R.id.company_name)
    TextView serveTime;
    @BindView(R.id.coast)
    TextView coast;
    @BindView(R.id.contact_user)
    TextView expectPeriod;
    @BindView(R.id.contact_tel)
    TextView quotePrice;

    @BindView(R.id.tv_tax)
    TextView tvtax;

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.remark)
    TextView tvDescription;

    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;

    private List<ImageAttachListBean> photoList;
    private DisplayRemotePhotoAdapter photoAdapter;


    @Override
    protected LookOfferPersenter createPresenter() {
        return new LookOfferPersenter(this);
    }

    @Override
    protected void initData() {
        initToolbar("报价详情");
        // Gives -1 when the extra is missing, and that value is still sent to the presenter.
        Long id = getIntent().getLongExtra("id",-1);
        presenter.quotnInfo(id);

        // showQuotnInfo writes to photoAdapter, so the adapter has to exist before the quote is
        // shown; its rows come from setNewData, not from photoList.
        photoAdapter = RecyclerViewHelper.commonDisplayRemoteListView(this, mRecyclerView, photoList);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_offer;
    }

    @Override
    public void showQuotnInfo(QuotnInfo quotnInfo) {
        // A status of "1" shows 已中单 and "0" shows 报价中; any other value keeps 未中单. Example: brand
        // "A" with status "0" gives the title "A|报价中".
        String status = "未中单";
        if ("1".equals(quotnInfo.getStatus())) {
            status = "已中单";
        }else if ("0".equals(quotnInfo.getStatus())){
            status = "报价中";
        }
        titleTv.setText(quotnInfo.getBrandDict()+"|"+status);
        regionAddress.setText(quotnInfo.getAddress());
        tvRemark.setText(quotnInfo.getRemark());
        tvDescription.setText(quotnInfo.getDescription());
        orderNum.setText(quotnInfo.getOrderNo());
        deviceName.setText(quotnInfo.getEqpName());
        deviceMode.setText(quotnInfo.getModelDict());
        // Example: budgets 100 and 200 display as "￥ 100~￥ 200".
        coast.setText("￥ "+quotnInfo.getLowerBudget() + "~" +"￥ "+quotnInfo.getUpperBudget());
        deviceBrand.setText(quotnInfo.getBrandDict());
        serveTime.setText(quotnInfo.getServeTime());
        // The period is shown with an hours suffix, for example 4 becomes "4小时".
        expectPeriod.setText(quotnInfo.getExpectPeriod()+"小时");
        quotePrice.setText("￥ "+quotnInfo.getUpperCosts());
        tvtax.setText(quotnInfo.getTaxFlag());
        photoAdapter.setNewData(quotnInfo.getMtrImageList());
    }

    /**
     * Adding and deleting photos does nothing here because the screen only displays them.
     */
    @Override
    public void onAddClick() {

    }

    @Override
    public void onDelectClick(int position) {

    }

    @Override
    public void onItemClick(List<ListImageBean> data, int position) {
        // Rapid repeat taps are dropped so that only one preview is opened.
        if (Utils.isFastClick()) {
            return;
        }
        startActivity(PreviewImagesActivity.createIntent(position, data, context));
    }
}
