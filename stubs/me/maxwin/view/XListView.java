/**
 * Stand-in for the app's customised XListView (not served by any registry): a ListView with a
 * pull-to-refresh header (always the first row, so item positions start at 1) and an optional
 * load-more footer. Refresh and load-more are switched on by handing in their listeners.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {
    private static final float PULL_RATIO = 0.5f;

    private final TextView headerView;
    private final TextView footerView;
    private final int refreshHeight;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;
    private int pullHeight;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        refreshHeight = pad * 5;
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        setHeaderHeight(0);
        addHeaderView(headerView, null, false);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, pad, 0, pad);
        footerView.setText("查看更多");
        footerView.setOnClickListener(v -> loadMore());
        setOnScrollListener(this);
    }

    /** Enables pull-to-refresh with the given listener (null disables it). */
    public void setPullRefreshEnable(OnRefreshListener listener) {
        refreshListener = listener;
        if (listener == null) {
            stopRefresh();
        }
    }

    /** Enables the load-more footer with the given listener (null removes it). */
    public void setPullLoadEnable(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        removeFooterView(footerView);
        if (listener != null) {
            addFooterView(footerView, null, false);
        }
    }

    /** Shows the header in its refreshing state without calling the listener. */
    public void startRefresh() {
        refreshing = true;
        headerView.setText("正在刷新...");
        setHeaderHeight(refreshHeight);
    }

    /** Ends a refresh or a load-more: hides the header and resets the footer. */
    public void stopRefresh() {
        refreshing = false;
        loadingMore = false;
        setHeaderHeight(0);
        footerView.setText("查看更多");
    }

    private void setHeaderHeight(int height) {
        pullHeight = height;
        headerView.setHeight(height);
    }

    private void loadMore() {
        if (loadMoreListener != null && !loadingMore) {
            loadingMore = true;
            footerView.setText("正在加载...");
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (refreshListener != null && !refreshing && getFirstVisiblePosition() == 0
                        && (pullHeight > 0 || dy > 0)) {
                    setHeaderHeight(Math.max(0, pullHeight + (int) (dy * PULL_RATIO)));
                    headerView.setText(pullHeight >= refreshHeight ? "松开刷新数据" : "下拉刷新");
                }
                break;
            default:
                lastY = -1;
                if (refreshListener != null && !refreshing && pullHeight > 0) {
                    if (pullHeight >= refreshHeight) {
                        startRefresh();
                        refreshListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // ListView sees every event too: a finger that moved is no tap on the row under it
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // a scroll that ends on the footer loads the next page
        if (scrollState == SCROLL_STATE_IDLE && loadMoreListener != null
                && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
