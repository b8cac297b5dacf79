/*
 * The Flowable counterpart of BaseObserver: the same dialog handling and the same mapping from
 * exception type to message code, applied to a DisposableSubscriber. Each failure becomes one call
 * to onError(String), and each item goes to onSuccess.
 */
package com.torvovio.app.base;

import android.util.Log;

import com.torvovio.app.api.BaseException;
import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {
    private boolean isShowDialog;
    protected BaseView view;

    public BaseSubscriber(BaseView view) {
        this.view = view;
    }

    /**
     * Passing true shows the loading dialog on start and hides it on completion or error; the
     * one-argument form leaves it off.
     */
    public BaseSubscriber(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        // DisposableSubscriber's own onStart requests Long.MAX_VALUE items. Dropping this super
        // call would leave the subscription with no demand, so no item would arrive.
        super.onStart();
        if (view != null && isShowDialog) view.showLoading();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("==========","==onError====getMessage===="+e.getMessage());
        Log.e("==========","===onError===getStackTrace===="+ e.getStackTrace());

        if (view != null && isShowDialog) view.hideLoading();
        BaseException ex;
        if (e != null) {
            // Matching order: BaseException keeps its server code, HttpException maps to 1002,
            // ConnectException and UnknownHostException to 1003, InterruptedIOException (including
            // socket timeouts) to 1004, parse failures to 1001, and anything else to 1005.
            if (e instanceof BaseException) {
                ex = (BaseException) e;
                if (view != null) {
                    view.onErrorCode(ex.getErrorCode(), ex.getErrorMsg());
                } else {
                    onError(ex.getErrorMsg());
                    return;
                }
            } else if (e instanceof HttpException) {
                //http error
                ex = new BaseException("网络问题", e, "1002");
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                //connection error
                ex = new BaseException("连接错误", e, "1003");
            } else if (e instanceof InterruptedIOException) {
                //connection timeout error
                ex = new BaseException("连接超时", e, "1004");
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                //parse error
                ex = new BaseException("解析数据失败", e, "1001");

            } else {
                ex = new BaseException("未知错误", e, "1005");
            }
        } else {
            ex = new BaseException("未知错误", e, "1005");
        }
        // Each failure is reported once: here, or above for a null view. onErrorCode above only acts
        // on the code (BASE.007: log in again).
        onError(ex.getErrorMsg());
    }

    @Override
    public void onComplete() {
        // Only completion and error close the dialog; onNext leaves it showing.
        if (view != null && isShowDialog) view.hideLoading();
    }

    //成功
    public abstract void onSuccess(T t);

    //请求失败
    public abstract void onError(String errorMsg);
}
