/*
 * View contract for showing an empty-state message and hiding it again.
 */
package com.wellador.org.ff.common.listener;

public interface EmptyView {
    void showEmpty(String msg);

    void hideEmpty();
}
