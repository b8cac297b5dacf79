/*
 * Has the same engineerSave and uploadPictures signatures as IndividualsInView, plus getInfo, a
 * void callback that is handed an EngineerDetails object.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.EngineerDetails;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.UploadImgResponse;

public interface IndividualsInfoView extends BaseView {

    void getInfo(EngineerDetails engineerDetails);

    void uploadPictures(UploadImgResponse uploadImgResponse);

    void engineerSave();

    void uploadPictures(ImageBean uploadImgIdsBean, boolean isFront);
}
