/*
 * Describes one image attachment with its three URLs, its pixel size and two category fields, one
 * textual (bizType) and one numeric (type). Name, attach type, show URL, bizType and type have
 * setters, while url, coverUrl, width and height are only read here. Being Serializable, lists of
 * it can be stored in an Intent extra.
 */
package com.torvovio.app.bean;

import java.io.Serializable;

/**
 * An image attachment of the app. type is set by the app: 1 ID front, 2 ID back,
 * 3 other.
 */
public class ListImageBean implements Serializable {

    private String attachName;
    private String attachType;
    private String showUrl;
    private String url;
    /**
     * PreviewImagesActivity.createIntent shows this URL when it is non-empty and falls back to
     * showUrl otherwise.
     */
    private String coverUrl;
    /**
     * width and height are 0 when never filled; nothing here sets them.
     */
    private int width;
    private int height;
    private String bizType;
    /**
     * Defaults to 0, which is none of the values 1, 2 or 3, until setType is called.
     */
    private int type;

    public String getAttachName() {
        return attachName;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
