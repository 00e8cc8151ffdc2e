/** Stand-in for the app's customised XListView (not served by any registry): load-more callback. */
package me.maxwin.view;

public interface OnLoadMoreListener {
    /** The user reached the footer of the list. */
    void onLoadMore();
}
