/** Stand-in for the app's customised XListView (not served by any registry): pull-to-refresh callback. */
package me.maxwin.view;

public interface OnRefreshListener {
    /** The user pulled the list down far enough and let go. */
    void onRefresh();
}
