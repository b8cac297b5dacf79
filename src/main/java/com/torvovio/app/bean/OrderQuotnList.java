/*
 * Carries one page of quotes: the page number and a list of ListBean rows, each with the quoted
 * equipment, order type, customer, creation time and upper cost.
 */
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

    public List<ListBean> getList() {
        return list;
    }

    /**
     * status is 0 pending, 1 won, 2 lost.
     */
    public static class ListBean {

        /**
         * A long, unlike the int ids of the other order beans.
         */
        private long id;
        /**
         * An int here, whereas QuotnInfo keeps its status as a String.
         */
        private int status;
        private String eqpName;
        private String orderType;
        private String custAddress;
        private String custName;
        private String createTime;
        /**
         * Kept as a String, so any arithmetic needs parsing first; null when absent.
         */
        private String upperCosts;

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getEqpName() {
            return eqpName;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getCustAddress() {
            return custAddress;
        }

        public String getCustName() {
            return custName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpperCosts() {
            return upperCosts;
        }
    }
}
