/*
 * Carries one page of customer orders. totalCount, pageSize, totalPage and currPage describe the
 * page, and list holds the orders on it. Each CustomerOrder keeps its state as string codes, and
 * its helper methods turn status and mtrType into Chinese labels or true/false checks by exact
 * string comparison. The helpers only read fields, so they can be called in any order once the
 * fields are set.
 */
package com.torvovio.app.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerOrderListResp implements Serializable{
    public int totalCount;
    public int pageSize;
    public int totalPage;
    public int currPage;
    public List<CustomerOrder> list;
    /**
     * One order row. status and mtrType hold raw codes that the methods below interpret, while
     * statusName and mtrTypeName are separate fields those methods never read.
     */
    public static class CustomerOrder implements Serializable{
        public long id;
        public String orderNo;
        public String orderType;
        public String status;
        public String statusName;
        public String mtrType;
        public String mtrTypeName;
        public String repairNo;
        public String cityName;
        public String areaName;
        public String provinceName;
        public String eqpName;
        public String address;
        public String mtrUserName;
        public String mtrUserTel;
        public String createTime;
        public String upperCosts;
        public String lowerCosts;
        public String typeName;
        public long repairId;
        public long orderId;
        public long bizId;
        public String bizType;

        /**
         * Maps the status code to a label by exact match. For example, "2" gives 维修中 and "-1"
         * gives 已删除, while any other code, including an empty string, falls through to 未知状态. A
         * null status throws NullPointerException, because a String switch calls hashCode on its
         * value.
         */
        public String getStatusDesc() {
            switch (status){
                case "0":
                    return "审核中";
                case "1":
                    return "待报价";
                case "2":
                    return "维修中";
                case "3":
                    return "已处理";
                case "4":
                    return "已评价";
                case "5":
                    return "已失败";
                case "-1":
                    return "已删除";
            }
            return "未知状态";
        }

        /**
         * Uses the same pattern for mtrType. Only the four upper-case codes match, so "repair" in
         * lower case yields 未知类型, and a null mtrType throws NullPointerException.
         */
        public String getMtrTypeNameByType() {
            switch (mtrType){
                case "REPAIR":
                    return "维修";
                case "INSTALL":
                    return "安装";
                case "CHANGE":
                    return "改造";
                case "MAINTAIN":
                    return "保养";
            }
            return "未知类型";
        }




        //待报价
        public boolean isWaitQuota(){
            // Calling equals on the literal keeps these checks null-tolerant: a null status
            // returns false instead of throwing.
            return "1".equals(status);
        }

        //待接单
        public boolean isWaitDispatch(){
            return "0".equals(status);
        }

        //维修中
        public boolean isServing(){
            return "2".equals(status);
        }

        //待工程师完成后、管理员确认
        public boolean isWaitCheck(){
            return "3".equals(status);
        }

        /**
         * Returns the same fixed text for every order and reads no field.
         */
        public String getStatusOrderType(){
            return "正在匹配服务商";
        }
    }
}
