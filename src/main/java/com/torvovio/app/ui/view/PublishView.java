/*
 * releaseOrder carries no data, and uploadMultiImg receives an UploadImgResponse, matching
 * AddDeviceView's signature.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.UploadImgResponse;

public interface PublishView extends BaseView {
    void releaseOrder();

    void uploadMultiImg(UploadImgResponse uploadImgResponse);

}
