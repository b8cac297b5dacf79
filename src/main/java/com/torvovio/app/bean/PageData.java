/*
 * Generic page container: public paging counters plus a list of T.
 */
package com.torvovio.app.bean;

import java.util.List;

public class PageData<T> {

    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<T> list;

}
