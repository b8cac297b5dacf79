/*
 * Stand-in for the app's backend server (test support, not app code): the 45 calls of the
 * app's service interface, each answering from the in-memory state (Store) and the seeded
 * reference data (Seed). The HTTP side is in BackendServer.
 */
package com.torvovio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvovio.standin.Req.ApiError;
import com.torvovio.standin.Store.Assessment;
import com.torvovio.standin.Store.Att;
import com.torvovio.standin.Store.Customer;
import com.torvovio.standin.Store.Engineer;
import com.torvovio.standin.Store.Equipment;
import com.torvovio.standin.Store.FileEntry;
import com.torvovio.standin.Store.Group;
import com.torvovio.standin.Store.Order;
import com.torvovio.standin.Store.Quote;
import com.torvovio.standin.Store.Sms;
import com.torvovio.standin.Store.User;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Api {

    /** One part of a multipart upload. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;
    }

    static final String RELOGIN = "BASE.007";
    static final long SMS_TTL_MS = 5 * 60 * 1000L;
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("getLatestAppInfo", "getLoginCode",
            "getLogin", "getUserSave", "updatePassword", "commonDistrictList", "queryDictList", "tagListStar"));

    private final Store s;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();

    Api(Store s, String baseUrl) {
        this.s = s;
        this.baseUrl = baseUrl;
    }

    /** Runs one call; returns the envelope's data or throws ApiError. */
    Object call(String method, String arg, Req b, String token, List<Part> parts) {
        User me = null;
        if (!PUBLIC.contains(method)) {
            Integer uid = token == null ? null : s.tokens.get(token);
            me = uid == null ? null : s.users.get(uid);
            if (me == null) {
                throw new ApiError(RELOGIN, "登录已失效，请重新登录");
            }
        }
        switch (method) {
            case "getLatestAppInfo": return appInfo();
            case "getLoginCode": return loginCode(b);
            case "getLogin": return login(b);
            case "getUserSave": return register(b);
            case "updatePassword": return updatePassword(b);
            case "getUserInfo": return userInfo(me, token);
            case "customerInfo": return customerInfo(me);
            case "customerSave": return customerSave(me, b, token);
            case "engineerInfo": return engineerInfo(me);
            case "engineerSave": return engineerSave(me, b, false);
            case "engineerUpdate": return engineerSave(me, b, true);
            case "uploadMultiImg": return uploadOne(parts);
            case "uploadMultiImgs": return uploadMany(parts);
            case "tagListStar": return tags(arg);
            case "queryDictList": return dictList(b);
            case "commonDistrictList": return districtList(b);
            case "equipmentSave": return equipmentSave(me, b);
            case "myEquipmentList": return myEquipmentList(me, b);
            case "eqpCode": return eqpCode(arg);
            case "applyRepair": return applyRepair(me, b);
            case "customerOrderList": return customerOrderList(me, b);
            case "customerOrderDetail": return customerOrderDetail(me, pathId(arg));
            case "cancelOrder": return cancelOrder(me, pathId(arg));
            case "chooseQuotUser": return chooseQuote(me, b);
            case "orderAssessmentSave": return assess(me, b);
            case "engineerOrderList": return engineerOrderList(b);
            case "engineerOrderDetail": return engineerOrderDetail(me, pathId(arg));
            case "engineerIsOrderTaking": return taking(me, order(pathId(arg)));
            case "engineerOrderQuotn": return quote(me, b);
            case "orderQuotnList": return quoteList(me, b);
            case "quotnInfo": return quoteInfo(me, pathId(arg));
            case "engineerEngineerOrderList": return workOrderList(me, b);
            case "engineerWorkOrderDetail": return workOrderDetail(me, pathId(arg));
            case "engineerOrderStart": return start(me, b);
            case "engineerOrderFail": return fail(me, b);
            case "transferOrder": return transfer(me, b);
            case "engineerMaintainOrderComplete": return completeWithPhotos(me, b);
            case "orderStrategyList": return checklist(me, pathId(arg));
            case "engineerPlanOrderComplete": return completeChecklist(me, b);
            case "groupSave": return groupSave(me, b);
            case "queryGroups": return queryGroups(me);
            case "groupGueryMembers": return groupMembers(me, b);
            case "deleteMember": return deleteMember(me, b);
            case "deleteGroup": return deleteGroup(me, pathId(arg));
            case "memberEnter": return memberEnter(me, b);
            default: throw new ApiError("BASE.404", "接口不存在: " + method);
        }
    }

    // ---------------------------------------------------------------- account / app

    private Object appInfo() {
        Store.AppVersion v = s.appVersion;
        return m("id", v.id, "name", "torvovio", "version", v.version, "code", v.code,
                "content", v.content, "linkUrl", v.fileName == null ? "" : fileUrl(v.fileName),
                "size", String.valueOf(v.size), "system", "android", "compatible", "1",
                "createTime", v.createTime, "updateTime", v.createTime);
    }

    private static String checkPhone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号");
        }
        return phone.trim();
    }

    private static String smsKey(String phone, String bizType) {
        return phone + "|" + (Store.notEmpty(bizType) ? bizType : "default");
    }

    private Object loginCode(Req b) {
        String phone = checkPhone(b.str("phone"));
        String bizType = b.text("bizType");
        if (bizType.equals("forgetPwd") && s.userByPhone(phone) == null) {
            throw new ApiError("该手机号未注册");
        }
        Sms sms = new Sms();
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.expiresAt = System.currentTimeMillis() + SMS_TTL_MS;
        s.sms.put(smsKey(phone, bizType), sms);
        System.out.println("SMS code for " + phone + ": " + sms.code);
        System.out.flush();
        return "验证码已发送";
    }

    /** Checks and consumes a code sent under the biz type. */
    private void useCode(String phone, String code, String bizType) {
        if (!Store.notEmpty(code)) {
            throw new ApiError("请输入验证码");
        }
        String key = smsKey(phone, bizType);
        Sms sms = s.sms.get(key);
        if (sms != null && sms.expiresAt >= System.currentTimeMillis() && sms.code.equals(code.trim())) {
            s.sms.remove(key);
            return;
        }
        throw new ApiError("验证码错误或已过期");
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.id);
        return token;
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) {
            throw new ApiError("密码长度不能少于6位");
        }
    }

    private Object login(Req b) {
        String phone = checkPhone(b.str("phone"));
        User u = s.userByPhone(phone);
        if (u == null) {
            throw new ApiError("该手机号未注册");
        }
        if (b.has("password")) {
            if (!b.str("password").equals(u.password)) {
                throw new ApiError("密码错误");
            }
        } else if (b.has("captcha")) {
            useCode(phone, b.str("captcha"), "default");
        } else {
            throw new ApiError("请输入密码或验证码");
        }
        return userInfo(u, issueToken(u));
    }

    private Object register(Req b) {
        String phone = checkPhone(b.str("phone"));
        if (s.userByPhone(phone) != null) {
            throw new ApiError("该手机号已注册");
        }
        String password = b.str("password");
        checkPassword(password);
        useCode(phone, b.str("captcha"), "default");
        User u = new User();
        u.id = s.nextUserId++;
        u.phone = phone;
        u.password = password;
        u.createTime = Store.now();
        s.users.put(u.id, u);
        return userInfo(u, issueToken(u));
    }

    private Object updatePassword(Req b) {
        String phone = checkPhone(b.str("phone"));
        User u = s.userByPhone(phone);
        if (u == null) {
            throw new ApiError("该手机号未注册");
        }
        String password = b.str("password");
        checkPassword(password);
        useCode(phone, b.str("captcha"), "forgetPwd");
        u.password = password;
        return userInfo(u, issueToken(u));
    }

    private Map<String, Object> userInfo(User u, String token) {
        Map<String, Object> eng = null;
        if (u.engineer != null) {
            Engineer e = u.engineer;
            eng = m("userName", e.userName, "phone", u.phone, "level", e.level, "certNo", e.certNo,
                    "province", e.province, "provinceName", e.provinceName, "city", e.city,
                    "cityName", e.cityName, "county", e.county, "countyName", e.countyName,
                    "address", e.address, "servTypes", servTypes(e), "checkStatus", e.checkStatus,
                    "checkStatusName", e.checkStatusName);
        }
        Map<String, Object> cust = null;
        if (u.customer != null) {
            Customer c = u.customer;
            cust = m("userName", c.userName, "contacts", c.contacts, "contactTel", c.contactTel,
                    "contactPost", c.contactPost, "certType", c.certType, "certNo", c.certNo,
                    "province", c.province, "provinceName", c.provinceName, "city", c.city,
                    "cityName", c.cityName, "county", c.county, "countyName", c.countyName,
                    "address", c.address);
        }
        return m("token", token, "id", u.id, "phone", u.phone, "userName", u.displayName(),
                "userAuthority", u.authority(), "createTime", u.createTime,
                "engineerProfileResp", eng, "customerProfileResp", cust);
    }

    // ---------------------------------------------------------------- settle in

    private Object customerInfo(User me) {
        Customer c = me.customer;
        if (c == null) {
            throw new ApiError("您还未完成客户入驻");
        }
        List<Object> imgs = new ArrayList<>();
        for (Att a : c.imgs) {
            imgs.add(listImage(a));
        }
        boolean personal = "0".equals(c.certType);
        return m("certType", c.certType, "certNo", c.certNo, "userName", c.userName,
                "contacts", c.contacts, "contactTel", c.contactTel, "contactPost", c.contactPost,
                "province", c.province, "provinceName", c.provinceName, "city", c.city,
                "cityName", c.cityName, "county", c.county, "countyName", c.countyName,
                "address", c.address, "imgList", personal && imgs.isEmpty() ? null : imgs);
    }

    private Object customerSave(User me, Req b, String token) {
        Customer c = new Customer();
        c.userName = b.text("userName");
        if (c.userName.isEmpty()) {
            throw new ApiError("请输入客户名称");
        }
        c.certType = b.has("certType") ? b.text("certType") : "0";
        if (!c.certType.equals("0") && !c.certType.equals("1")) {
            throw new ApiError("客户类型不正确");
        }
        c.certNo = b.text("certNo");
        c.contacts = b.has("contacts") ? b.text("contacts") : c.userName;
        c.contactTel = b.has("contactTel") ? b.text("contactTel") : me.phone;
        c.contactPost = b.text("contactPost");
        c.province = b.str("province");
        c.provinceName = nameOf(b, "provinceName", c.province);
        c.city = b.str("city");
        c.cityName = nameOf(b, "cityName", c.city);
        c.county = b.str("county");
        c.countyName = nameOf(b, "countyName", c.county);
        c.address = b.text("address");
        int i = 0;
        for (Req r : b.objs("attachReqs")) {
            Att a = att(r);
            if (a == null) {
                continue;
            }
            a.bizType = "1";
            a.type = c.certType.equals("0") ? (i == 0 ? 1 : 2) : 3;
            c.imgs.add(a);
            i++;
        }
        me.customer = c;
        return userInfo(me, token);
    }

    private Object engineerInfo(User me) {
        Engineer e = me.engineer;
        if (e == null) {
            throw new ApiError("您还未完成工程师入驻");
        }
        List<Object> ids = new ArrayList<>();
        for (Att a : e.idImgs) {
            ids.add(listImage(a));
        }
        List<Object> others = new ArrayList<>();
        for (Att a : e.otherImgs) {
            others.add(listImage(a));
        }
        return m("userName", e.userName, "certNo", e.certNo, "address", e.address,
                "addressName", Store.join("/", e.provinceName, e.cityName, e.countyName),
                "province", e.province, "provinceName", e.provinceName, "city", e.city,
                "cityName", e.cityName, "county", e.county, "countyName", e.countyName,
                "idCardImgList", ids.isEmpty() ? null : ids, "otherImgList", others,
                "areaReqs", e.areaReqs, "servTypes", servTypes(e), "expandReqs", e.expandReqs,
                "checkStatus", e.checkStatus, "checkStatusName", e.checkStatusName,
                "checkOpinion", e.checkOpinion, "level", e.level, "phone", me.phone);
    }

    private Object engineerSave(User me, Req b, boolean update) {
        if (update && me.engineer == null) {
            throw new ApiError("您还未完成工程师入驻");
        }
        Engineer e = new Engineer();
        if (me.engineer != null) {
            e.level = me.engineer.level;
        }
        e.userName = b.text("userName");
        if (e.userName.isEmpty()) {
            throw new ApiError("请输入姓名");
        }
        e.certNo = b.text("certNo");
        e.address = b.text("address");
        e.province = b.str("province");
        e.provinceName = nameOf(b, "provinceName", e.province);
        e.city = b.str("city");
        e.cityName = nameOf(b, "cityName", e.city);
        e.county = b.str("county");
        e.countyName = nameOf(b, "countyName", e.county);
        List<Att> back = new ArrayList<>();
        for (Req r : b.objs("attachReqs")) {
            Att a = att(r);
            if (a == null) {
                continue;
            }
            if ("1".equals(r.text("bizType"))) {
                a.bizType = "1";
                if ("身份证反面".equals(a.attachName)) {
                    a.type = 2;
                    back.add(a);
                } else {
                    a.type = 1;
                    e.idImgs.add(a);
                }
            } else {
                a.bizType = "2";
                a.type = 3;
                e.otherImgs.add(a);
            }
        }
        e.idImgs.addAll(back);
        Req area = b.obj("areaReqs");
        if (area != null) {
            JsonObject copy = area.o.deepCopy();
            JsonElement cities = copy.get("cityInfoList");
            if (cities != null && cities.isJsonArray()) {
                for (JsonElement city : cities.getAsJsonArray()) {
                    if (city.isJsonObject()) {
                        JsonElement areas = city.getAsJsonObject().get("areaInfoList");
                        if (areas == null || !areas.isJsonArray()) {
                            city.getAsJsonObject().add("areaInfoList", new JsonArray());
                        }
                    }
                }
            } else {
                copy.add("cityInfoList", new JsonArray());
            }
            e.areaReqs = copy;
        }
        JsonElement expand = b.raw("expandReqs");
        if (expand != null && expand.isJsonArray()) {
            e.expandReqs = expand.getAsJsonArray().deepCopy();
        }
        me.engineer = e;
        return update ? "修改成功" : "入驻成功";
    }

    /** A label of the engineer's service types, e.g. "电梯(维修、保养)". */
    private static String servTypes(Engineer e) {
        List<String> parts = new ArrayList<>();
        for (Req parent : Req.of(wrap(e.expandReqs)).objs("a")) {
            List<String> children = new ArrayList<>();
            for (Req child : parent.objs("chlidList")) {
                String n = child.text("dictName");
                if (n.isEmpty()) {
                    n = Seed.dictName(child.integer("dictId", 0));
                }
                if (!n.isEmpty()) {
                    children.add(n);
                }
            }
            String name = parent.text("dictName");
            if (name.isEmpty()) {
                name = Seed.dictName(parent.integer("dictId", 0));
            }
            if (name.isEmpty()) {
                name = "全部设备";
            }
            parts.add(children.isEmpty() ? name : name + "(" + String.join("、", children) + ")");
        }
        return String.join("；", parts);
    }

    private static JsonObject wrap(JsonArray a) {
        JsonObject o = new JsonObject();
        o.add("a", a);
        return o;
    }

    // ---------------------------------------------------------------- uploads, tags

    private Object uploadOne(List<Part> parts) {
        Part p = null;
        for (Part x : parts) {
            if ("file".equals(x.name) && x.fileName != null) {
                p = x;
                break;
            }
        }
        if (p == null) {
            throw new ApiError("请选择要上传的文件");
        }
        return listImage(store(p));
    }

    private Object uploadMany(List<Part> parts) {
        List<Object> list = new ArrayList<>();
        for (Part x : parts) {
            if ("files".equals(x.name) && x.fileName != null) {
                list.add(listImage(store(x)));
            }
        }
        if (list.isEmpty()) {
            throw new ApiError("请选择要上传的文件");
        }
        return m("list", list);
    }

    private Att store(Part p) {
        if (p.data == null || p.data.length == 0) {
            throw new ApiError("上传的文件为空");
        }
        String ext = extension(p.fileName, p.data);
        String name = "f" + (s.nextFileId++) + "." + ext;
        FileEntry f = new FileEntry();
        f.data = p.data;
        f.mime = mime(p.data, ext);
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(p.data));
            if (img != null) {
                f.width = img.getWidth();
                f.height = img.getHeight();
            }
        } catch (Throwable ignored) {
            // not an image the JDK reads: 0 x 0
        }
        s.files.put(name, f);
        Att a = new Att();
        a.attachName = Store.notEmpty(p.fileName) ? p.fileName : name;
        a.attachType = Store.notEmpty(p.contentType) ? p.contentType : "image/jpeg";
        a.url = fileUrl(name);
        a.width = f.width;
        a.height = f.height;
        return a;
    }

    static String extension(String fileName, byte[] data) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0) {
                String ext = fileName.substring(dot + 1).toLowerCase();
                if (ext.matches("[a-z0-9]{1,5}")) {
                    return ext;
                }
            }
        }
        String m = mime(data, "");
        return m.equals("image/png") ? "png" : m.equals("image/jpeg") ? "jpg" : m.equals("image/gif") ? "gif" : "bin";
    }

    static String mime(byte[] d, String ext) {
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "image/png";
        }
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (d.length > 4 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return "image/gif";
        }
        switch (ext.toLowerCase()) {
            case "apk": return "application/vnd.android.package-archive";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            default: return "application/octet-stream";
        }
    }

    String fileUrl(String name) {
        return baseUrl + "/files/" + name;
    }

    private Object tags(String arg) {
        int star;
        try {
            star = (int) Math.round(Double.parseDouble(arg == null ? "" : arg.trim()));
        } catch (NumberFormatException ex) {
            throw new ApiError("评分星级不正确");
        }
        if (star < 1 || star > 5) {
            throw new ApiError("评分星级不正确");
        }
        List<Object> list = new ArrayList<>();
        for (Seed.Tag t : Seed.TAGS) {
            if (t.star == star) {
                list.add(m("id", t.id, "tagName", t.name, "star", String.valueOf(t.star)));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- dictionaries, districts

    /** The entries of the group under pid; without a pid, its roots. */
    private Object dictList(Req b) {
        String group = b.text("dictGroupCode");
        if (group.isEmpty()) {
            throw new ApiError("缺少字典分组");
        }
        String pidText = b.text("pid");
        int pid = 0;
        if (!pidText.isEmpty()) {
            try {
                pid = (int) Math.round(Double.parseDouble(pidText));
            } catch (NumberFormatException ex) {
                throw new ApiError("参数pid格式不正确");
            }
        }
        List<Object> list = new ArrayList<>();
        for (Seed.Dict d : Seed.DICTS) {
            if (d.group.equals(group) && d.pid == pid) {
                list.add(m("key", d.key, "name", d.name, "value", d.value, "pid", d.pid,
                        "dictGroupCode", d.group, "checkStates", false));
            }
        }
        return m("list", list);
    }

    private Object districtList(Req b) {
        String parent = b.text("parentCode");
        if (parent.isEmpty()) {
            parent = b.text("gbCode");
        }
        if (parent.isEmpty()) {
            parent = Seed.ROOT_DISTRICT;
        }
        List<Object> list = new ArrayList<>();
        for (Seed.District d : Seed.DISTRICTS) {
            if (d.parent.equals(parent)) {
                list.add(m("code", d.code, "name", d.name, "parentCode", d.parent, "selected", false));
            }
        }
        return m("list", list);
    }

    /** The name sent, else the seeded district name of the code. */
    private static String nameOf(Req b, String nameKey, String code) {
        String n = b.text(nameKey);
        if (!n.isEmpty()) {
            return n;
        }
        String seeded = Seed.districtName(code);
        return seeded == null ? "" : seeded;
    }

    // ---------------------------------------------------------------- equipment

    private Object equipmentSave(User me, Req b) {
        Equipment e = new Equipment();
        e.eqpName = b.text("eqpName");
        if (e.eqpName.isEmpty()) {
            throw new ApiError("请输入设备名称");
        }
        e.ptypeDictId = dictId(b, "ptypeDictId", "设备类型");
        e.typeDictId = dictId(b, "typeDictId", "设备子类型");
        e.modelDictId = dictId(b, "modelDictId", "设备型号");
        e.brandDictId = dictId(b, "brandDictId", "设备品牌");
        e.province = b.str("province");
        e.provinceName = nameOf(b, "provinceName", e.province);
        e.city = b.str("city");
        e.cityName = nameOf(b, "cityName", e.city);
        e.area = b.str("area");
        e.areaName = nameOf(b, "areaName", e.area);
        e.address = b.text("address");
        for (Req r : b.objs("attachReqList")) {
            Att a = att(r);
            if (a != null) {
                e.imgs.add(a);
            }
        }
        e.id = s.nextEquipmentId++;
        e.ownerId = me.id;
        e.eqpCode = "EQ" + Store.today() + String.format("%04d", e.id);
        e.createTime = Store.now();
        s.equipment.put(e.id, e);
        return String.valueOf(e.id);
    }

    private static int dictId(Req b, String key, String label) {
        int id = b.integer(key, 0);
        if (id <= 0) {
            return 0;
        }
        if (!Seed.DICT_BY_KEY.containsKey(id)) {
            throw new ApiError(label + "不存在");
        }
        return id;
    }

    private Object myEquipmentList(User me, Req b) {
        List<Object> all = new ArrayList<>();
        List<Equipment> mine = new ArrayList<>();
        for (Equipment e : s.equipment.values()) {
            if (e.ownerId == me.id) {
                mine.add(e);
            }
        }
        Collections.reverse(mine);
        for (Equipment e : mine) {
            List<String> urls = new ArrayList<>();
            for (Att a : e.imgs) {
                urls.add(a.url);
            }
            all.add(m("id", e.id, "eqpCode", e.eqpCode, "eqpName", e.eqpName, "address", e.address,
                    "area", e.region(), "province", e.province, "provinceName", e.provinceName,
                    "city", e.city, "cityName", e.cityName, "areaCode", e.area, "areaName", e.areaName,
                    "brandDictId", e.brandDictId, "brandDictName", Seed.dictName(e.brandDictId),
                    "modelDictId", e.modelDictId, "modelDictName", Seed.dictName(e.modelDictId),
                    "ptypeDictId", e.ptypeDictId, "ptypeDictName", Seed.dictName(e.ptypeDictId),
                    "typeDictId", e.typeDictId, "typeDictName", Seed.dictName(e.typeDictId),
                    "eqpFlagDictId", 0, "eqpFlagDictName", "", "useFlagDictId", 0,
                    "useFlagDictName", "在用", "eqrId", 0, "imgList", urls));
        }
        return page(all, b);
    }

    private Object eqpCode(String code) {
        for (Equipment e : s.equipment.values()) {
            if (e.eqpCode.equals(code)) {
                User owner = s.users.get(e.ownerId);
                // Counted by the order's service type (serveType value), whatever its state:
                // 报修 REPAIR, 点检 CONCHECK (常规检查), 巡检 GENCHECK (全面检查), 保养 MAINTAIN;
                // INSTALL and CHANGE in none. 检验时间: the finish time of the latest finished
                // check (the types with a checklist, CONCHECK and GENCHECK).
                Map<String, Integer> counts = new LinkedHashMap<>();
                String inspectTime = "";
                for (Order o : s.orders.values()) {
                    if (o.eqpId == e.id) {
                        counts.merge(o.mtrType, 1, Integer::sum);
                        if (Seed.CHECKLISTS.containsKey(o.mtrType) && o.finishTime != null
                                && o.finishTime.compareTo(inspectTime) >= 0) {
                            inspectTime = o.finishTime;
                        }
                    }
                }
                List<Object> imgs = new ArrayList<>();
                for (int i = 0; i < e.imgs.size(); i++) {
                    imgs.add(imageAttach(e.imgs.get(i), i + 1, e.id));
                }
                Customer c = owner.customer;
                return m("eqpCode", e.eqpCode, "eqpName", e.eqpName, "address", e.fullAddress(),
                        "brandDictName", Seed.dictName(e.brandDictId),
                        "modelDictName", Seed.dictName(e.modelDictId),
                        "ptypeDictName", Seed.dictName(e.ptypeDictId),
                        "typeDictName", Seed.dictName(e.typeDictId),
                        "custUserName", owner.displayName(),
                        "eqpPICName", c != null ? c.contacts : owner.displayName(),
                        "eqpPICTel", c != null && Store.notEmpty(c.contactTel) ? c.contactTel : owner.phone,
                        "regCode", e.eqpCode, "status", "正常", "eqpFlagName", "", "useFlagName", "在用",
                        "power", "", "inspectTime", inspectTime,
                        "mtCount", counts.getOrDefault("REPAIR", 0), "exaCount", counts.getOrDefault("CONCHECK", 0),
                        "insCount", counts.getOrDefault("GENCHECK", 0), "ukCount", counts.getOrDefault("MAINTAIN", 0),
                        "imageAttachList", imgs);
            }
        }
        throw new ApiError("设备不存在");
    }

    // ---------------------------------------------------------------- customer orders

    private Object applyRepair(User me, Req b) {
        Equipment e = s.equipment.get(b.id("eqpId"));
        if (e == null || e.ownerId != me.id) {
            throw new ApiError("设备不存在");
        }
        String mtrType = b.text("mtrType");
        if (Seed.serveTypeByValue(mtrType) == null) {
            throw new ApiError("请选择服务类型");
        }
        Order o = new Order();
        o.id = s.nextOrderId++;
        o.orderNo = "WX" + Store.today() + String.format("%05d", o.id);
        o.repairNo = "BX" + Store.today() + String.format("%05d", o.id);
        o.custUserId = me.id;
        o.eqpId = e.id;
        o.description = b.text("description");
        o.arrivalTime = b.text("arrivalTime");
        o.mtrType = mtrType;
        o.mtrUserName = b.has("mtrUserName") ? b.text("mtrUserName") : me.displayName();
        o.mtrUserTel = b.has("mtrUserTel") ? b.text("mtrUserTel") : me.phone;
        for (Req r : b.objs("attachReqList")) {
            Att a = att(r);
            if (a != null) {
                o.atts.add(a);
            }
        }
        o.createTime = Store.now();
        s.orders.put(o.id, o);
        o.status = "1"; // no review step: straight on to 待报价
        return String.valueOf(o.id);
    }

    private Object customerOrderList(User me, Req b) {
        String status = b.text("status");
        List<Object> all = new ArrayList<>();
        for (Order o : newestFirst()) {
            if (o.custUserId == me.id && (status.isEmpty() || status.equals(o.status))) {
                Equipment e = s.equipment.get(o.eqpId);
                all.add(m("id", o.id, "orderId", o.id, "repairId", o.id, "bizId", o.id,
                        "orderNo", o.orderNo, "repairNo", o.repairNo, "orderType", o.mtrType,
                        "bizType", o.mtrType, "status", o.status, "statusName", statusName(o.status),
                        "mtrType", o.mtrType, "mtrTypeName", serveName(o), "typeName", typeName(e),
                        "eqpName", e.eqpName, "provinceName", e.provinceName, "cityName", e.cityName,
                        "areaName", e.areaName, "address", e.address, "mtrUserName", o.mtrUserName,
                        "mtrUserTel", o.mtrUserTel, "createTime", o.createTime,
                        "lowerCosts", o.lowerCosts, "upperCosts", o.upperCosts));
            }
        }
        return page(all, b);
    }

    private Object customerOrderDetail(User me, int id) {
        Order o = order(id);
        if (o.custUserId != me.id && !Integer.valueOf(me.id).equals(o.impUserId)) {
            throw new ApiError("订单不存在");
        }
        Equipment e = s.equipment.get(o.eqpId);
        User cust = s.users.get(o.custUserId);
        User imp = o.impUserId == null ? null : s.users.get(o.impUserId);
        Quote chosen = o.chosenQuoteId == null ? null : s.quotes.get(o.chosenQuoteId);
        List<Object> quoteList = new ArrayList<>();
        for (Quote q : quotesOf(o)) {
            Map<String, Object> qm = quoteForCustomer(q, o);
            qm.remove("arrivalTime");
            quoteList.add(qm);
        }
        List<Object> imgs = new ArrayList<>();
        for (int i = 0; i < o.atts.size(); i++) {
            imgs.add(imageAttach(o.atts.get(i), i + 1, e.id));
        }
        Map<String, Object> equipment = m("eqpName", e.eqpName, "description", o.description,
                "lowerCosts", o.lowerCosts, "upperCosts", o.upperCosts,
                "typeDict", typeName(e), "typeDictName", Seed.dictName(e.typeDictId),
                "ptypeDictName", Seed.dictName(e.ptypeDictId),
                "brandDict", Seed.dictName(e.brandDictId), "brandDictName", Seed.dictName(e.brandDictId),
                "modelDict", Seed.dictName(e.modelDictId), "modelDictName", Seed.dictName(e.modelDictId),
                "address", e.fullAddress(), "imageAttachList", imgs);
        Map<String, Object> customer = m("contacts", o.mtrUserName, "contactTel", o.mtrUserTel,
                "legalName", cust.displayName(), "provinceName", e.provinceName, "cityName", e.cityName,
                "areaName", e.areaName, "address", e.address);
        return m("orderId", o.id, "bizId", o.id, "repairId", o.id, "orderNo", o.orderNo,
                "repairNo", o.repairNo, "status", o.status, "statusName", statusName(o.status),
                "description", o.description, "arrivalTime", o.arrivalTime, "serveTime", o.arrivalTime,
                "submitTime", o.createTime, "beginTime", o.beginTime, "finishTime", o.finishTime,
                "endTime", o.endTime, "impUserName", imp == null ? null : imp.displayName(),
                "impUserTel", imp == null ? null : imp.phone,
                "expectPeriod", chosen == null ? null : String.valueOf(Math.round(chosen.expectPeriod)),
                "price", o.price, "mtrType", o.mtrType, "mtrTypeName", serveName(o),
                "dealDescription", o.dealDescription, "simpleCustomer", customer,
                "simpleEquipment", equipment,
                "simpleMaintainQuotn", chosen == null ? null : quoteForCustomer(chosen, o),
                "simpleMaintainQuotnList", quoteList, "imageAttachList", imgs);
    }

    private Map<String, Object> quoteForCustomer(Quote q, Order o) {
        User eng = s.users.get(q.engineerId);
        Engineer pe = eng.engineer;
        Group g = s.groups.get(q.groupId);
        return m("quotnId", q.id, "quotnUserId", q.engineerId, "quotnUserName", eng.displayName(),
                "quotnUserTel", eng.phone, "provinceName", pe == null ? "" : pe.provinceName,
                "cityName", pe == null ? "" : pe.cityName, "countyName", pe == null ? "" : pe.countyName,
                "taxFlag", String.valueOf(q.taxFlag), "upperCosts", q.price, "lowerCosts", q.price,
                "remark", q.remark, "createTime", q.createTime, "serveTime", o.arrivalTime,
                "arrivalTime", o.arrivalTime, "expectPeriod", Math.round(q.expectPeriod),
                "expectTime", num(q.expectTime), "freeFlag", "0", "status", String.valueOf(q.status),
                "groupId", q.groupId, "groupName", g == null ? "" : g.name);
    }

    private Object cancelOrder(User me, int id) {
        Order o = order(id);
        if (o.custUserId != me.id) {
            throw new ApiError("无权取消该订单");
        }
        if (!Arrays.asList("0", "1", "2", "6").contains(o.status)) {
            throw new ApiError("当前订单状态不能取消");
        }
        o.status = "5";
        o.serveFlag = "0";
        o.finishFlag = "0";
        o.cancelTime = Store.now();
        for (Quote q : quotesOf(o)) {
            q.status = 2;
        }
        return "取消成功";
    }

    private Object chooseQuote(User me, Req b) {
        Order o = order(b.id("mtoId"));
        if (o.custUserId != me.id) {
            throw new ApiError("无权操作该订单");
        }
        if (!o.status.equals("1") && !o.status.equals("6")) {
            throw new ApiError("当前订单状态不能选择报价");
        }
        int engineerId = b.id("quotnUserId");
        Quote chosen = null;
        for (Quote q : quotesOf(o)) {
            if (q.engineerId == engineerId && q.status == 0) {
                chosen = q;
            }
        }
        if (chosen == null) {
            throw new ApiError("该报价不存在");
        }
        for (Quote q : quotesOf(o)) {
            q.status = q == chosen ? 1 : 2;
        }
        o.status = "2";
        o.impUserId = chosen.engineerId;
        o.chosenQuoteId = chosen.id;
        o.serveFlag = "1";
        o.finishFlag = "0";
        o.teamOrderFlag = chosen.groupId != 0 ? "1" : "0";
        o.price = chosen.price;
        return "操作成功";
    }

    private Object assess(User me, Req b) {
        Order o = order(b.id("bizId"));
        Assessment a = new Assessment();
        a.userId = me.id;
        a.star = b.text("star");
        a.opinion = b.text("opinion");
        a.createTime = Store.now();
        for (String t : b.strings("tagNames")) {
            Seed.Tag tag = null;
            if (t.matches("\\d+")) {
                tag = Seed.tag(Integer.parseInt(t));
            }
            a.tagNames.add(tag == null ? t : tag.name);
        }
        if (o.custUserId == me.id) {
            if (o.status.equals("4")) {
                throw new ApiError("该订单已评价");
            }
            if (!o.status.equals("3")) {
                throw new ApiError("订单尚未完成，不能评价");
            }
            a.byCustomer = true;
            o.status = "4";
        } else if (Integer.valueOf(me.id).equals(o.impUserId)) {
            if (!o.status.equals("3") && !o.status.equals("4")) {
                throw new ApiError("订单尚未完成，不能评价");
            }
        } else {
            throw new ApiError("无权评价该订单");
        }
        o.assessments.add(a);
        return "评价成功";
    }

    // ---------------------------------------------------------------- engineer: hall and quotes

    private Object engineerOrderList(Req b) {
        Req area = b.obj("areaReq");
        Req serv = b.obj("equipServReq");
        List<String> types = b.strings("orderTypeList");
        List<String> provinces = b.strings("provinceList");
        List<String> cities = b.strings("cityList");
        List<String> areas = b.strings("areaList");
        List<Object> all = new ArrayList<>();
        for (Order o : newestFirst()) {
            if (!o.status.equals("1") && !o.status.equals("6")) {
                continue;
            }
            Equipment e = s.equipment.get(o.eqpId);
            if (area != null && !inArea(area, e)) {
                continue;
            }
            if (serv != null) {
                int category = serv.integer("serviceDictId", 0);
                List<String> values = serv.strings("serverTypeDictValueList");
                if (category > 0 && e.ptypeDictId != category) {
                    continue;
                }
                if (!values.isEmpty() && !values.contains(o.mtrType)) {
                    continue;
                }
            }
            if (!types.isEmpty() && !types.contains(o.mtrType) && !types.contains(serveName(o))) {
                continue;
            }
            if ((!provinces.isEmpty() && !provinces.contains(e.province))
                    || (!cities.isEmpty() && !cities.contains(e.city))
                    || (!areas.isEmpty() && !areas.contains(e.area))) {
                continue;
            }
            all.add(hallItem(o, e));
        }
        return page(all, b);
    }

    private static boolean inArea(Req area, Equipment e) {
        String province = area.text("province");
        if (!province.isEmpty() && !province.equals(e.province)) {
            return false;
        }
        List<Req> cities = area.objs("cityInfoList");
        if (cities.isEmpty()) {
            return true;
        }
        for (Req city : cities) {
            if (city.text("city").equals(e.city)) {
                List<Req> areas = city.objs("areaInfoList");
                if (areas.isEmpty()) {
                    return true;
                }
                for (Req a : areas) {
                    if (a.text("area").equals(e.area)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private Map<String, Object> hallItem(Order o, Equipment e) {
        User cust = s.users.get(o.custUserId);
        return m("id", o.id, "orderNo", o.orderNo, "orderType", serveName(o), "eqpName", e.eqpName,
                "custAddress", e.fullAddress(), "custName", cust.displayName(),
                "lowerCosts", o.lowerCosts, "upperCosts", o.upperCosts, "arrivalTime", o.arrivalTime,
                "finishTime", o.finishTime, "status", o.status);
    }

    private Object engineerOrderDetail(User me, int id) {
        Order o = order(id);
        Equipment e = s.equipment.get(o.eqpId);
        User cust = s.users.get(o.custUserId);
        List<Object> imgs = new ArrayList<>();
        for (int i = 0; i < o.atts.size(); i++) {
            imgs.add(imageAttach(o.atts.get(i), i + 1, e.id));
        }
        return m("id", o.id, "orderNo", o.orderNo, "custName", cust.displayName(),
                "contacts", o.mtrUserName, "contactTel", o.mtrUserTel,
                "provinceName", e.provinceName, "cityName", e.cityName, "areaName", e.areaName,
                "address", e.fullAddress(), "mtrImageList", imgs, "createTime", o.createTime,
                "description", o.description, "typeDict", typeName(e),
                "brandDict", Seed.dictName(e.brandDictId), "modelDict", Seed.dictName(e.modelDictId),
                "eqpName", e.eqpName, "orderType", serveName(o), "mtrType", o.mtrType,
                "arrivalTime", o.arrivalTime, "serviceDate", o.arrivalTime, "status", o.status,
                "lowerCosts", o.lowerCosts, "upperCosts", o.upperCosts,
                "quotnFlag", myQuote(me, o) != null, "engineerOrderTakingResp", taking(me, o));
    }

    private Map<String, Object> taking(User me, Order o) {
        String message = "";
        boolean ok = false;
        if (me.engineer == null) {
            message = "请先完成工程师入驻";
        } else if (!"1".equals(me.engineer.checkStatus)) {
            message = "工程师资料审核中";
        } else if (!o.status.equals("1") && !o.status.equals("6")) {
            message = "该订单已不在报价中";
        } else if (o.custUserId == me.id) {
            message = "不能对自己发布的订单报价";
        } else {
            ok = true;
            if (myQuote(me, o) != null) {
                message = "您已对该订单报价";
            }
        }
        return m("takingFLag", ok, "message", message);
    }

    private Quote myQuote(User me, Order o) {
        for (Quote q : quotesOf(o)) {
            if (q.engineerId == me.id) {
                return q;
            }
        }
        return null;
    }

    private Object quote(User me, Req b) {
        Order o = order(b.id("id"));
        Map<String, Object> t = taking(me, o);
        if (!(Boolean) t.get("takingFLag")) {
            throw new ApiError((String) t.get("message"));
        }
        if (myQuote(me, o) != null) {
            throw new ApiError("您已对该订单报价");
        }
        Quote q = new Quote();
        q.price = money(b.str("quotedPrice"));
        Double period = b.dbl("expectPeriod");
        Double time = b.dbl("expectTime");
        q.expectPeriod = period == null ? 0 : period;
        q.expectTime = time == null ? 0 : time;
        if (q.expectPeriod < 0 || q.expectTime < 0) {
            throw new ApiError("工期不能为负数");
        }
        q.remark = b.text("remark");
        q.taxFlag = b.integer("taxFlag", 0) == 1 ? 1 : 0;
        q.groupId = b.integer("groupId", 0);
        if (q.groupId > 0) {
            Group g = s.groups.get(q.groupId);
            if (g == null || !g.members.contains(me.id)) {
                throw new ApiError("团队不存在或您不是该团队成员");
            }
        } else {
            q.groupId = 0;
        }
        q.id = s.nextQuoteId++;
        q.orderId = o.id;
        q.engineerId = me.id;
        q.createTime = Store.now();
        q.status = 0;
        s.quotes.put(q.id, q);
        o.status = "6";
        return "报价成功";
    }

    private Object quoteList(User me, Req b) {
        String status = b.text("status");
        List<Quote> mine = new ArrayList<>();
        for (Quote q : s.quotes.values()) {
            if (q.engineerId == me.id && (status.isEmpty() || status.equals(String.valueOf(q.status)))) {
                mine.add(q);
            }
        }
        Collections.reverse(mine);
        List<Object> all = new ArrayList<>();
        for (Quote q : mine) {
            Order o = s.orders.get(q.orderId);
            Equipment e = s.equipment.get(o.eqpId);
            all.add(m("id", o.id, "quotnId", q.id, "status", q.status, "eqpName", e.eqpName,
                    "orderType", serveName(o), "orderNo", o.orderNo, "custAddress", e.fullAddress(),
                    "custName", s.users.get(o.custUserId).displayName(), "createTime", q.createTime,
                    "upperCosts", q.price));
        }
        return page(all, b);
    }

    /** id = the order id of one of the caller's quotes (as listed). */
    private Object quoteInfo(User me, int id) {
        Order byOrder = s.orders.get(id);
        Quote q = byOrder == null ? null : myQuote(me, byOrder);
        if (q == null) {
            throw new ApiError("报价不存在");
        }
        Order o = s.orders.get(q.orderId);
        Equipment e = s.equipment.get(o.eqpId);
        List<Object> imgs = new ArrayList<>();
        for (int i = 0; i < o.atts.size(); i++) {
            imgs.add(imageAttach(o.atts.get(i), i + 1, e.id));
        }
        Group g = s.groups.get(q.groupId);
        return m("id", q.id, "orderId", o.id, "status", String.valueOf(q.status), "orderNo", o.orderNo,
                "eqpName", e.eqpName, "brandDict", Seed.dictName(e.brandDictId),
                "modelDict", Seed.dictName(e.modelDictId), "address", e.fullAddress(),
                "description", o.description, "remark", q.remark, "lowerBudget", o.lowerCosts,
                "upperBudget", o.upperCosts, "serveTime", o.arrivalTime,
                "expectPeriod", Math.round(q.expectPeriod), "expectTime", num(q.expectTime),
                "upperCosts", q.price, "taxFlag", String.valueOf(q.taxFlag),
                "groupId", q.groupId, "groupName", g == null ? "" : g.name,
                "createTime", q.createTime, "mtrImageList", imgs);
    }

    // ---------------------------------------------------------------- engineer: work orders

    private Object workOrderList(User me, Req b) {
        String status = b.text("status");
        List<Object> all = new ArrayList<>();
        for (Order o : newestFirst()) {
            if (Integer.valueOf(me.id).equals(o.impUserId) && (status.isEmpty() || status.equals(o.status))) {
                Equipment e = s.equipment.get(o.eqpId);
                all.add(m("id", o.id, "status", o.status, "statusName", statusName(o.status),
                        "orderNo", o.orderNo, "impUserName", me.displayName(), "bizType", serveName(o),
                        "customerName", o.mtrUserName, "customerTel", o.mtrUserTel,
                        "address", e.fullAddress(), "eqpName", e.eqpName,
                        "beginTime", o.beginTime == null ? "" : o.beginTime));
            }
        }
        return page(all, b);
    }

    /** The order as a work order the caller may act on (its current engineer). */
    private Order myWorkOrder(User me, int id) {
        Order o = order(id);
        if (!Integer.valueOf(me.id).equals(o.impUserId)) {
            throw new ApiError("该工单不属于您");
        }
        return o;
    }

    private Object workOrderDetail(User me, int id) {
        Order o = order(id);
        Quote q = o.chosenQuoteId == null ? null : s.quotes.get(o.chosenQuoteId);
        Group g = q == null ? null : s.groups.get(q.groupId);
        boolean allowed = Integer.valueOf(me.id).equals(o.impUserId) || o.custUserId == me.id
                || (q != null && q.engineerId == me.id) || (g != null && g.members.contains(me.id));
        if (!allowed || o.impUserId == null) {
            throw new ApiError("工单不存在");
        }
        Equipment e = s.equipment.get(o.eqpId);
        User cust = s.users.get(o.custUserId);
        User imp = s.users.get(o.impUserId);
        List<Object> imgs = new ArrayList<>();
        for (int i = 0; i < o.atts.size(); i++) {
            imgs.add(imageAttach(o.atts.get(i), i + 1, e.id));
        }
        Map<String, Object> customer = m("custName", cust.displayName(), "contacts", o.mtrUserName,
                "contactTel", o.mtrUserTel, "provinceName", e.provinceName, "cityName", e.cityName,
                "areaName", e.areaName, "address", e.address, "custAddress", e.fullAddress(),
                "equipAddress", e.fullAddress());
        Map<String, Object> equipment = m("eqpName", e.eqpName, "brandDict", Seed.dictName(e.brandDictId),
                "modelDict", Seed.dictName(e.modelDictId), "ptypeDict", Seed.dictName(e.ptypeDictId),
                "typeDict", typeName(e), "description", o.description, "imageAttachList", imgs,
                "upperCosts", o.upperCosts, "lowerBudget", o.lowerCosts, "upperBudget", 0);
        Map<String, Object> simpleOrder = m("id", o.id, "no", o.orderNo, "serveTime", o.arrivalTime,
                "serviceType", o.mtrType, "serviceTypeName", serveName(o));
        Map<String, Object> quote = q == null ? m("upperCosts", "0.00") : m("serveFlag", o.serveFlag,
                "changeFlag", "0", "createTime", q.createTime, "expectPeriod", Math.round(q.expectPeriod),
                "expectTime", num(q.expectTime), "freeFlag", "0", "groupId", q.groupId,
                "groupName", g == null ? "" : g.name, "lowerCosts", q.price, "upperCosts", q.price,
                "periodTime", num(q.expectPeriod), "remark", q.remark, "serveTime", o.arrivalTime,
                "taxFlag", String.valueOf(q.taxFlag));
        List<Object> deal = new ArrayList<>();
        for (int i = 0; i < o.dealAtts.size(); i++) {
            deal.add(imageAttach(o.dealAtts.get(i), i + 1, e.id));
        }
        return m("status", o.status, "statusName", statusName(o.status),
                "impUserId", String.valueOf(o.impUserId), "impUserName", imp.displayName(),
                "serveFlag", o.serveFlag, "finishFlag", o.finishFlag, "teamOrderFlag", o.teamOrderFlag,
                "beginTime", o.beginTime, "finishTime", o.finishTime,
                "dealDescription", o.dealDescription, "dealAttachList", deal,
                "simpleCustomer", customer, "simpleEquipment", equipment, "simpleOrder", simpleOrder,
                "simpleQuotn", quote);
    }

    private Object start(User me, Req b) {
        Order o = myWorkOrder(me, b.id("id"));
        if (!o.status.equals("2") || !o.serveFlag.equals("1")) {
            throw new ApiError("当前工单状态不能开始服务");
        }
        o.serveFlag = "0";
        o.finishFlag = "1";
        o.beginTime = Store.now();
        return "操作成功";
    }

    private Object fail(User me, Req b) {
        Order o = myWorkOrder(me, b.id("id"));
        if (!o.status.equals("2")) {
            throw new ApiError("当前工单状态不能操作");
        }
        o.status = "5";
        o.dealDescription = b.text("dealDescription");
        o.serveFlag = "0";
        o.finishFlag = "0";
        o.endTime = Store.now();
        return "操作成功";
    }

    private Object transfer(User me, Req b) {
        Order o = myWorkOrder(me, b.id("id"));
        if (!o.status.equals("2")) {
            throw new ApiError("当前工单状态不能转单");
        }
        Quote q = o.chosenQuoteId == null ? null : s.quotes.get(o.chosenQuoteId);
        Group g = q == null ? null : s.groups.get(q.groupId);
        if (g == null) {
            throw new ApiError("非团队工单不能转单");
        }
        int to = b.id("impUserId");
        if (to == me.id) {
            throw new ApiError("不能转给自己");
        }
        if (!g.members.contains(to)) {
            throw new ApiError("只能转给本团队成员");
        }
        o.impUserId = to;
        return "转单成功";
    }

    private Object completeWithPhotos(User me, Req b) {
        Order o = myWorkOrder(me, b.id("id"));
        checkStarted(o);
        List<Att> photos = new ArrayList<>();
        for (Req r : b.objs("dealAttachReqs")) {
            Att a = att(r);
            if (a != null) {
                a.width = r.integer("width", a.width);
                a.height = r.integer("height", a.height);
                photos.add(a);
            }
        }
        o.dealDescription = b.text("dealDescription");
        o.dealAtts = photos;
        finish(o);
        return "服务完成";
    }

    private static void checkStarted(Order o) {
        if (!o.status.equals("2") || !o.finishFlag.equals("1")) {
            throw new ApiError("请先开始服务");
        }
    }

    private static void finish(Order o) {
        o.status = "3";
        o.finishTime = Store.now();
        o.endTime = o.finishTime;
        o.finishFlag = "0";
        o.serveFlag = "0";
    }

    private Object checklist(User me, int id) {
        Order o = order(id);
        List<Seed.CheckItem> items = Seed.CHECKLISTS.get(o.mtrType);
        List<Object> list = new ArrayList<>();
        if (items == null) {
            return list;
        }
        for (Seed.CheckItem c : items) {
            String value = o.answers.get(c.exeId);
            String modeName = c.modeFlag.equals("checkbox") ? "多选" : c.modeFlag.equals("radio") ? "单选" : "填写";
            list.add(m("exeId", c.exeId, "planOrderId", o.id, "listName", c.listName,
                    "listContent", c.listContent, "modeFlag", c.modeFlag, "modeFlagName", modeName,
                    "normalValue", c.normalValue, "exceptionValue", c.exceptionValue,
                    "directionFlag", "0", "directionFlagName", "无", "lowerLimit", c.lowerLimit,
                    "upperLimit", c.upperLimit, "currentValue", value,
                    "currentValues", value == null ? new ArrayList<>() : Arrays.asList(value.split(",")),
                    "checkResult", value == null ? "" : checkResult(c, value),
                    "checkResultName", value == null ? "" : ("1".equals(checkResult(c, value)) ? "正常" : "异常")));
        }
        return list;
    }

    /** "1" normal, "0" exception, judged from an answer. */
    private static String checkResult(Seed.CheckItem c, String value) {
        if (c.modeFlag.equals("radio")) {
            return "1".equals(value) ? "1" : "0";
        }
        if (c.modeFlag.equals("checkbox")) {
            int normals = c.normalValue.split(",").length;
            for (String v : value.split(",")) {
                try {
                    if (Integer.parseInt(v.trim()) > normals) {
                        return "0";
                    }
                } catch (NumberFormatException ex) {
                    return "0";
                }
            }
            return "1";
        }
        if (c.upperLimit > c.lowerLimit) {
            try {
                double d = Double.parseDouble(value.trim());
                return d >= c.lowerLimit && d <= c.upperLimit ? "1" : "0";
            } catch (NumberFormatException ex) {
                return "0";
            }
        }
        return "1";
    }

    private Object completeChecklist(User me, Req b) {
        Order o = myWorkOrder(me, b.id("id"));
        checkStarted(o);
        List<Seed.CheckItem> items = Seed.CHECKLISTS.get(o.mtrType);
        Map<Integer, String> answers = new LinkedHashMap<>();
        for (Req r : b.objs("listReqs")) {
            answers.put(r.integer("exeId", 0), r.text("currentValue"));
        }
        if (items != null) {
            for (Seed.CheckItem c : items) {
                String v = answers.get(c.exeId);
                if (v == null || v.isEmpty()) {
                    throw new ApiError("请填写检查项: " + c.listName);
                }
            }
        }
        o.answers = answers;
        finish(o);
        return "服务完成";
    }

    // ---------------------------------------------------------------- teams

    private Object groupSave(User me, Req b) {
        String name = b.text("groupName");
        if (name.isEmpty()) {
            throw new ApiError("请输入团队名称");
        }
        Group g = new Group();
        g.id = s.nextGroupId++;
        g.name = name;
        g.ownerId = me.id;
        g.createTime = Store.now();
        g.members.add(me.id);
        s.groups.put(g.id, g);
        return String.valueOf(g.id);
    }

    private Object queryGroups(User me) {
        List<Object> list = new ArrayList<>();
        for (Group g : s.groups.values()) {
            if (g.members.contains(me.id)) {
                list.add(m("id", g.id, "groupName", g.name, "memberCount", g.members.size(),
                        "userId", g.ownerId, "userName", s.users.get(g.ownerId).displayName(),
                        "mainFlag", g.ownerId == me.id ? "1" : "0", "createTime", g.createTime));
            }
        }
        return list;
    }

    private Group group(int id) {
        Group g = s.groups.get(id);
        if (g == null) {
            throw new ApiError("团队不存在");
        }
        return g;
    }

    private Object groupMembers(User me, Req b) {
        Group g = group(b.id("groupId"));
        List<Object> members = new ArrayList<>();
        for (int uid : g.members) {
            User u = s.users.get(uid);
            members.add(m("userId", uid, "userName", u.displayName(), "phone", u.phone,
                    "mainFlag", uid == g.ownerId ? "1" : "0"));
        }
        return m("id", g.ownerId, "groupId", g.id, "groupName", g.name,
                "userName", s.users.get(g.ownerId).displayName(),
                "mainFlag", g.ownerId == me.id ? "1" : "0", "memberList", members);
    }

    private Object deleteMember(User me, Req b) {
        Group g = group(b.id("groupId"));
        int uid = b.id("userId");
        if (!g.members.contains(uid)) {
            throw new ApiError("该用户不是团队成员");
        }
        if (uid == g.ownerId) {
            throw new ApiError("团队负责人不能退出团队，请解散团队");
        }
        if (me.id != g.ownerId && me.id != uid) {
            throw new ApiError("无权移除该成员");
        }
        g.members.remove(uid);
        return "操作成功";
    }

    private Object deleteGroup(User me, int id) {
        Group g = group(id);
        if (g.ownerId != me.id) {
            throw new ApiError("只有团队负责人可以解散团队");
        }
        s.groups.remove(id);
        return "操作成功";
    }

    private Object memberEnter(User me, Req b) {
        Group g = group(b.id("groupId"));
        g.members.add(me.id);
        return "加入成功";
    }

    // ---------------------------------------------------------------- helpers

    private Order order(int id) {
        Order o = s.orders.get(id);
        if (o == null) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    private static int pathId(String arg) {
        try {
            return (int) Math.round(Double.parseDouble(arg == null ? "" : arg.trim()));
        } catch (NumberFormatException ex) {
            throw new ApiError("参数格式不正确");
        }
    }

    private List<Order> newestFirst() {
        List<Order> list = new ArrayList<>(s.orders.values());
        Collections.reverse(list);
        return list;
    }

    private List<Quote> quotesOf(Order o) {
        List<Quote> list = new ArrayList<>();
        for (Quote q : s.quotes.values()) {
            if (q.orderId == o.id) {
                list.add(q);
            }
        }
        return list;
    }

    static String statusName(String status) {
        switch (status) {
            case "0": return "审核中";
            case "1": return "待报价";
            case "2": return "维修中";
            case "3": return "待验收";
            case "4": return "已评价";
            case "5": return "已取消";
            case "6": return "派单中";
            case "-1": return "已删除";
            default: return "";
        }
    }

    private static String serveName(Order o) {
        Seed.Dict d = Seed.serveTypeByValue(o.mtrType);
        return d == null ? o.mtrType : d.name;
    }

    /** The equipment's sub-type name, else its category name. */
    private static String typeName(Equipment e) {
        String n = Seed.dictName(e.typeDictId);
        return n.isEmpty() ? Seed.dictName(e.ptypeDictId) : n;
    }

    /** "100" -> "100.00"; rejects what is not a non-negative amount. */
    private static String money(String s) {
        try {
            BigDecimal d = new BigDecimal(s == null ? "" : s.trim());
            if (d.signum() < 0) {
                throw new ApiError("请输入正确的报价");
            }
            return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException ex) {
            throw new ApiError("请输入正确的报价");
        }
    }

    /** 2.0 -> "2", 1.100000023841858 -> "1.1". */
    private static String num(double d) {
        BigDecimal b = new BigDecimal(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return b.scale() < 0 ? b.setScale(0).toPlainString() : b.toPlainString();
    }

    /** An attachment from a request item ({attachName|name, attachType, showUrl|url}). */
    private Att att(Req r) {
        String url = r.text("showUrl");
        if (url.isEmpty()) {
            url = r.text("url");
        }
        if (url.isEmpty()) {
            url = r.text("coverUrl");
        }
        if (url.isEmpty()) {
            return null;
        }
        Att a = new Att();
        a.url = url;
        a.attachName = r.has("attachName") ? r.text("attachName") : r.text("name");
        a.attachType = r.has("attachType") ? r.text("attachType") : "Image";
        String prefix = baseUrl + "/files/";
        if (url.startsWith(prefix)) {
            FileEntry f = s.files.get(url.substring(prefix.length()));
            if (f != null) {
                a.width = f.width;
                a.height = f.height;
            }
        }
        return a;
    }

    private static Map<String, Object> listImage(Att a) {
        return m("attachName", a.attachName, "attachType", a.attachType, "url", a.url,
                "showUrl", a.url, "coverUrl", a.url, "width", a.width, "height", a.height,
                "bizType", a.bizType, "type", a.type == 0 ? null : a.type);
    }

    private static Map<String, Object> imageAttach(Att a, int id, int eqpId) {
        return m("id", id, "attachName", a.attachName, "attachType", a.attachType, "url", a.url,
                "showUrl", a.url, "coverUrl", a.url, "bizType", "1", "eqpId", eqpId,
                "width", a.width, "height", a.height);
    }

    private static Map<String, Object> page(List<Object> all, Req b) {
        int pageNo = Math.max(1, b.integer("pageNo", 1));
        int pageSize = Math.max(1, b.integer("pageSize", 10));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return m("currPage", pageNo, "pageSize", pageSize, "totalCount", all.size(),
                "totalPage", (all.size() + pageSize - 1) / pageSize,
                "list", new ArrayList<>(all.subList(from, to)));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
