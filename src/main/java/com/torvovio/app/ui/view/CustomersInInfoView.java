package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.CustomerInfo;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.UploadImgResponse;

/**
 * uploadPictures is overloaded. One form takes the raw UploadImgResponse, and the other takes an
 * ImageBean plus an isFront flag.
 */
public interface CustomersInInfoView extends BaseView {
    void showCustomersInInfo(CustomerInfo customerInfo);

    void uploadPictures(UploadImgResponse uploadImgResponse);

    void showCustomersIn();

    void uploadPictures(ImageBean uploadImgIdsBean, boolean isFront);
}
