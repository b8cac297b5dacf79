/*
 * Add-device screen callbacks: a no-argument success signal, plus delivery of an
 * UploadImgResponse.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.UploadImgResponse;

public interface AddDeviceView extends BaseView {
    void showAddDeviceSuccess();

    void uploadMultiImg(UploadImgResponse uploadImgResponse);
}
