/*
 * Describes the logged-in user: the token, id and phone, the authority string, and an engineer
 * profile and a customer profile that hold level and contact details. All values are read-only
 * here.
 */
package com.torvovio.app.bean;

/**
 * The logged-in user. userAuthority: "0" not settled in, "1" engineer, "2" customer,
 * "1,2" both.
 */
public class UserInfo {

    private String token;
    private int id;
    private String phone;
    /**
     * A comma-joined code list, so a user who is both carries "1,2" and an equality test against
     * "1" does not match them.
     */
    private String userAuthority;
    /**
     * Either profile is null when the reply leaves it out.
     */
    private EngineerProfileResp engineerProfileResp;
    private CustomerProfileResp customerProfileResp;

    public String getToken() {
        return token;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserAuthority() {
        return userAuthority;
    }

    public EngineerProfileResp getEngineerProfileResp() {
        return engineerProfileResp;
    }

    public CustomerProfileResp getCustomerProfileResp() {
        return customerProfileResp;
    }

    /**
     * level "0" to "3".
     */
    public static class EngineerProfileResp {

        /**
         * A String, so compare it as text or parse it before ordering levels.
         */
        private String level;
        private String phone;

        public String getLevel() {
            return level;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class CustomerProfileResp {

        private String userName;
        private String contacts;
        private String contactTel;

        public String getUserName() {
            return userName;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactTel() {
            return contactTel;
        }
    }
}
