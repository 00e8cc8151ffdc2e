/** Stand-in for the in-house com.lima.statuslayout module (not served by any registry): swaps a content view for empty/error/custom status views. */
package com.lima.statuslayout;

import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Moves the content view into a frame that takes its place in its parent (same layout params),
 * and shows either the content or a status view in that frame, so a parent that holds on to its
 * child (a SwipeRefreshLayout) keeps the same child.
 */
public class StatusLayoutManager {

    private final View contentView;
    private final OnStatusChildClickListener listener;
    private FrameLayout frame;
    private View currentView;
    @LayoutRes
    private int emptyLayoutId;

    private StatusLayoutManager(Builder builder) {
        this.contentView = builder.contentView;
        this.listener = builder.listener;
        this.currentView = contentView;
        wrap();
    }

    public void setEmptyLayout(@LayoutRes int layoutId) {
        this.emptyLayoutId = layoutId;
    }

    public void showContent() {
        replaceWith(contentView);
    }

    public void showEmpty() {
        View view = emptyLayoutId != 0 ? inflate(emptyLayoutId) : textView("暂无数据");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmptyChildClick(v);
                }
            }
        });
        replaceWith(view);
    }

    public void showError() {
        View view = textView("加载失败，点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onErrorChildClick(v);
                }
            }
        });
        replaceWith(view);
    }

    public void showCustomLayout(@LayoutRes int layoutId) {
        showCustomLayout(inflate(layoutId));
    }

    public void showCustomLayout(final View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerChildClick(v);
                }
            }
        });
        replaceWith(view);
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(contentView.getContext()).inflate(layoutId, frame, false);
    }

    private View textView(String text) {
        TextView tv = new TextView(contentView.getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void replaceWith(View view) {
        if (view == currentView) {
            return;
        }
        if (frame == null && !wrap()) {
            return;
        }
        frame.removeAllViews();
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        currentView = view;
    }

    /** Puts the frame in the content's place, before the parent first lays out its children. */
    private boolean wrap() {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent == null) {
            return false;
        }
        frame = new FrameLayout(contentView.getContext());
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(frame, index, params);
        frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    public static class Builder {
        private final View contentView;
        private OnStatusChildClickListener listener;

        public Builder(View contentView) {
            this.contentView = contentView;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
