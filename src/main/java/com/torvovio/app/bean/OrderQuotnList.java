package com.torvovio.app.bean;

import java.util.List;

/**
 * A page of the engineer's quotes (orderQuotnList).
 */
public class OrderQuotnList {

    private int currPage;
    private List<ListBean> list;

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * status is 0 pending, 1 won, 2 lost.
     */
    public static class ListBean {

        private long id;
        private int status;
        private String eqpName;
        private String orderType;
        private String custAddress;
        private String custName;
        private String createTime;
        private String upperCosts;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEqpName() {
            return eqpName;
        }

        public void setEqpName(String eqpName) {
            this.eqpName = eqpName;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getCustAddress() {
            return custAddress;
        }

        public void setCustAddress(String custAddress) {
            this.custAddress = custAddress;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpperCosts() {
            return upperCosts;
        }

        public void setUpperCosts(String upperCosts) {
            this.upperCosts = upperCosts;
        }
    }
}
