/*
 * Carries a service dictionary id and a list of server type dictionary values, with plain
 * accessors and a toString that prints both.
 */
package com.torvovio.app.bean;

import java.io.Serializable;
import java.util.List;

public class EquipServReq implements Serializable {


    /**
     * serviceDictId : null,
     * serverTypeDictValueList : []
     */

    private int serviceDictId;
    /**
     * The list reference is stored and returned as given, with no copy, so a caller that edits the
     * list after setting it also changes this object.
     */
    private List<String> serverTypeDictValueList;




    /**
     * serviceDictId is a primitive int, so when never set it reads as 0 and can never be null.
     */
    public int getServiceDictId() {
        return serviceDictId;
    }

    public void setServiceDictId(int serviceDictId) {
        this.serviceDictId = serviceDictId;
    }

    public List<String> getServerTypeDictValueList() {
        return serverTypeDictValueList;
    }

    public void setServerTypeDictValueList(List<String> serverTypeDictValueList) {
        this.serverTypeDictValueList = serverTypeDictValueList;
    }

    @Override
    public String toString() {
        return "EquipServReq{" +
                "serviceDictId=" + serviceDictId +
                ", serverTypeDictValueList=" + serverTypeDictValueList +
                '}';
    }
}
