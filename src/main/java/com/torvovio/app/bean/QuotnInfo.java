/*
 * Holds one quote together with its order: status, order number, equipment name, brand and model,
 * address, description and remark, the budget range, service time, expected period, quoted upper
 * cost, tax flag and the attached images. Every scalar is a String, so budgets, costs and the tax
 * flag arrive unparsed and are null when absent.
 */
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
    /**
     * lowerBudget and upperBudget form a range as text; comparing them needs parsing first.
     */
    private String lowerBudget;
    private String upperBudget;
    private String serveTime;
    private String expectPeriod;
    private String upperCosts;
    private String taxFlag;
    /**
     * Each entry offers a coverUrl and a showUrl; the list is null when absent, not empty.
     */
    private List<ImageAttachListBean> mtrImageList;

    public String getStatus() {
        return status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getEqpName() {
        return eqpName;
    }

    public String getBrandDict() {
        return brandDict;
    }

    public String getModelDict() {
        return modelDict;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }

    public String getLowerBudget() {
        return lowerBudget;
    }

    public String getUpperBudget() {
        return upperBudget;
    }

    public String getServeTime() {
        return serveTime;
    }

    public String getExpectPeriod() {
        return expectPeriod;
    }

    public String getUpperCosts() {
        return upperCosts;
    }

    public String getTaxFlag() {
        return taxFlag;
    }

    public List<ImageAttachListBean> getMtrImageList() {
        return mtrImageList;
    }
}
