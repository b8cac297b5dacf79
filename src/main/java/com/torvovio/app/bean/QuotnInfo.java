package com.torvovio.app.bean;

import java.util.List;

/**
 * One of the engineer's quotes with its order (quotnInfo).
 */
public class QuotnInfo {

    private String status;
    private String orderNo;
    private String eqpName;
    private String brandDict;
    private String modelDict;
    private String address;
    private String description;
    private String remark;
    private String lowerBudget;
    private String upperBudget;
    private String serveTime;
    private String expectPeriod;
    private String upperCosts;
    private String taxFlag;
    private List<ImageAttachListBean> mtrImageList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getEqpName() {
        return eqpName;
    }

    public void setEqpName(String eqpName) {
        this.eqpName = eqpName;
    }

    public String getBrandDict() {
        return brandDict;
    }

    public void setBrandDict(String brandDict) {
        this.brandDict = brandDict;
    }

    public String getModelDict() {
        return modelDict;
    }

    public void setModelDict(String modelDict) {
        this.modelDict = modelDict;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLowerBudget() {
        return lowerBudget;
    }

    public void setLowerBudget(String lowerBudget) {
        this.lowerBudget = lowerBudget;
    }

    public String getUpperBudget() {
        return upperBudget;
    }

    public void setUpperBudget(String upperBudget) {
        this.upperBudget = upperBudget;
    }

    public String getServeTime() {
        return serveTime;
    }

    public void setServeTime(String serveTime) {
        this.serveTime = serveTime;
    }

    public String getExpectPeriod() {
        return expectPeriod;
    }

    public void setExpectPeriod(String expectPeriod) {
        this.expectPeriod = expectPeriod;
    }

    public String getUpperCosts() {
        return upperCosts;
    }

    public void setUpperCosts(String upperCosts) {
        this.upperCosts = upperCosts;
    }

    public String getTaxFlag() {
        return taxFlag;
    }

    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }

    public List<ImageAttachListBean> getMtrImageList() {
        return mtrImageList;
    }

    public void setMtrImageList(List<ImageAttachListBean> mtrImageList) {
        this.mtrImageList = mtrImageList;
    }
}
