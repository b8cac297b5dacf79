package com.torvovio.app.bean;

import java.io.Serializable;

/**
 * An attachment from the server. Serializable, as it travels inside
 * EngineerOrderDetail in an Intent.
 */
public class ImageAttachListBean implements Serializable {

    private String coverUrl;
    private String showUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getShowUrl() {
        return showUrl;
    }
}
