/*
 * Read-only Gson bean for a customer's settle-in record. It holds the certificate, the contact
 * data, a province-city-county address as code and name pairs, and the attached images. Having
 * only getters, it is filled by deserialization alone. CustomersInRequest carries the same data
 * with setters.
 */
package com.torvovio.app.bean;

import java.util.List;

/**
 * A customer's settle-in data (customerInfo). certType is "0" personal or "1" company.
 */
public class CustomerInfo {

    /**
     * Gson stores whatever string the server sends. Only "0" and "1" are described.
     */
    private String certType;
    private String certNo;
    private String userName;
    private String contacts;
    private String contactTel;
    private String contactPost;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String county;
    private String countyName;
    private String address;
    /**
     * Named imgList here but attachReqs in CustomersInRequest. It is null when absent from the
     * JSON.
     */
    private List<ListImageBean> imgList;

    public String getCertType() {
        return certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getContactPost() {
        return contactPost;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress() {
        return address;
    }

    public List<ListImageBean> getImgList() {
        return imgList;
    }
}
