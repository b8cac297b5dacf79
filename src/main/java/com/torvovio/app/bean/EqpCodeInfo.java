/*
 * Holds the details of one piece of equipment as private fields exposed through getter and setter
 * pairs. These cover names and dictionary labels, the person in charge and their phone,
 * registration and equipment codes, four integer counts, and a list of image attachments. No
 * accessor validates or transforms its value, so what a setter stores is what the matching getter
 * returns.
 */
package com.torvovio.app.bean;

import java.util.List;

public class EqpCodeInfo {
    private String address;
    private String brandDictName;
    private String custUserName;
    private String eqpCode;
    private String eqpFlagName;
    private String eqpName;
    private String eqpPICName;
    private String eqpPICTel;
    /**
     * exaCount, insCount, mtCount and ukCount are primitive ints. An object whose counts were
     * never set reports 0, which cannot be told apart from a real zero.
     */
    private int exaCount;
    /**
     * Uses the same ImageAttachListBean element type as EngineerOrderDetail.mtrImageList and
     * MyEngineerOrderDetailResp.SimpleEquipmentBean.imageAttachList.
     */
    private List<ImageAttachListBean> imageAttachList;
    private int insCount;
    /**
     * inspectTime and power are kept as strings, and nothing in this class parses them.
     */
    private String inspectTime;
    private String modelDictName;
    private int mtCount;
    private String power;
    private String ptypeDictName;
    private String regCode;
    /**
     * status is a free string with no mapping to a label here, unlike the status helpers in
     * CustomerOrderListResp.
     */
    private String status;
    private String typeDictName;
    private int ukCount;
    private String useFlagName;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBrandDictName() {
        return brandDictName;
    }

    public void setBrandDictName(String brandDictName) {
        this.brandDictName = brandDictName;
    }

    public String getCustUserName() {
        return custUserName;
    }

    public void setCustUserName(String custUserName) {
        this.custUserName = custUserName;
    }

    public String getEqpCode() {
        return eqpCode;
    }

    public void setEqpCode(String eqpCode) {
        this.eqpCode = eqpCode;
    }

    public String getEqpFlagName() {
        return eqpFlagName;
    }

    public void setEqpFlagName(String eqpFlagName) {
        this.eqpFlagName = eqpFlagName;
    }

    public String getEqpName() {
        return eqpName;
    }

    public void setEqpName(String eqpName) {
        this.eqpName = eqpName;
    }

    public String getEqpPICName() {
        return eqpPICName;
    }

    public void setEqpPICName(String eqpPICName) {
        this.eqpPICName = eqpPICName;
    }

    public String getEqpPICTel() {
        return eqpPICTel;
    }

    public void setEqpPICTel(String eqpPICTel) {
        this.eqpPICTel = eqpPICTel;
    }

    public int getExaCount() {
        return exaCount;
    }

    public void setExaCount(int exaCount) {
        this.exaCount = exaCount;
    }

    public int getInsCount() {
        return insCount;
    }

    public void setInsCount(int insCount) {
        this.insCount = insCount;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public String getModelDictName() {
        return modelDictName;
    }

    public void setModelDictName(String modelDictName) {
        this.modelDictName = modelDictName;
    }

    public int getMtCount() {
        return mtCount;
    }

    public void setMtCount(int mtCount) {
        this.mtCount = mtCount;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPtypeDictName() {
        return ptypeDictName;
    }

    public void setPtypeDictName(String ptypeDictName) {
        this.ptypeDictName = ptypeDictName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypeDictName() {
        return typeDictName;
    }

    public void setTypeDictName(String typeDictName) {
        this.typeDictName = typeDictName;
    }

    public int getUkCount() {
        return ukCount;
    }

    public void setUkCount(int ukCount) {
        this.ukCount = ukCount;
    }

    public String getUseFlagName() {
        return useFlagName;
    }

    public void setUseFlagName(String useFlagName) {
        this.useFlagName = useFlagName;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to that list show up
     * in this object.
     */
    public List<ImageAttachListBean> getImageAttachList() {
        return imageAttachList;
    }

    /**
     * Stores the given reference without copying. null is accepted and is then what the getter
     * returns.
     */
    public void setImageAttachList(List<ImageAttachListBean> imageAttachList) {
        this.imageAttachList = imageAttachList;
    }

    public String getRegCode() {
        return regCode;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }



}
