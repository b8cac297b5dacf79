/*
 * Holds one work order's identity, status, business type, the implementing user, the customer's
 * name, phone and address, and its start time, all read-only. Every field except the int id is
 * kept as a String, so status and beginTime arrive unparsed and are null when absent; id is 0 when
 * absent.
 */
package com.torvovio.app.bean;

/**
 * One work order of the engineer.
 */
public class MyEngineerOrderList {

    private int id;
    private String status;
    private String orderNo;
    private String impUserName;
    private String bizType;
    private String customerName;
    private String customerTel;
    private String address;
    private String beginTime;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getImpUserName() {
        return impUserName;
    }

    public String getBizType() {
        return bizType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public String getAddress() {
        return address;
    }

    public String getBeginTime() {
        return beginTime;
    }
}
