/*
 * Holds the detail view of one engineer order split into parts. These are top-level flags and
 * status, an impUserId and impUserName pair, and four nested beans for customer, equipment, order
 * and quotation. Each nested part is a separate object reached through its getter, so any of them
 * can be null when never set. All classes here store and return values unchanged, and none derives
 * one field from another. status and statusName, or the flags here and on the quotation, agree
 * only if whoever fills them sets them consistently.
 */
package com.torvovio.app.bean;

import java.util.List;

public class MyEngineerOrderDetailResp {
    /**
     * finishFlag : str
     * teamOrderFlag : str
     * serveFlag : str
     * impUserId : 1
     * impUserName : str
     * simpleCustomer : {}
     * simpleEquipment : {}
     * simpleOrder : {}
     * simpleQuotn : {}
     * status : str
     * statusName : str
     */

    private String finishFlag;
    /**
     * finishFlag, teamOrderFlag and serveFlag are strings, not booleans, and no method here
     * interprets their values.
     */
    private String teamOrderFlag;
    private String serveFlag;
    /**
     * impUserId is held as a String, so a numeric id is kept and returned as text.
     */
    private String impUserId;
    private String impUserName;
    /**
     * The getters below return these same nested instances, not copies, so edits made through them
     * change this object.
     */
    private SimpleCustomerBean simpleCustomer;
    private SimpleEquipmentBean simpleEquipment;
    private SimpleOrderBean simpleOrder;
    private SimpleQuotnBean simpleQuotn;
    /**
     * statusName is stored next to status and is not computed from it, unlike
     * CustomerOrder.getStatusDesc.
     */
    private String status;
    private String statusName;

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getTeamOrderFlag() {
        return teamOrderFlag;
    }

    public void setTeamOrderFlag(String teamOrderFlag) {
        this.teamOrderFlag = teamOrderFlag;
    }

    /**
     * This serveFlag is independent of SimpleQuotnBean.serveFlag; setting one leaves the other
     * unchanged.
     */
    public String getServeFlag() {
        return serveFlag;
    }

    public void setServeFlag(String serveFlag) {
        this.serveFlag = serveFlag;
    }

    public String getImpUserId() {
        return impUserId;
    }

    public void setImpUserId(String impUserId) {
        this.impUserId = impUserId;
    }

    public String getImpUserName() {
        return impUserName;
    }

    public void setImpUserName(String impUserName) {
        this.impUserName = impUserName;
    }

    /**
     * Returns null until setSimpleCustomer is called. On such an object a chain like
     * getSimpleCustomer().getCustName() throws NullPointerException, and the same holds for the
     * other three nested getters.
     */
    public SimpleCustomerBean getSimpleCustomer() {
        return simpleCustomer;
    }

    public void setSimpleCustomer(SimpleCustomerBean simpleCustomer) {
        this.simpleCustomer = simpleCustomer;
    }

    public SimpleEquipmentBean getSimpleEquipment() {
        return simpleEquipment;
    }

    public void setSimpleEquipment(SimpleEquipmentBean simpleEquipment) {
        this.simpleEquipment = simpleEquipment;
    }

    public SimpleOrderBean getSimpleOrder() {
        return simpleOrder;
    }

    public void setSimpleOrder(SimpleOrderBean simpleOrder) {
        this.simpleOrder = simpleOrder;
    }

    public SimpleQuotnBean getSimpleQuotn() {
        return simpleQuotn;
    }

    public void setSimpleQuotn(SimpleQuotnBean simpleQuotn) {
        this.simpleQuotn = simpleQuotn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Customer part: contact name and phone, province, city and area names, and three separate
     * address strings.
     */
    public static class SimpleCustomerBean {
        /**
         * address : str
         * areaName : str
         * cityName : str
         * contactTel : str
         * contacts : str
         * custName : str
         * provinceName : str
         * custAddress : str
         * equipAddress : str
         */

        private String address;
        private String areaName;
        private String cityName;
        private String contactTel;
        private String contacts;
        private String custName;
        private String provinceName;
        private String custAddress;
        private String equipAddress;

        /**
         * custAddress, equipAddress and address are independent fields. None of their getters
         * falls back to another when its own value is null.
         */
        public String getCustAddress() {
            return custAddress;
        }

        public void setCustAddress(String custAddress) {
            this.custAddress = custAddress;
        }

        public String getEquipAddress() {
            return equipAddress;
        }

        public void setEquipAddress(String equipAddress) {
            this.equipAddress = equipAddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

    /**
     * Equipment part: dictionary values for brand, model, product type and type, a description, an
     * image list, and cost and budget values of mixed types.
     */
    public static class SimpleEquipmentBean {
        /**
         * addr : str
         * brandDict : str
         * description : str
         * eqpName : str
         * eqpPIC : str
         * eqpPICTel : str
         * modelDict : str
         * ptypeDict : str
         * regCode : str
         * typeDict : str
         * upperCosts : 0
         * imageAttachList : [{"attachName":"测试设备图","attachType":"image/png","width":1920,"height":1080,"coverUrl":"str","bizType":2,"bizTypeName":"str","eqpId":18}]
         */

        private String brandDict;
        private String description;
        private String eqpName;
        private String modelDict;
        private String ptypeDict;
        private String typeDict;
        private List<ImageAttachListBean> imageAttachList;

        /**
         * upperCosts is public and has no accessor, unlike the private fields around it, so it is
         * read and written directly.
         */
        public String upperCosts;

        public String getBrandDict() {
            return brandDict;
        }

        public void setBrandDict(String brandDict) {
            this.brandDict = brandDict;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEqpName() {
            return eqpName;
        }

        public void setEqpName(String eqpName) {
            this.eqpName = eqpName;
        }


        public String getModelDict() {
            return modelDict;
        }

        public void setModelDict(String modelDict) {
            this.modelDict = modelDict;
        }

        public String getPtypeDict() {
            return ptypeDict;
        }

        public void setPtypeDict(String ptypeDict) {
            this.ptypeDict = ptypeDict;
        }


        public String getTypeDict() {
            return typeDict;
        }

        public void setTypeDict(String typeDict) {
            this.typeDict = typeDict;
        }

        /**
         * upperBudget is a primitive int that reads as 0 when unset, while lowerBudget is a
         * String. The two cannot be compared without converting one of them.
         */
        public int getUpperBudget() {
            return upperBudget;
        }

        public void setUpperBudget(int upperBudget) {
            this.upperBudget = upperBudget;
        }

        /**
         * These fields are declared after some of their accessors. Java allows fields anywhere in
         * a class body, so their placement does not change behavior.
         */
        private String lowerBudget;
        private int upperBudget;


        public String getLowerBudget() {
            return lowerBudget;
        }

        public void setLowerBudget(String lowerBudget) {
            this.lowerBudget = lowerBudget;
        }

        /**
         * Returns the stored list reference itself, with no copy; a list never set stays null.
         */
        public List<ImageAttachListBean> getImageAttachList() {
            return imageAttachList;
        }

        public void setImageAttachList(List<ImageAttachListBean> imageAttachList) {
            this.imageAttachList = imageAttachList;
        }

    }

    /**
     * Order part: a numeric id, the order number no, a serve time string, and a service type code
     * with its display name, each stored as given.
     */
    public static class SimpleOrderBean {
        /**
         * id : 1
         * no : str
         * serveTime : str
         * serviceType : str
         * serviceTypeName : str
         */

        private int id;
        private String no;
        private String serveTime;
        private String serviceType;
        private String serviceTypeName;

        /**
         * id is a primitive int, unlike the Long id in EngineerOrderDetail. An order with no id
         * reads as 0, and values must fit the int range.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getServeTime() {
            return serveTime;
        }

        public void setServeTime(String serveTime) {
            this.serveTime = serveTime;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * serviceTypeName is kept alongside serviceType, and nothing here maps the code to the
         * name.
         */
        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }
    }

    /**
     * Quotation part: flags, the creation, expected and period times, the quoting group, a remark,
     * and the lower and upper cost bounds.
     */
    public static class SimpleQuotnBean {
        /**
         * changeFlag : str
         * createTime : str
         * expectPeriod : 0
         * expectTime : str
         * freeFlag : str
         * groupId : 1
         * groupName : str
         * lowerCosts : 0
         * periodTime : str
         * remark : str
         * serveFlag : str
         * serveTime : str
         * taxFlag : str
         * upperCosts : 0
         */
        private String serveFlag;

        /**
         * changeFlag, freeFlag and taxFlag are strings whose values are neither checked nor
         * interpreted in this class.
         */
        private String changeFlag;
        private String createTime;
        /**
         * expectPeriod and groupId are primitive ints that read as 0 when unset, while the cost
         * bounds below are Strings.
         */
        private int expectPeriod;
        private String expectTime;
        private String freeFlag;
        private int groupId;
        private String groupName;
        /**
         * lowerCosts and upperCosts are text, so any range check between them needs parsing first.
         * No setter keeps lowerCosts at or below upperCosts.
         */
        private String lowerCosts;
        private String periodTime;
        private String remark;
        private String serveTime;
        private String taxFlag;
        private String upperCosts;

        public String getServeFlag() {
            return serveFlag;
        }

        public void setServeFlag(String serveFlag) {
            this.serveFlag = serveFlag;
        }

        public String getChangeFlag() {
            return changeFlag;
        }

        public void setChangeFlag(String changeFlag) {
            this.changeFlag = changeFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getExpectPeriod() {
            return expectPeriod;
        }

        public void setExpectPeriod(int expectPeriod) {
            this.expectPeriod = expectPeriod;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(String expectTime) {
            this.expectTime = expectTime;
        }

        public String getFreeFlag() {
            return freeFlag;
        }

        public void setFreeFlag(String freeFlag) {
            this.freeFlag = freeFlag;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getLowerCosts() {
            return lowerCosts;
        }

        public void setLowerCosts(String lowerCosts) {
            this.lowerCosts = lowerCosts;
        }

        public String getPeriodTime() {
            return periodTime;
        }

        public void setPeriodTime(String periodTime) {
            this.periodTime = periodTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getServeTime() {
            return serveTime;
        }

        public void setServeTime(String serveTime) {
            this.serveTime = serveTime;
        }

        public String getTaxFlag() {
            return taxFlag;
        }

        public void setTaxFlag(String taxFlag) {
            this.taxFlag = taxFlag;
        }

        public String getUpperCosts() {
            return upperCosts;
        }

        public void setUpperCosts(String upperCosts) {
            this.upperCosts = upperCosts;
        }
    }
}
