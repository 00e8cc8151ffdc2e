package com.wellador.org.ff.common.recyclerviewfoot;

/**
 * A paged list view: after a page it either allows the next load or shows that no more data
 * exists.
 */
public interface LoadMoreView {

    /**
     * More pages remain, so the next scroll to the end loads again.
     */
    void enableLoadMore();

    /**
     * The last page has arrived; no further load is started.
     */
    void showNoMoreData();
}
