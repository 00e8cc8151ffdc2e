/*
 * Wraps any adapter given to setAdapter in FooterAdapter, which adds one footer row after the
 * wrapped items and forwards their change events. A single footer TextView is created once. Each
 * new footer holder moves that view into its own frame. The loading and end flags gate the
 * load-more callback. A scroll that reaches the bottom sets loading, and the callback stays
 * blocked until resetLoadMore clears the flags or setEnd stops it for good.
 */
package com.wellador.org.ff.common.recyclerviewfoot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * RecyclerView with a footer row under the adapter's items. Scrolling up to the end calls the
 * OnLoadMoreListener once; the next call needs resetLoadMore, and setEnd stops loading and shows
 * its text in the footer.
 */
public class RecyclerViewWithFooter extends RecyclerView {

    /**
     * The wrapped adapter must not use this value as one of its own view types, or its rows would
     * be built as footers.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private OnLoadMoreListener loadMoreListener;
    /**
     * Set once a load starts, so further scrolls at the bottom do not call the listener again.
     */
    private boolean loading;
    private boolean end;
    private TextView footerView;

    public RecyclerViewWithFooter(Context context) {
        this(context, null);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 12 dp in pixels: on a screen with density 2 this is 24 px, above and below the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 skips the onScrolled(0, 0) call that comes after layout. As a result, a
                // list too short to scroll never starts a load.
                if (dy > 0 && !canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // While no listener is set, nothing is marked as loading, so a later listener still gets
        // the first call.
        if (loading || end || loadMoreListener == null) {
            return;
        }
        loading = true;
        footerView.setText("加载中...");
        loadMoreListener.onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * No more pages: loading stops and the footer shows the text.
     */
    public void setEnd(String text) {
        end = true;
        loading = false;
        footerView.setText(text);
    }

    /**
     * A page arrived and more exist: the next scroll to the end loads again.
     */
    public void resetLoadMore() {
        end = false;
        loading = false;
        footerView.setText("");
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The wrapper is what the RecyclerView holds, so getAdapter returns it rather than the
        // adapter passed in.
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    /**
     * Shows the wrapped adapter's items followed by the footer row.
     */
    private class FooterAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // The footer sits after all wrapped items, so the wrapped positions stay valid and
            // range events can be passed on unchanged.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is forwarded as a full refresh.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Example: with 10 wrapped items, positions 0–9 are theirs and position 10 is the
            // footer. With no items, position 0 is the footer.
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The footer view can have only one parent, so it is detached from any older frame
            // before it is added to the new one.
            if (viewType == TYPE_FOOTER) {
                // each footer holder has its own frame (a view stays with one holder); the one
                // footer view moves into the newest
                if (footerView.getParent() != null) {
                    ((ViewGroup) footerView.getParent()).removeView(footerView);
                }
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                frame.addView(footerView);
                return new ViewHolder(frame) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The footer row has nothing to bind, so only wrapped positions are passed on.
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // Always one more than the wrapped count, even when the wrapped list is empty.
            return inner.getItemCount() + 1;
        }
    }
}
