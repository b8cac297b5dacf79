/*
 * Wraps a dictionary query result as a list of entries, each with an int key, a name, a value and
 * a checked flag that only the app sets.
 */
package com.torvovio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Dictionary entries (queryDictList).
 */
public class QueryDictList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry. checkStates is a UI flag.
     */
    public static class ListBean implements Serializable {

        private int key;
        private String name;
        private String value;
        /**
         * false by default, so every entry starts unchecked.
         */
        private boolean checkStates;

        public int getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isCheckStates() {
            return checkStates;
        }

        public void setCheckStates(boolean checkStates) {
            this.checkStates = checkStates;
        }
    }
}
