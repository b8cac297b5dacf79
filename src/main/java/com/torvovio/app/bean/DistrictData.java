/*
 * Holds one picked address as three code and name pairs: province, city and county. The getters
 * and setters do no checks, so a partial pick leaves the later fields null.
 */
package com.torvovio.app.bean;

/**
 * A province, city and county picked in SelectAreaDialog.
 */
public class DistrictData {

    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    /**
     * This level is called county here but area in CityInfoList and EngineerSave.AreaReqsBean.
     */
    private String county;
    private String countyName;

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
}
