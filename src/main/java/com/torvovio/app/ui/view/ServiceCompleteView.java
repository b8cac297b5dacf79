/*
 * Five callbacks: uploadPictures comes only in the raw UploadImgResponse form, orderStrategyList
 * receives a List of OrderComplete, and the other three carry no data.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.OrderComplete;
import com.torvovio.app.bean.UploadImgResponse;

import java.util.List;

public interface ServiceCompleteView extends BaseView {

    void uploadPictures(UploadImgResponse uploadImgResponse);

    void engineerPlanOrderComplete();

    void orderStrategyList(List<OrderComplete> orderComplete);

    void showOrderComplete();

    void orderAssessmentSave();

}
