/*
 * Three callbacks: showCustomersIn with no data, and uploadPictures overloaded for either a raw
 * UploadImgResponse or an ImageBean with an isFront flag.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.UploadImgResponse;

public interface CustomersInView extends BaseView {

    void showCustomersIn();

    void uploadPictures(UploadImgResponse uploadImgResponse);

    void uploadPictures(ImageBean imageBean, boolean isFront);
}
