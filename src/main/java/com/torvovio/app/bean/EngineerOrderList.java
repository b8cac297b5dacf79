/*
 * Carries one page of engineer orders. The paging counters are Integer, so an absent value stays
 * null rather than 0. Each ListDTO row keeps its times as full strings and offers helpers that cut
 * them down to the part before the first space.
 */
package com.torvovio.app.bean;

import java.io.Serializable;
import java.util.List;

public class EngineerOrderList {
    /**
     * totalCount : 0
     * pageSize : 0
     * totalPage : 0
     * currPage : 0
     * list : [{"id":0,"orderNo":"str","orderType":"str","custAddress":"str","custName":"str","eqpName":"str","lowerCosts":0,"upperCosts":0,"arrivalTime":"str","finishTime":"str"}]
     */
    public Integer totalCount;
    public Integer pageSize;
    public Integer totalPage;
    public Integer currPage;
    public List<ListDTO> list;

    public static class ListDTO implements Serializable{
        /**
         * id : 0
         * orderNo : str
         * orderType : str
         * custAddress : str
         * custName : str
         * eqpName : str
         * lowerCosts : 0
         * upperCosts : 0
         * arrivalTime : str
         * finishTime : str
         */

        public long id;
        public String orderNo;
        public String orderType;
        public String custAddress;
        public String custName;
        public String eqpName;
        public String lowerCosts;
        public String upperCosts;


        public String arrivalTime;//服务时间

        public String finishTime;

        /**
         * Splits on a single space and keeps index 0. A value "D T" yields "D", a value with no
         * space comes back whole, and a null field returns null instead of throwing.
         */
        public String getArrivalTimeDate() {
            return arrivalTime ==null?null:arrivalTime.split(" ")[0];
        }

        /**
         * Applies the same rule to finishTime. An empty string returns an empty string, since
         * splitting it gives one empty element.
         */
        public String getFinishTimeDate() {
            return finishTime ==null?null:finishTime.split(" ")[0];
        }

        @Override
        public String toString() {
            // Lists fields in alphabetical order rather than declaration order. id, lowerCosts and
            // upperCosts print without quotes.
            return "ListDTO{" +
                    "arrivalTime='" + arrivalTime + '\'' +
                    ", custAddress='" + custAddress + '\'' +
                    ", custName='" + custName + '\'' +
                    ", eqpName='" + eqpName + '\'' +
                    ", finishTime='" + finishTime + '\'' +
                    ", id=" + id +
                    ", lowerCosts=" + lowerCosts +
                    ", orderNo='" + orderNo + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", upperCosts=" + upperCosts +
                    '}';
        }
    }
}
