/*
 * Stand-in for the app's backend server (test support, not app code): the reference data the
 * backend would hold in its database, seeded in code. Dictionaries, the district tree, the
 * evaluation tags per star and the checklist templates of the inspection service types.
 */
package com.torvovio.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {
    private Seed() {
    }

    /** One dictionary entry; keys are unique over all groups. pid 0 = a root. */
    static final class Dict {
        final String group;
        final int key;
        final String name;
        final String value;
        final int pid;

        Dict(String group, int key, String name, String value, int pid) {
            this.group = group;
            this.key = key;
            this.name = name;
            this.value = value;
            this.pid = pid;
        }
    }

    static final class District {
        final String code;
        final String name;
        final String parent;

        District(String code, String name, String parent) {
            this.code = code;
            this.name = name;
            this.parent = parent;
        }
    }

    static final class Tag {
        final int id;
        final int star;
        final String name;

        Tag(int id, int star, String name) {
            this.id = id;
            this.star = star;
            this.name = name;
        }
    }

    /** One row of a checklist template (OrderComplete without the per-order answers). */
    static final class CheckItem {
        final int exeId;
        final String listName;
        final String listContent;
        final String modeFlag;
        final String normalValue;
        final String exceptionValue;
        final int lowerLimit;
        final int upperLimit;

        CheckItem(int exeId, String listName, String listContent, String modeFlag,
                  String normalValue, String exceptionValue, int lowerLimit, int upperLimit) {
            this.exeId = exeId;
            this.listName = listName;
            this.listContent = listContent;
            this.modeFlag = modeFlag;
            this.normalValue = normalValue;
            this.exceptionValue = exceptionValue;
            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
        }
    }

    static final String ROOT_DISTRICT = "860000";

    static final List<Dict> DICTS = new ArrayList<>();
    static final Map<Integer, Dict> DICT_BY_KEY = new LinkedHashMap<>();
    static final List<District> DISTRICTS = new ArrayList<>();
    static final Map<String, District> DISTRICT_BY_CODE = new LinkedHashMap<>();
    static final List<Tag> TAGS = new ArrayList<>();
    static final Map<String, List<CheckItem>> CHECKLISTS = new LinkedHashMap<>();

    private static void dict(String group, int key, String name, String value, int pid) {
        Dict d = new Dict(group, key, name, value, pid);
        DICTS.add(d);
        DICT_BY_KEY.put(key, d);
    }

    private static void district(String code, String name, String parent) {
        District d = new District(code, name, parent);
        DISTRICTS.add(d);
        DISTRICT_BY_CODE.put(code, d);
    }

    static {
        // Equipment categories (roots; also the "device" side of the engineer's service types).
        dict("pepType", 1, "起重机械", "QZJX", 0);
        dict("pepType", 2, "电梯", "DT", 0);
        dict("pepType", 3, "锅炉", "GL", 0);
        dict("pepType", 4, "压力容器", "YLRQ", 0);

        // Service types; the value is the order's mtrType.
        dict("serveType", 11, "维修", "REPAIR", 0);
        dict("serveType", 12, "安装", "INSTALL", 0);
        dict("serveType", 13, "改造", "CHANGE", 0);
        dict("serveType", 14, "保养", "MAINTAIN", 0);
        dict("serveType", 15, "常规检查", "CONCHECK", 0);
        dict("serveType", 16, "全面检查", "GENCHECK", 0);

        // Device sub-types, in the same group (the app asks for them by pid), pid = a root's key.
        dict("pepType", 101, "桥式起重机", "QSQZJ", 1);
        dict("pepType", 102, "门式起重机", "MSQZJ", 1);
        dict("pepType", 103, "塔式起重机", "TSQZJ", 1);
        dict("pepType", 201, "乘客电梯", "CKDT", 2);
        dict("pepType", 202, "载货电梯", "ZHDT", 2);
        dict("pepType", 203, "自动扶梯", "ZDFT", 2);
        dict("pepType", 301, "蒸汽锅炉", "ZQGL", 3);
        dict("pepType", 302, "热水锅炉", "RSGL", 3);
        dict("pepType", 401, "储气罐", "CQG", 4);
        dict("pepType", 402, "换热器", "HRQ", 4);

        // Device models, in the same group too, pid = a sub-type key.
        String[][] models = {
                {"101", "QD型 5t", "LD型 10t"},
                {"102", "MG型 20t", "MH型 10t"},
                {"103", "QTZ63", "QTZ80"},
                {"201", "1000kg 1.75m/s", "1350kg 2.5m/s"},
                {"202", "2000kg 0.5m/s", "3000kg 0.5m/s"},
                {"203", "30° 1000mm", "35° 800mm"},
                {"301", "WNS4-1.25", "SZL10-1.25"},
                {"302", "CWNS1.4", "WNS2.8"},
                {"401", "1m³ 0.8MPa", "2m³ 1.0MPa"},
                {"402", "板式 BR0.3", "管壳式 BEM"},
        };
        for (String[] m : models) {
            int sub = Integer.parseInt(m[0]);
            dict("pepType", sub * 10 + 1, m[1], "M" + (sub * 10 + 1), sub);
            dict("pepType", sub * 10 + 2, m[2], "M" + (sub * 10 + 2), sub);
        }

        // Brands, a flat group of their own.
        dict("brand", 901, "徐工", "XCMG", 0);
        dict("brand", 902, "三一重工", "SANY", 0);
        dict("brand", 903, "中联重科", "ZOOMLION", 0);
        dict("brand", 904, "奥的斯", "OTIS", 0);
        dict("brand", 905, "三菱电机", "MITSUBISHI", 0);
        dict("brand", 906, "日立", "HITACHI", 0);
        dict("brand", 907, "迅达", "SCHINDLER", 0);
        dict("brand", 908, "太原重工", "TYHI", 0);

        // Districts (GB/T 2260 codes).
        district("320000", "江苏省", ROOT_DISTRICT);
        district("320100", "南京市", "320000");
        district("320102", "玄武区", "320100");
        district("320104", "秦淮区", "320100");
        district("320105", "建邺区", "320100");
        district("320106", "鼓楼区", "320100");
        district("320200", "无锡市", "320000");
        district("320205", "锡山区", "320200");
        district("320206", "惠山区", "320200");
        district("320211", "滨湖区", "320200");
        district("320500", "苏州市", "320000");
        district("320505", "虎丘区", "320500");
        district("320506", "吴中区", "320500");
        district("320507", "相城区", "320500");
        district("320508", "姑苏区", "320500");
        district("330000", "浙江省", ROOT_DISTRICT);
        district("330100", "杭州市", "330000");
        district("330102", "上城区", "330100");
        district("330105", "拱墅区", "330100");
        district("330106", "西湖区", "330100");
        district("330108", "滨江区", "330100");
        district("330200", "宁波市", "330000");
        district("330203", "海曙区", "330200");
        district("330205", "江北区", "330200");
        district("330206", "北仑区", "330200");
        district("330212", "鄞州区", "330200");
        district("440000", "广东省", ROOT_DISTRICT);
        district("440100", "广州市", "440000");
        district("440103", "荔湾区", "440100");
        district("440104", "越秀区", "440100");
        district("440105", "海珠区", "440100");
        district("440106", "天河区", "440100");
        district("440300", "深圳市", "440000");
        district("440303", "罗湖区", "440300");
        district("440304", "福田区", "440300");
        district("440305", "南山区", "440300");
        district("440306", "宝安区", "440300");

        // Evaluation tags per star.
        String[][] tags = {
                {"1", "态度恶劣", "问题未解决", "收费过高", "严重迟到"},
                {"2", "不够专业", "迟到", "沟通困难"},
                {"3", "服务一般", "速度一般", "有待提高"},
                {"4", "服务较好", "比较准时", "沟通顺畅", "收费合理"},
                {"5", "技术过硬", "准时到达", "态度热情", "现场整洁", "物超所值"},
        };
        int tagId = 1;
        for (String[] t : tags) {
            int star = Integer.parseInt(t[0]);
            for (int i = 1; i < t.length; i++) {
                TAGS.add(new Tag(tagId++, star, t[i]));
            }
        }

        // Checklist templates for the inspection service types.
        List<CheckItem> con = new ArrayList<>();
        con.add(new CheckItem(1, "安全保护装置", "检查限位器、制动器、急停开关", "checkbox",
                "限位器正常,制动器正常,急停正常", "存在失效装置", 0, 0));
        con.add(new CheckItem(2, "钢丝绳/曳引绳", "检查磨损、断丝、变形", "radio", "正常", "异常", 0, 0));
        con.add(new CheckItem(3, "运行电流(A)", "空载运行时测量", "text", "", "", 0, 100));
        con.add(new CheckItem(4, "检查备注", "其他需要说明的情况", "text", "", "", 0, 0));
        CHECKLISTS.put("CONCHECK", con);
        List<CheckItem> gen = new ArrayList<>();
        gen.add(new CheckItem(11, "结构与连接", "主要受力结构、焊缝、螺栓连接", "checkbox",
                "无裂纹,无变形,连接紧固", "发现缺陷", 0, 0));
        gen.add(new CheckItem(12, "电气系统", "绝缘、接地、控制回路", "radio", "正常", "异常", 0, 0));
        gen.add(new CheckItem(13, "润滑与液压", "油位、油质、泄漏", "radio", "正常", "异常", 0, 0));
        gen.add(new CheckItem(14, "绝缘电阻(MΩ)", "主回路对地", "text", "", "", 1, 1000));
        gen.add(new CheckItem(15, "整改建议", "发现问题的整改意见", "text", "", "", 0, 0));
        CHECKLISTS.put("GENCHECK", gen);
    }

    static String dictName(int key) {
        Dict d = DICT_BY_KEY.get(key);
        return d == null ? "" : d.name;
    }

    static Dict serveTypeByValue(String value) {
        for (Dict d : DICTS) {
            if (d.group.equals("serveType") && d.value.equals(value)) {
                return d;
            }
        }
        return null;
    }

    static String districtName(String code) {
        District d = code == null ? null : DISTRICT_BY_CODE.get(code);
        return d == null ? null : d.name;
    }

    static Tag tag(int id) {
        for (Tag t : TAGS) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }
}
