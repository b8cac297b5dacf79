/*
 * Adapts an RxJava Observer for network calls. It shows the loading dialog at subscribe time when
 * asked, passes each item to onSuccess, and hides the dialog on completion or error. It also turns
 * any error into a single user-facing message for onError(String). Subclasses implement only
 * onSuccess and onError(String).
 */
package com.torvovio.app.base;

import android.util.Log;

import com.torvovio.app.api.BaseException;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 网络请求回调，isShowDialog为true时显示加载dialog
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    protected BaseView view;
    private boolean isShowDialog;

    public BaseObserver(BaseView view){
        this.view=view;
    }

    public BaseObserver(BaseView view,boolean isShowDialog){
        this.view=view;
        this.isShowDialog=isShowDialog;
    }

    @Override
    protected void onStart() {
        // The one-argument constructor leaves isShowDialog false, so no dialog is shown; a null
        // view also skips it.
        if(view!=null&&isShowDialog) view.showLoading();
    }

    @Override
    public void onNext(T t) {
        this.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if(view!=null&&isShowDialog) view.hideLoading();
        BaseException ex;
        if (e != null) {
            // Checks run in order, so the first match wins. A SocketTimeoutException is an
            // InterruptedIOException and gets code 1004, and an UnknownHostException gets 1003.
            if (e instanceof BaseException) {
                ex = (BaseException) e;
                // A BaseException from the server keeps its own code and message; with a view, the
                // view sees the code before onError receives the message below.
                if(view!=null){
                    view.onErrorCode(ex.getErrorCode(),ex.getErrorMsg());
                }else {
                    onError(ex.getErrorMsg());
                    return;
                }
            } else if (e instanceof HttpException) {
                //http error
                ex = new BaseException("网络问题", e,"1002");
            }else if (e instanceof ConnectException||e instanceof UnknownHostException) {
                //connection error
                ex = new BaseException("连接错误", e,"1003");
            } else if (e instanceof InterruptedIOException) {
                //connection timeout error
                ex = new BaseException("连接超时", e,"1004");
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                //parse error
                Log.e("============", "onError: "+e.getMessage() );
                ex = new BaseException("解析数据失败", e,"1001");
            } else {
                Log.e("============", "onError: 888888888"+e.getMessage() );
                ex = new BaseException("未知错误", e,"1005");
            }
        } else {
              ex = new BaseException("未知错误", e,"1005");
        }
        // Each failure is reported once: here, or above for a null view. onErrorCode above only acts
        // on the code (BASE.007: log in again).
        onError(ex.getErrorMsg());
    }

    @Override
    public void onComplete() {
        // onNext does not hide the dialog, so it stays up until the stream completes or fails.
        if(view!=null&&isShowDialog) view.hideLoading();
    }

    //成功
    public abstract void onSuccess(T t);
    //请求失败
    public abstract void onError(String errorMsg);

}
