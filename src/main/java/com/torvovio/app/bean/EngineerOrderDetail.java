/*
 * Holds the full detail of one engineer order: customer contact and location, equipment dictionary
 * values, a cost range, attachments, and the requested arrival and service times. A nested
 * EngineerOrderTakingResp holds a flag and a message. MtrImageListDTO, together with the
 * ATTACH_TYPE constants, classifies an attachment by its bizType.
 */
package com.torvovio.app.bean;

import java.io.Serializable;
import java.util.List;

public class EngineerOrderDetail implements Serializable {

    public Long id;
    public String orderNo;
    public String custName; //客户名称
    public String contacts;
    public String contactTel;
    public String provinceName;
    public String cityName;
    public String areaName;
    public String address;
    public List<ImageAttachListBean> mtrImageList; //附件列表
    public String createTime;
    public String description;
    public String typeDict;
    public String brandDict;
    public String modelDict;
    public String eqpName;
    public String orderType;
    public String arrivalTime; //客户要求到达时间
    public String lowerCosts;
    public String upperCosts;

    public boolean quotnFlag;
    /**
     * taking : true
     * message : str
     */

    public EngineerOrderTakingResp engineerOrderTakingResp;

    public String serviceDate; //服务时间

    /**
     * Plain getter for serviceDate. The field is also public, so reading it directly or through
     * this getter gives the same value.
     */
    public String getServiceDate() {
        return serviceDate;
    }

    /**
     * Attachment entry with name, size, cover and type data. mtrImageList above is typed with
     * ImageAttachListBean, not with this class.
     */
    public static class MtrImageListDTO implements Serializable{
        /**
         * id : 0
         * attachName : str
         * attachType : str
         * width : 0
         * height : 1000
         * bizType : 1
         * bizTypeName : str
         * eqpId : 10000
         */

        public Integer id;
        public String attachName;
        public String attachType;
        public String showUrl;
        public Integer width;
        public Integer height;
        public String coverUrl;
        public int bizType;
        public String bizTypeName;
        public Integer eqpId;

        /**
         * Compares the primitive bizType with ATTACH_TYPE_IMAGE. bizType 2 returns true, while 1
         * (video) or a field never set, which defaults to 0, returns false.
         */
        public boolean isImage(){
            return ATTACH_TYPE_IMAGE ==bizType;
        }
    }

    /**
     * Codes 1 to 4 for the bizType field; of these, only ATTACH_TYPE_IMAGE is compared against, in
     * isImage.
     */
    public static final int ATTACH_TYPE_VIDEO = 1;
    public static final int ATTACH_TYPE_IMAGE = 2;
    public static final int ATTACH_TYPE_AUDIO = 3;
    public static final int ATTACH_TYPE_FILE = 4;



}
