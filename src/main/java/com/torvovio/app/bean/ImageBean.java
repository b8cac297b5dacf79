/*
 * Wraps the reply to a single-image upload: a success flag, an error text and one DataBean with
 * that image's url and coverUrl.
 */
package com.torvovio.app.bean;

/**
 * The raw envelope of uploadMultiImg.
 */
public class ImageBean {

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

    /**
     * Fields keep Java defaults, so both getters return null when the reply leaves them out.
     */
    public static class DataBean {

        private String url;
        private String coverUrl;

        public String getUrl() {
            return url;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
