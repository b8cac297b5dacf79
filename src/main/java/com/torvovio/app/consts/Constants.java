/*
 * Holds app-wide constants: integer codes for activity request and result callbacks, key strings
 * for cached user values, an int and boolean conversion, and two order-status enums. Each enum
 * pairs a numeric status value with a display color and title. Every member is static or an enum
 * constant, so all callers share the same values.
 */
package com.torvovio.app.consts;

import android.graphics.Color;

public class Constants {

    /**
     * The request and result codes in this class are all distinct integers, so a callback handler
     * can tell them apart; a new code must not reuse one of them.
     */
    public static final int REQUEST_CODE_SCAN = 189;
    //选择设备类型回调
    public static final int RESULT_CODE_DEVICE_TYPE = 184;
    //选择设备品牌回调
    public static final int RESULT_CODE_DEVICE_BRAND = 190;
    //选择设备型号回调
    public static final int RESULT_CODE_DEVICE_MODE = 186;
    //选择子设备类型回调
    public static final int RESULT_CODE_SUB_DEVICE_TYPE = 185;
    //选择地区回调
    public static final int RESULT_CODE_REGION = 187;
    //选择设备回调
    public static final int RESULT_CODE_SELECT_DEVICE = 188;

    public static final int RESULT_CODE_PHOTO_COVER = 183;

    public static final int RESULT_CODE_PHOTO_COVER_TWO = 193;

    public static final int RESULT_CODE_PHOTO_POSITIVE = 181;

    public static final int RESULT_CODE_PHOTO_POSITIVE_TWO = 191;

    public static final int RESULT_CODE_PHOTO_REVERSE = 182;

    public static final int RESULT_CODE_PHOTO_REVERSE_TWO = 192;


    public static class YesNo {
        public static final boolean YES = true;
        public static final boolean NO = false;
    }

    /**
     * Inside Constants this nested Boolean hides java.lang.Boolean, so an unqualified Boolean here
     * means this int-based flag.
     */
    public static class Boolean {
        public static final int TRUE = 1;
        public static final int FALSE = 0;

        /**
         * Only 1 maps to true; every other int, such as 0, 2 or -1, maps to false.
         */
        public static boolean toBool(int trueOrFalse) {
            return TRUE == trueOrFalse;
        }

        public static int toInt(boolean bool) {
            return bool ? TRUE : FALSE;
        }
    }


    /**
     * If a key string changes, values saved under the old string are no longer found by that key.
     */
    public static class Cache {
        public static final String USER_ID = "user_id";

        public static final String USER_PHONE = "user_phone";
        /**
         * 用户登陆状态
         */
        public static final String LOGIN_STATUS = "c_user_login_status";

        /**
         * 用户token
         */
        public static final String TOKEN = "c_user_token";

        /**
         * 用户登录后保存的用户json串
         */
        public static final String USER_JSON = "c_user_json";
    }


    /**
     * Values 1 to 6 follow an order's progress, and All uses 7. Color.rgb packs each color as an
     * opaque ARGB int.
     */
    public enum MyOrderStatus {
        WaitQuoted(1, Color.rgb(0x2c, 0x7a, 0xd5), "待报价"),
        WaitDispatched(2, Color.rgb(0x2c, 0x7a, 0xd5), "待指派"),
        Dispatched(3, Color.rgb(0x2c, 0x7a, 0xd5), "已分配"),
        Serving(4, Color.rgb(0xe8, 0x19, 0x19), "服务中"),
        WillComplete(5, Color.rgb(0xf4, 0xb8, 0x16), "待验收"),
        Complete(6, Color.rgb(0x99, 0x99, 0x99), "已完成"),
        All(7, Color.rgb(0x99, 0x99, 0x99), "全部");

        int val;
        int color;
        String title;

        MyOrderStatus(int val, int color, String title) {
            this.val = val;
            this.color = color;
            this.title = title;
        }

        public int getVal() {
            return val;
        }

        public int getColor() {
            return color;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Statuses are numbered from 0 here, so the same status has a different val than in
     * MyOrderStatus. For example, Dispatched is 0 here and 3 there, so convert by constant rather
     * than by number.
     */
    public enum OrderStatus {
        Dispatched(0, Color.rgb(0x2c, 0x7a, 0xd5), "已分配"),
        Serving(1, Color.rgb(0xe8, 0x19, 0x19), "服务中"),
        WillComplete(2, Color.rgb(0xf4, 0xb8, 0x16), "待验收"),
        Complete(3, Color.rgb(0x99, 0x99, 0x99), "已完成");

        int val;
        int color;
        String title;

        OrderStatus(int val, int color, String title) {
            this.val = val;
            this.color = color;
            this.title = title;
        }

        public int getVal() {
            return val;
        }

        public int getColor() {
            return color;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Each enum constant is a single shared instance, so a title set here is returned by every
         * later getTitle call on that constant anywhere in the app.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class SelectDeviceTypeKey {
        public static final String CHOICE = "s:device:type:choice";
    }
}
