/*
 * Loads one page of the engineer's work-order list. getOrderList posts a JSON paging request and
 * passes the parsed MyEngineerOrder to WorkOrderFragmentView, or passes the error message to
 * showError.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.MyEngineerOrder;
import com.torvovio.app.ui.view.WorkOrderFragmentView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderFragmentPresenter extends BasePresenter<WorkOrderFragmentView> {

    public WorkOrderFragmentPresenter(WorkOrderFragmentView baseView) {
        super(baseView);
    }
    /**
     * 我的工单---工程师订单列表
     */
    public void getOrderList(int page,String status){
        System.out.println("------------ on load page: "+page);
        final JSONObject json = new JSONObject();
        try {
            json.put("pageNo",page);
            // Page size is fixed at 10, so page 3 asks for pageNo 3 with pageSize 10.
            json.put("pageSize",10);
            // With a null status, JSONObject.put drops the key, so the body carries only the
            // paging fields.
            json.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.engineerEngineerOrderList(requestBody), new BaseObserver<MyEngineerOrder>(baseView) {
            @Override
            public void onSuccess(MyEngineerOrder myEngineerOrder) {
                // The page number is not passed back, so the view has to track which page it asked
                // for.
                baseView.showWorkOrderList(myEngineerOrder);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
