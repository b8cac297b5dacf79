package com.torvovio.app.bean;

/**
 * The logged-in user. userAuthority: "0" not settled in, "1" engineer, "2" customer,
 * "1,2" both.
 */
public class UserInfo {

    private String token;
    private int id;
    private String phone;
    private String userAuthority;
    private EngineerProfileResp engineerProfileResp;
    private CustomerProfileResp customerProfileResp;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserAuthority() {
        return userAuthority;
    }

    public void setUserAuthority(String userAuthority) {
        this.userAuthority = userAuthority;
    }

    public EngineerProfileResp getEngineerProfileResp() {
        return engineerProfileResp;
    }

    public void setEngineerProfileResp(EngineerProfileResp engineerProfileResp) {
        this.engineerProfileResp = engineerProfileResp;
    }

    public CustomerProfileResp getCustomerProfileResp() {
        return customerProfileResp;
    }

    public void setCustomerProfileResp(CustomerProfileResp customerProfileResp) {
        this.customerProfileResp = customerProfileResp;
    }

    /**
     * level "0" to "3".
     */
    public static class EngineerProfileResp {

        private String level;
        private String phone;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    public static class CustomerProfileResp {

        private String userName;
        private String contacts;
        private String contactTel;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }
    }
}
