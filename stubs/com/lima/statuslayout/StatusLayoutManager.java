/** Stand-in for the in-house com.lima.statuslayout module (not served by any registry): swaps a content view for empty/error/custom status views. */
package com.lima.statuslayout;

import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts a status view in the content view's place in its parent (same layout params) and puts
 * the content back on showContent().
 */
public class StatusLayoutManager {

    private final View contentView;
    private final OnStatusChildClickListener listener;
    private View currentView;
    @LayoutRes
    private int emptyLayoutId;

    private StatusLayoutManager(Builder builder) {
        this.contentView = builder.contentView;
        this.listener = builder.listener;
        this.currentView = contentView;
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
        ViewGroup parent = (ViewGroup) currentView.getParent();
        return LayoutInflater.from(contentView.getContext()).inflate(layoutId, parent, false);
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
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        currentView = view;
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
