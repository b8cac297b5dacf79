package com.torvovio.app.bean;

import java.util.List;

/**
 * A page of the engineer's work orders (engineerEngineerOrderList).
 */
public class MyEngineerOrder {

    private int currPage;
    private List<MyEngineerOrderList> list;

    public int getCurrPage() {
        return currPage;
    }

    public List<MyEngineerOrderList> getList() {
        return list;
    }
}
