/*
 * Requests data for the home screen and passes it to HomeFragmentView. getOrderList asks
 * engineerOrderList for the first page of five recommended orders and shows no loading state.
 * memberEnter posts a group id to memberEnter. It shows loading and hides it on both outcomes.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.EngineerOrderList;
import com.torvovio.app.ui.view.HomeFragmentView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {


    public HomeFragmentPresenter(HomeFragmentView baseView) {
        super(baseView);
    }

    /**
     * 获取 首页 推荐订单信息
     */
    public void getOrderList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both paging values are sent as JSON strings, not numbers: page "1" with five items
            // per page.
            jsonObject.put("pageNo", "1");
            jsonObject.put("pageSize", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        addDisposable(apiServer.engineerOrderList(body), new BaseObserver<EngineerOrderList>(baseView) {

            @Override
            public void onSuccess(EngineerOrderList bean) {
                // The literal 1 passed to the view matches the pageNo sent above.
                baseView.showRecommendList(1, bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void memberEnter(String groupId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Loading is shown only after the body is built and is hidden in both callbacks.
        baseView.showLoading();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        addDisposable(apiServer.memberEnter(body), new BaseObserver<Object>(baseView) {

            @Override
            public void onSuccess(Object bean) {
                baseView.hideLoading();
                baseView.memberEnter();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
