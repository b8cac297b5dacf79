/*
 * Gson bean for one service type, named by dictionary id, name and expand type, with its chosen
 * children in chlidList. EngineerSave and EngineerDetails each hold a list of them.
 */
package com.torvovio.app.bean;

import java.util.List;

/**
 * A chosen service type with its children.
 */
public class ExpandReqsBean {

    private int dictId;
    private String dictName;
    private String expandType;
    /**
     * Spelt chlidList to match the JSON key, which Gson maps by field name. Renaming the field
     * would stop it from binding.
     */
    private List<ChlidListBean> chlidList;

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

    public List<ChlidListBean> getChlidList() {
        return chlidList;
    }

    public void setChlidList(List<ChlidListBean> chlidList) {
        this.chlidList = chlidList;
    }
}
