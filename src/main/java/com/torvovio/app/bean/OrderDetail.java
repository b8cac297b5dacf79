/*
 * Holds the full detail of one order. The top-level fields cover numbers, times, status and
 * contact data. Nested beans hold the customer, the equipment, a single SimpleMaintainQuotnBean, a
 * list of SimpleMaintainQuotnListBean, and the order's image attachments. Each nested type is a
 * static class with its own accessors, reached through the matching field of OrderDetail, and none
 * shares state with another. Nothing validates, parses or derives any value: times and costs stay
 * as the strings that were set.
 */
package com.torvovio.app.bean;

import java.util.List;

public class OrderDetail {

    /**
     * All time fields are raw strings with no enforced format, so comparing or ordering them
     * depends on whatever text was stored.
     */
    private String arrivalTime;
    private String beginTime;
    private String description;
    private String endTime;
    private String finishTime;
    private String impUserName;
    private String impUserTel;
    /**
     * orderId is a long while repairId is an int. Storing an order id into an int field needs an
     * explicit narrowing cast.
     */
    private long orderId;
    private String orderNo;
    private int repairId;
    private String repairNo;
    /**
     * Null until set, so a chained read such as getSimpleCustomer().getAddress() throws
     * NullPointerException unless the nested bean is checked first.
     */
    private SimpleCustomerBean simpleCustomer;
    private SimpleEquipmentBean simpleEquipment;
    /**
     * simpleEquipment and simpleMaintainQuotn are null until set. Each setter stores the passed
     * object itself, so later changes to that object show through the getter.
     */
    private SimpleMaintainQuotnBean simpleMaintainQuotn;
    /**
     * status is a coded string and statusName is its display text. They are stored separately, so
     * calling setStatus alone leaves statusName unchanged.
     */
    private String status;
    private String statusName;
    private String submitTime;
    /**
     * The top-level attachments use ImageAttachListBeanX, while SimpleEquipmentBean's list uses
     * ImageAttachListBean, so the two lists cannot be assigned to each other.
     */
    private List<ImageAttachListBeanX> imageAttachList;
    /**
     * Holds several entries, while simpleMaintainQuotn holds one. They are separate fields, and
     * setting one never changes the other.
     */
    private List<SimpleMaintainQuotnListBean> simpleMaintainQuotnList;
    /**
     * expectPeriod is a String here but an int in both nested quotn beans. Copying between them
     * needs a conversion such as String.valueOf, or Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private String expectPeriod;
    /**
     * price, serveTime and bizId are public and have no getter or setter, so all access goes
     * through the fields themselves. bizId defaults to 0 and the two strings default to null.
     */
    public String price;
    /**
     * This serveTime is independent of the serveTime fields inside the nested quotn beans; nothing
     * copies one into another.
     */
    public String serveTime;
    public long bizId;


    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getImpUserName() {
        return impUserName;
    }

    public void setImpUserName(String impUserName) {
        this.impUserName = impUserName;
    }

    public String getImpUserTel() {
        return impUserTel;
    }

    public void setImpUserTel(String impUserTel) {
        this.impUserTel = impUserTel;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getRepairId() {
        return repairId;
    }

    public void setRepairId(int repairId) {
        this.repairId = repairId;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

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

    public SimpleMaintainQuotnBean getSimpleMaintainQuotn() {
        return simpleMaintainQuotn;
    }

    public void setSimpleMaintainQuotn(SimpleMaintainQuotnBean simpleMaintainQuotn) {
        this.simpleMaintainQuotn = simpleMaintainQuotn;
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
     * getSubmitTime and setSubmitTime are separated by the expectPeriod accessors, but both act on
     * the same submitTime field.
     */
    public String getSubmitTime() {
        return submitTime;
    }

    public String getExpectPeriod() {
        return expectPeriod;
    }

    public void setExpectPeriod(String expectPeriod) {
        this.expectPeriod = expectPeriod;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public List<ImageAttachListBeanX> getImageAttachList() {
        return imageAttachList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen through
     * getImageAttachList.
     */
    public void setImageAttachList(List<ImageAttachListBeanX> imageAttachList) {
        this.imageAttachList = imageAttachList;
    }

    public List<SimpleMaintainQuotnListBean> getSimpleMaintainQuotnList() {
        return simpleMaintainQuotnList;
    }

    /**
     * Keeps the passed list itself. An unset list reads as null, not as an empty list.
     */
    public void setSimpleMaintainQuotnList(List<SimpleMaintainQuotnListBean> simpleMaintainQuotnList) {
        this.simpleMaintainQuotnList = simpleMaintainQuotnList;
    }

    /**
     * Customer data for the order. The location is split into province, city and area names plus a
     * free-text address, each set separately and none built from the others.
     */
    public static class SimpleCustomerBean {

        private String address;
        private String areaName;
        private String cityName;
        /**
         * contactTel and contacts are plain strings with no format check.
         */
        private String contactTel;
        private String contacts;
        private String legalName;
        private String provinceName;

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

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

    /**
     * Equipment data for the order. Type, model and brand each appear twice, once as a Dict string
     * and once as a DictName string, and ptypeDictName has no matching Dict field. The pairs are
     * stored independently, so updating typeDict leaves typeDictName untouched.
     */
    public static class SimpleEquipmentBean {

        private String description;
        private String eqpName;
        /**
         * lowerCosts and upperCosts are strings. Any numeric comparison needs parsing first, and
         * nothing checks that the lower value does not exceed the upper.
         */
        private String lowerCosts;
        private String modelDict;
        private String upperCosts;
        private String typeDict;
        private String brandDict;
        private String address;
        private String typeDictName;
        private String modelDictName;
        private String ptypeDictName;
        private String brandDictName;
        /**
         * Its element type is ImageAttachListBean, not the ImageAttachListBeanX used by
         * OrderDetail itself.
         */
        private List<ImageAttachListBean> imageAttachList;

        public String getTypeDict() {
            return typeDict;
        }

        public void setTypeDict(String typeDict) {
            this.typeDict = typeDict;
        }

        public String getBrandDictName() {
            return brandDictName;
        }

        public void setBrandDictName(String brandDictName) {
            this.brandDictName = brandDictName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }



        public String getTypeDictName() {
            return typeDictName;
        }

        public void setTypeDictName(String typeDictName) {
            this.typeDictName = typeDictName;
        }

        public String getModelDictName() {
            return modelDictName;
        }

        public void setModelDictName(String modelDictName) {
            this.modelDictName = modelDictName;
        }

        public String getPtypeDictName() {
            return ptypeDictName;
        }

        public void setPtypeDictName(String ptypeDictName) {
            this.ptypeDictName = ptypeDictName;
        }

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

        public String getLowerCosts() {
            return lowerCosts;
        }

        public void setLowerCosts(String lowerCosts) {
            this.lowerCosts = lowerCosts;
        }

        public String getModelDict() {
            return modelDict;
        }

        public void setModelDict(String modelDict) {
            this.modelDict = modelDict;
        }

        public String getUpperCosts() {
            return upperCosts;
        }

        public void setUpperCosts(String upperCosts) {
            this.upperCosts = upperCosts;
        }

        public List<ImageAttachListBean> getImageAttachList() {
            return imageAttachList;
        }

        public void setImageAttachList(List<ImageAttachListBean> imageAttachList) {
            this.imageAttachList = imageAttachList;
        }


    }

    /**
     * A single quotn entry. It has the same fields as SimpleMaintainQuotnListBean plus
     * arrivalTime. The two types are unrelated classes, so moving data between them means copying
     * field by field.
     */
    public static class SimpleMaintainQuotnBean {

        /**
         * This arrivalTime is separate from OrderDetail's own arrivalTime; setting one does not
         * update the other.
         */
        private String arrivalTime;
        private String cityName;
        private String countyName;
        private String createTime;
        /**
         * An int that defaults to 0, so an unset period reads as 0, whereas OrderDetail's String
         * expectPeriod reads as null.
         */
        private int expectPeriod;
        private String expectTime;
        /**
         * freeFlag and taxFlag are coded strings with no matching name fields and no check on
         * which values are allowed.
         */
        private String freeFlag;
        private String lowerCosts;
        private String provinceName;
        private int quotnUserId;
        /**
         * Unlike the same field in SimpleMaintainQuotnListBean, this one starts as null, so
         * display code has to handle null here.
         */
        private String quotnUserName;
        private String quotnUserTel;
        private String remark;
        private String serveTime;
        private String taxFlag;
        private String upperCosts;



        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getServeTime() {
            return serveTime;
        }

        public void setServeTime(String serveTime) {
            this.serveTime = serveTime;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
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

        public String getLowerCosts() {
            return lowerCosts;
        }

        public void setLowerCosts(String lowerCosts) {
            this.lowerCosts = lowerCosts;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getQuotnUserId() {
            return quotnUserId;
        }

        public void setQuotnUserId(int quotnUserId) {
            this.quotnUserId = quotnUserId;
        }

        public String getQuotnUserName() {
            return quotnUserName;
        }

        public void setQuotnUserName(String quotnUserName) {
            this.quotnUserName = quotnUserName;
        }

        public String getQuotnUserTel() {
            return quotnUserTel;
        }

        public void setQuotnUserTel(String quotnUserTel) {
            this.quotnUserTel = quotnUserTel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

    /**
     * One attachment of the order. It holds three URL strings (url, showUrl and coverUrl), stored
     * separately with no fallback between them. An unset coverUrl reads as null even when url is
     * set.
     */
    public static class ImageAttachListBeanX {

        private String coverUrl;
        private String showUrl;
        private String attachName;
        private String attachType;
        private String bizType;
        /**
         * eqpId and id are ints that read as 0 when never set.
         */
        private int eqpId;
        private int id;
        private String url;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public int getEqpId() {
            return eqpId;
        }

        public void setEqpId(int eqpId) {
            this.eqpId = eqpId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One entry of the order's quotn list. Its fields match SimpleMaintainQuotnBean, except that
     * arrivalTime is absent and quotnUserName starts as an empty string.
     */
    public static class SimpleMaintainQuotnListBean {

        private String cityName;
        private String countyName;
        private String createTime;
        private int expectPeriod;
        private String expectTime;
        private String freeFlag;
        private String lowerCosts;
        private String provinceName;
        private int quotnUserId;
        /**
         * Starts as "" so getQuotnUserName returns an empty string, not null, when the name was
         * never set.
         */
        private String quotnUserName = "";
        private String quotnUserTel;
        private String remark;
        private String serveTime;
        private String taxFlag;
        /**
         * The costs are strings as in SimpleEquipmentBean, so an entry's range can only be
         * compared after parsing both, and nothing checks their order.
         */
        private String upperCosts;

        public String getServeTime() {
            return serveTime;
        }

        public void setServeTime(String serveTime) {
            this.serveTime = serveTime;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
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

        public String getLowerCosts() {
            return lowerCosts;
        }

        public void setLowerCosts(String lowerCosts) {
            this.lowerCosts = lowerCosts;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getQuotnUserId() {
            return quotnUserId;
        }

        public void setQuotnUserId(int quotnUserId) {
            this.quotnUserId = quotnUserId;
        }

        public String getQuotnUserName() {
            return quotnUserName;
        }

        /**
         * Stores whatever is passed, including null, replacing the empty-string default.
         */
        public void setQuotnUserName(String quotnUserName) {
            this.quotnUserName = quotnUserName;
        }

        public String getQuotnUserTel() {
            return quotnUserTel;
        }

        public void setQuotnUserTel(String quotnUserTel) {
            this.quotnUserTel = quotnUserTel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
