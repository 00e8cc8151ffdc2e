/*
 * Holds the dialog's root view and finds child views by id, caching each hit behind a
 * WeakReference so repeat lookups skip findViewById. setText, setTextColor and setOnClickListener
 * all go through findView and do nothing when the id is absent.
 */
package com.wellador.org.ff.common.mydialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

class DialogViewFinder {
    private View rootView;
    /*
     * 1. 用弱引用缓存已查找过的view
     * */
    private SparseArray<WeakReference<View>> viewCache = new SparseArray<>();

    public DialogViewFinder() {
    }

    /*
     * 1. 在用户设置完dialog的布局后就直接把它hold存储起来
     *
     * */
    public DialogViewFinder(Context context, int layoutRes) {
        this(); //。1。这里主要是初始化viewCache
        // Inflated with a null parent, so the root is not attached anywhere until the dialog sets
        // it as content.
        this.rootView = LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setText(int viewRes, CharSequence text) {
        TextView view = findView(viewRes);
        if (view != null) {
            view.setText(text);
        }
    }

    public void setTextColor(int viewRes, int color) {
        TextView view = findView(viewRes);
        if (view != null) {
            view.setTextColor(color);
        }
    }

    public void setOnClickListener(int viewRes, WeakReference<View.OnClickListener> listener) {
        View view = findView(viewRes);
        if (view != null && listener != null) {
            view.setOnClickListener(listener.get());
        }
    }

    public View getRootView() {
        return rootView;
    }

    /*
     * 1. 先从缓存中读取,没有再findViewById并存入缓存
     * */
    public <T extends View> T findView(int viewRes) {
        WeakReference<View> viewWeakReference = viewCache.get(viewRes); //先读出来
        View view = null;
        if (viewWeakReference != null) {
            view = viewWeakReference.get();
        }

        // A miss or a cleared reference falls back to searching the root. Ids that are not in the
        // layout return null and are not cached, so they are searched again each time.
        if (view == null) {
            view = rootView.findViewById(viewRes);
            if (view == null) {
                return null;
            }
            viewCache.put(viewRes, new WeakReference<>(view)); //存储缓存
        }

        // Unchecked cast: the caller's T must match the real view type, or a ClassCastException is
        // thrown at the assignment.
        return (T) view;
    }
}
