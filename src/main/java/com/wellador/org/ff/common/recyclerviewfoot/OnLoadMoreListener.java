package com.wellador.org.ff.common.recyclerviewfoot;

/**
 * Called when the list is scrolled to its footer and the next page should be fetched.
 */
public interface OnLoadMoreListener {
    /**
     * Called once per end-of-list scroll until resetLoadMore or setEnd follows.
     */
    void onLoadMore();
}
