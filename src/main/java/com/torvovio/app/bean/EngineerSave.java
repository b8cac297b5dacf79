/*
 * Mutable form for an engineer's settle-in or update, filled through setters and then serialized
 * for engineerSave or engineerUpdate. Images go in one attachReqs list, service types in
 * expandReqs, and areas in areaReqs as a MulAreaReqsBean. That bean keys cities by code in a map,
 * so choosing the same city again replaces the earlier entry. AreaReqsBean holds one flat
 * province-city-area choice.
 */
package com.torvovio.app.bean;

import java.util.List;
import java.util.Map;

/**
 * The engineer settle-in form; the presenters turn it into the engineerSave and
 * engineerUpdate bodies.
 */
public class EngineerSave {

    private String address;
    private String certNo;
    /**
     * Has a setter but no getter. Gson still serializes it from the field, but other code cannot
     * read it back.
     */
    private String certType;
    private String city;
    private String cityName;
    private String county;
    private String countyName;
    private String province;
    private String provinceName;
    private String userName;
    private List<ListImageBean> attachReqs;
    private List<ExpandReqsBean> expandReqs;
    /**
     * Holds the areas of one province only, since MulAreaReqsBean has a single province and
     * provinceName.
     */
    private MulAreaReqsBean areaReqs;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<ListImageBean> getAttachReqs() {
        return attachReqs;
    }

    public void setAttachReqs(List<ListImageBean> attachReqs) {
        this.attachReqs = attachReqs;
    }

    public List<ExpandReqsBean> getExpandReqs() {
        return expandReqs;
    }

    public void setExpandReqs(List<ExpandReqsBean> expandReqs) {
        this.expandReqs = expandReqs;
    }

    public MulAreaReqsBean getAreaReqs() {
        return areaReqs;
    }

    public void setAreaReqs(MulAreaReqsBean areaReqs) {
        this.areaReqs = areaReqs;
    }

    /**
     * One chosen area.
     */
    public static class AreaReqsBean {

        /**
         * Setters only, no getters. Gson reads these fields directly when it serializes.
         */
        private String province;
        private String provinceName;
        private String city;
        private String cityName;
        private String area;
        private String areaName;

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }

    /**
     * The chosen areas of one province, cities keyed by city code.
     */
    public static class MulAreaReqsBean {

        /**
         * Public fields with no accessors. Callers assign them directly, and Gson reads them as
         * they are.
         */
        public String province;
        public String provinceName;
        /**
         * Gson writes this Map as a JSON object keyed by city code, unlike the array in
         * CityInfoList. Each value brings its own areaInfoList. A second put with the same code
         * replaces the first.
         */
        public Map<String, CityInfoList.CityInfoListBean> cityInfoList;
    }
}
