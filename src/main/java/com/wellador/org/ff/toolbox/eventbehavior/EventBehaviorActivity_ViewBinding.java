/*
 * Connects EventBehaviorActivity's three annotated view fields to views in the inflated layout and
 * releases them later. The constructor looks each id up in source and casts it, throwing if a view
 * is missing or of another type. unbind clears the stored target first, so a second call throws,
 * and then nulls each field.
 */
package com.wellador.org.ff.toolbox.eventbehavior;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.SelDataBar;

public class EventBehaviorActivity_ViewBinding implements Unbinder {
  private EventBehaviorActivity target;

  public EventBehaviorActivity_ViewBinding(EventBehaviorActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.selDataBar = Utils.findRequiredViewAsType(source, R.id.sel_data_bar, "field 'selDataBar'", SelDataBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EventBehaviorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selDataBar = null;
    target.swipeRefreshLayout = null;
  }
}
