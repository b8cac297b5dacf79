/*
 * Wraps the tag list for one star rating: a success flag, an error text and a list of DataBean
 * pairs of tag id and tag name.
 */
package com.torvovio.app.bean;

import java.util.List;

/**
 * The raw envelope of tagListStar: the rating tags of one star count.
 */
public class StarInfo {

    private boolean success;
    private String errMsg;
    /**
     * null, not empty, when the reply leaves it out.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String tagName;

        public int getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
