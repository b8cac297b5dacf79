/*
 * Holds one page of equipment records along with its paging counters. The outer object carries the
 * page position and totals, and the nested ListBean holds one record for each element of list.
 * Every member is a plain field behind a getter and setter, with no validation, derivation or
 * shared state between fields, so the setters can be called in any order with the same result.
 * Numeric fields start at 0 and object fields at null until set.
 */
package com.torvovio.app.bean;

import java.util.List;

public class MyEquipmentList {

    /**
     * currPage, pageSize, totalCount and totalPage are stored independently, and nothing here
     * computes one from another. For example, setting totalCount to 45 and pageSize to 10 leaves
     * totalPage at whatever was last set, not 5.
     */
    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    /**
     * Null until setList is called, so code that iterates it has to handle that case as well as an
     * empty list.
     */
    private List<ListBean> list;

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One equipment record. Each classification is carried as a pair: a numeric DictId and a
     * DictName string, in separate fields that the setters never keep in step. Changing
     * brandDictId leaves brandDictName as it was.
     */
    public static class ListBean {

        private String address;
        private String area;
        /**
         * An int id defaults to 0 when never set, so a reader cannot tell an unset id from an
         * explicit 0.
         */
        private int brandDictId;
        private String brandDictName;
        private String eqpCode;
        private int eqpFlagDictId;
        private String eqpFlagDictName;
        private String eqpName;
        /**
         * eqrId and id are separate int fields, and nothing here ties one to the other.
         */
        private int eqrId;
        private int id;
        private int modelDictId;
        private String modelDictName;
        private int ptypeDictId;
        private String ptypeDictName;
        private int typeDictId;
        private String typeDictName;
        private int useFlagDictId;
        private String useFlagDictName;
        /**
         * Null until setImgList is called; an unset list and an empty list are distinct states for
         * callers.
         */
        private List<String> imgList;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getBrandDictId() {
            return brandDictId;
        }

        public void setBrandDictId(int brandDictId) {
            this.brandDictId = brandDictId;
        }

        public String getBrandDictName() {
            return brandDictName;
        }

        public void setBrandDictName(String brandDictName) {
            this.brandDictName = brandDictName;
        }

        public String getEqpCode() {
            return eqpCode;
        }

        public void setEqpCode(String eqpCode) {
            this.eqpCode = eqpCode;
        }

        public int getEqpFlagDictId() {
            return eqpFlagDictId;
        }

        public void setEqpFlagDictId(int eqpFlagDictId) {
            this.eqpFlagDictId = eqpFlagDictId;
        }

        public String getEqpFlagDictName() {
            return eqpFlagDictName;
        }

        public void setEqpFlagDictName(String eqpFlagDictName) {
            this.eqpFlagDictName = eqpFlagDictName;
        }

        public String getEqpName() {
            return eqpName;
        }

        public void setEqpName(String eqpName) {
            this.eqpName = eqpName;
        }

        public int getEqrId() {
            return eqrId;
        }

        public void setEqrId(int eqrId) {
            this.eqrId = eqrId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getModelDictId() {
            return modelDictId;
        }

        public void setModelDictId(int modelDictId) {
            this.modelDictId = modelDictId;
        }

        public String getModelDictName() {
            return modelDictName;
        }

        public void setModelDictName(String modelDictName) {
            this.modelDictName = modelDictName;
        }

        public int getPtypeDictId() {
            return ptypeDictId;
        }

        public void setPtypeDictId(int ptypeDictId) {
            this.ptypeDictId = ptypeDictId;
        }

        public String getPtypeDictName() {
            return ptypeDictName;
        }

        public void setPtypeDictName(String ptypeDictName) {
            this.ptypeDictName = ptypeDictName;
        }

        public int getTypeDictId() {
            return typeDictId;
        }

        public void setTypeDictId(int typeDictId) {
            this.typeDictId = typeDictId;
        }

        public String getTypeDictName() {
            return typeDictName;
        }

        public void setTypeDictName(String typeDictName) {
            this.typeDictName = typeDictName;
        }

        public int getUseFlagDictId() {
            return useFlagDictId;
        }

        public void setUseFlagDictId(int useFlagDictId) {
            this.useFlagDictId = useFlagDictId;
        }

        public String getUseFlagDictName() {
            return useFlagDictName;
        }

        public void setUseFlagDictName(String useFlagDictName) {
            this.useFlagDictName = useFlagDictName;
        }

        public List<String> getImgList() {
            return imgList;
        }

        /**
         * Keeps the passed reference, so the record shares the list with whoever supplied it.
         */
        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }
    }
}
