/*
 * Stand-in for the app's backend server (test support, not app code): its in-memory state.
 * One instance per JVM, guarded by its own monitor (every API call runs synchronized on it).
 */
package com.torvovio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class Store {

    /** An attachment as stored: url serves as showUrl and coverUrl too. */
    static final class Att {
        String attachName;
        String attachType;
        String url;
        int width;
        int height;
        String bizType;
        int type;
    }

    static final class Customer {
        String certType, certNo, userName, contacts, contactTel, contactPost;
        String province, provinceName, city, cityName, county, countyName, address;
        List<Att> imgs = new ArrayList<>();
    }

    static final class Engineer {
        String userName, certNo, address;
        String province, provinceName, city, cityName, county, countyName;
        List<Att> idImgs = new ArrayList<>();
        List<Att> otherImgs = new ArrayList<>();
        JsonObject areaReqs;
        JsonArray expandReqs = new JsonArray();
        String level = "0";
        String checkStatus = "1";
        String checkStatusName = "审核通过";
        String checkOpinion = "";
    }

    static final class User {
        int id;
        String phone;
        String password;
        String createTime;
        Customer customer;
        Engineer engineer;

        String authority() {
            if (engineer != null && customer != null) {
                return "1,2";
            }
            if (engineer != null) {
                return "1";
            }
            if (customer != null) {
                return "2";
            }
            return "0";
        }

        String displayName() {
            if (engineer != null && notEmpty(engineer.userName)) {
                return engineer.userName;
            }
            if (customer != null && notEmpty(customer.userName)) {
                return customer.userName;
            }
            return phone;
        }
    }

    static final class Equipment {
        int id;
        int ownerId;
        String eqpCode, eqpName, createTime;
        String province, provinceName, city, cityName, area, areaName, address;
        int brandDictId, modelDictId, ptypeDictId, typeDictId;
        List<Att> imgs = new ArrayList<>();

        String region() {
            return join("/", provinceName, cityName, areaName);
        }

        String fullAddress() {
            return join("", provinceName, cityName, areaName, address);
        }
    }

    static final class Assessment {
        int userId;
        boolean byCustomer;
        String star, opinion, createTime;
        List<String> tagNames = new ArrayList<>();
    }

    static final class Order {
        int id;
        String orderNo, repairNo;
        int custUserId, eqpId;
        String description, arrivalTime, mtrType, mtrUserName, mtrUserTel;
        List<Att> atts = new ArrayList<>();
        String status;
        String createTime;
        Integer impUserId;
        Integer chosenQuoteId;
        String serveFlag = "0", finishFlag = "0", teamOrderFlag = "0";
        String beginTime, finishTime, endTime, cancelTime, dealDescription;
        List<Att> dealAtts = new ArrayList<>();
        Map<Integer, String> answers = new LinkedHashMap<>();
        List<Assessment> assessments = new ArrayList<>();
        String lowerCosts = "0.00", upperCosts = "0.00", price = "0";
    }

    static final class Quote {
        int id, orderId, engineerId, groupId;
        double expectPeriod, expectTime;
        String price, remark, createTime;
        int taxFlag;
        int status;
    }

    static final class Group {
        int id;
        String name;
        int ownerId;
        String createTime;
        LinkedHashSet<Integer> members = new LinkedHashSet<>();
    }

    static final class FileEntry {
        byte[] data;
        String mime;
        int width, height;
    }

    static final class Sms {
        String code;
        long expiresAt;
    }

    static final class AppVersion {
        int id;
        String version, content, fileName, createTime;
        int code;
        long size;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<Integer, Equipment> equipment = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Quote> quotes = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<String, FileEntry> files = new HashMap<>();
    AppVersion appVersion;

    int nextUserId = 1, nextEquipmentId = 1, nextOrderId = 1, nextQuoteId = 1, nextGroupId = 1,
            nextFileId = 1, nextAppVersionId = 1;

    Store() {
        appVersion = new AppVersion();
        appVersion.id = nextAppVersionId++;
        appVersion.version = "1.0.0";
        appVersion.code = 0;
        appVersion.content = "";
        appVersion.createTime = now();
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    static String join(String sep, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (notEmpty(p)) {
                if (sb.length() > 0) {
                    sb.append(sep);
                }
                sb.append(p);
            }
        }
        return sb.toString();
    }
}
