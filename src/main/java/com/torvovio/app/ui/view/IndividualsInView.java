/*
 * engineerSave carries no data, and uploadPictures is overloaded for either a raw
 * UploadImgResponse or an ImageBean with an isFront flag.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.UploadImgResponse;

public interface IndividualsInView extends BaseView {
    void uploadPictures(UploadImgResponse uploadImgResponse);

    void engineerSave();

    void uploadPictures(ImageBean uploadImgIdsBean, boolean isFront);
}
