package com.torvovio.app.bean;

/**
 * A child of ExpandReqsBean (chlidList, spelt so in the JSON too). value is
 * the dictionary value, kept for the order filter.
 */
public class ChlidListBean {

    private int dictId;
    private String dictName;
    private String expandType;
    public String value;

    public int getDictId() {
        return dictId;
    }

    public void setDictId(int dictId) {
        this.dictId = dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getExpandType() {
        return expandType;
    }

    public void setExpandType(String expandType) {
        this.expandType = expandType;
    }
}
