/*
 * Three-level Gson bean for an engineer's service areas: a province holding cities, each city
 * holding areas. Each level is a code with a display name. EngineerDetails carries it as areaReqs,
 * and EngineerSave.MulAreaReqsBean reuses CityInfoListBean as its map value, keyed by city code.
 */
package com.torvovio.app.bean;

import java.util.List;

/**
 * An engineer's service areas in one province: cities, each with its areas.
 */
public class CityInfoList {

    private String province;
    private String provinceName;
    /**
     * There is no setter, so only Gson fills this list. It is null when the JSON omits the key.
     */
    private List<CityInfoListBean> cityInfoList;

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

    public List<CityInfoListBean> getCityInfoList() {
        return cityInfoList;
    }

    public static class CityInfoListBean {

        private String city;
        private String cityName;
        /**
         * Null when the JSON omits the key, because Gson does not create an empty list.
         */
        private List<AreaInfoListBean> areaInfoList;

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

        public List<AreaInfoListBean> getAreaInfoList() {
            return areaInfoList;
        }

        public void setAreaInfoList(List<AreaInfoListBean> areaInfoList) {
            this.areaInfoList = areaInfoList;
        }

        public static class AreaInfoListBean {

            /**
             * The area code and name match the area and areaName fields of
             * EngineerSave.AreaReqsBean.
             */
            private String area;
            private String areaName;

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
