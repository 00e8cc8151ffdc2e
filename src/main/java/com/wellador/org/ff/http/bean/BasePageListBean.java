/*
 * Generic page of a paged server list: list carries the current page's items, and the other fields
 * describe where this page sits among all pages.
 */
package com.wellador.org.ff.http.bean;

import java.util.List;

/**
 * 分页列表：list 为当前页数据，其余为分页信息
 */
public class BasePageListBean<T> {
    private int size;               //当前页的条数
    private int nextPage;           //下一页页码
    private int lastPage;           //最后一页页码
    private boolean isFirstPage;    //是否第一页
    private boolean isLastPage;     //是否最后一页
    private boolean hasNextPage;    //是否还有下一页
    private List<T> list;

    public int getSize() {
        return size;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * The only setter, so callers can replace the items while the paging fields keep their parsed
     * values.
     */
    public void setList(List<T> list) {
        this.list = list;
    }
}
