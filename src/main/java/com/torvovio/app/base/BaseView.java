/*
 * Screen callbacks the request observers use for loading and error reporting.
 */
package com.torvovio.app.base;

public interface BaseView {
    //加载
    void showLoading();

    //隐藏
    void hideLoading();

    //错误提示
    void showError(String msg);
    //错误码提示
    void onErrorCode(String errorCode, String errorMsg);
}
