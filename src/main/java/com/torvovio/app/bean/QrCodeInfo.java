/*
 * Carries a decoded QR code: a type string and a Qrcode payload with the team's id, name and owner
 * plus an equipment code. QrCodeSuccessActivity reads it from the "codedContent" extra and uses
 * the team fields.
 */
package com.torvovio.app.bean;

import java.io.Serializable;

/**
 * The content of the app's QR codes: type "equipment" or "addTeam".
 */
public class QrCodeInfo implements Serializable {

    private String type;
    private Qrcode dic;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Qrcode getDic() {
        return dic;
    }

    public void setDic(Qrcode dic) {
        this.dic = dic;
    }

    /**
     * Must stay Serializable too: Java serialization of the outer object fails on a
     * non-serializable field value.
     */
    public static class Qrcode implements Serializable {

        /**
         * QrCodeSuccessActivity sends this id to memberEnter as a decimal string, e.g. 42 becomes
         * "42".
         */
        private int groupId;
        private String groupName;
        private String ownerName;
        /**
         * The only field with a getter but no setter.
         */
        private String eqpCode;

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

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getEqpCode() {
            return eqpCode;
        }
    }
}
