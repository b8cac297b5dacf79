package com.torvovio.app.bean;

/**
 * An attachment request; type 1 is the ID front, 2 the back.
 */
public class AttachReqsBean {

    private int type;

    public int getType() {
        return type;
    }
}
