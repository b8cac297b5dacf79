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
    private List<ListImageBean> idCardImgList;
    private List<ListImageBean> otherImgList;
    private CityInfoList areaReqs;
    private String servTypes;
    private List<ExpandReqsBean> expandReqs;
    private String checkStatus;
    private String checkStatusName;
    private String checkOpinion;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public List<ListImageBean> getIdCardImgList() {
        return idCardImgList;
    }

    public void setIdCardImgList(List<ListImageBean> idCardImgList) {
        this.idCardImgList = idCardImgList;
    }

    public List<ListImageBean> getOtherImgList() {
        return otherImgList;
    }

    public void setOtherImgList(List<ListImageBean> otherImgList) {
        this.otherImgList = otherImgList;
    }

    public CityInfoList getAreaReqs() {
        return areaReqs;
    }

    public void setAreaReqs(CityInfoList areaReqs) {
        this.areaReqs = areaReqs;
    }

    public String getServTypes() {
        return servTypes;
    }

    public void setServTypes(String servTypes) {
        this.servTypes = servTypes;
    }

    public List<ExpandReqsBean> getExpandReqs() {
        return expandReqs;
    }

    public void setExpandReqs(List<ExpandReqsBean> expandReqs) {
        this.expandReqs = expandReqs;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckStatusName() {
        return checkStatusName;
    }

    public void setCheckStatusName(String checkStatusName) {
        this.checkStatusName = checkStatusName;
    }

    public String getCheckOpinion() {
        return checkOpinion;
    }

    public void setCheckOpinion(String checkOpinion) {
        this.checkOpinion = checkOpinion;
    }
}
