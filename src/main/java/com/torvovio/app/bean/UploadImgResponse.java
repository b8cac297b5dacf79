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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListImageBean> list;

        public List<ListImageBean> getList() {
            return list;
        }

        public void setList(List<ListImageBean> list) {
            this.list = list;
        }
    }
}
