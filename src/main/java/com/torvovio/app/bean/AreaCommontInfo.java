package com.torvovio.app.bean;

import java.util.List;

/**
 * Districts under one parent code (commonDistrictList).
 */
public class AreaCommontInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One district. selected is a UI flag of the area pickers.
     */
    public static class ListBean {

        private String code;
        private String name;
        public boolean selected;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
