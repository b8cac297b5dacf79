/*
 * Read-only Gson bean for an engineer's settle-in record from engineerInfo. It holds identity,
 * home address, ID-card and other images, the service areas of one province, the service types
 * with their children, and the review result. Only getters, so every field comes from
 * deserialization and is null when absent.
 */
package com.torvovio.app.bean;

import java.util.List;

/**
 * An engineer's settle-in data (engineerInfo). checkStatus "1" means approved.
 */
public class EngineerDetails {

    private String userName;
    private String certNo;
    private String address;
    private String addressName;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String county;
    private String countyName;
    /**
     * ID images and other images come as two lists here, while EngineerSave sends all of them in
     * one attachReqs list.
     */
    private List<ListImageBean> idCardImgList;
    private List<ListImageBean> otherImgList;
    /**
     * A single CityInfoList, so it holds the areas of one province only.
     */
    private CityInfoList areaReqs;
    private String servTypes;
    private List<ExpandReqsBean> expandReqs;
    /**
     * Review status code. Its display text is in checkStatusName and the reviewer's note in
     * checkOpinion.
     */
    private String checkStatus;
    private String checkStatusName;
    private String checkOpinion;

    public String getUserName() {
        return userName;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressName() {
        return addressName;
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

    public List<ListImageBean> getIdCardImgList() {
        return idCardImgList;
    }

    public List<ListImageBean> getOtherImgList() {
        return otherImgList;
    }

    public CityInfoList getAreaReqs() {
        return areaReqs;
    }

    public String getServTypes() {
        return servTypes;
    }

    public List<ExpandReqsBean> getExpandReqs() {
        return expandReqs;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCheckStatusName() {
        return checkStatusName;
    }

    public String getCheckOpinion() {
        return checkOpinion;
    }
}
