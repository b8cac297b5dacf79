/*
 * Wraps a multi-image upload reply: a success flag, an error text and a DataBean whose list holds
 * ListImageBean entries, unlike ImageBean's single image.
 */
package com.torvovio.app.bean;

import java.util.List;

/**
 * The raw envelope of uploadMultiImgs.
 */
public class UploadImgResponse {

    private boolean success;
    private String errMsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListImageBean> list;

        public List<ListImageBean> getList() {
            return list;
        }
    }
}
