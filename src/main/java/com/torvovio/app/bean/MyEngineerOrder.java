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

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public List<MyEngineerOrderList> getList() {
        return list;
    }

    public void setList(List<MyEngineerOrderList> list) {
        this.list = list;
    }
}
