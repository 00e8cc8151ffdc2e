/*
 * Collects tab titles and their panel views, then hands both lists and one content view to a
 * DropDownMenu in build. Tabs come in two forms: a ready view, or a recycler adapter that gets
 * wrapped in a full-size vertical RecyclerView. titles and views grow together, so index i of each
 * belongs to the same tab. Tabs should be added before build, because build passes the lists as
 * they stand.
 */
package com.wellador.org.ff.toolbox.mycar.maycarlist;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.view.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

public class DropDownContentBuilder {
    private DropDownMenu mDropDownMenu;
    private View contentView;
    /**
     * Panels in tab order, kept parallel to titles.
     */
    private List<View> views = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * The display metrics are filled in but not stored.
     */
    public DropDownContentBuilder(DropDownMenu dropDownMenu, Activity activity) {
        mDropDownMenu = dropDownMenu;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    public void build() {
        // A null content view is only logged; build still passes it to the menu.
        if (contentView == null)
            Log.e("error", "content view cannot be null");
        mDropDownMenu.setDropDownMenu(titles, views, contentView);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Only LIST_VIEW builds a tab; any other type adds nothing, not even a title.
     */
    public void addTab(String title, ViewType viewType, CommonRecyclerAdapter recyclerAdapter) {
        // With no menu there is no context for new views, so every add is skipped.
        if(mDropDownMenu == null){
            return;
        }
        switch (viewType){
            case LIST_VIEW:
                addListTab(title,recyclerAdapter);
                break;
            default:
                break;
        }
    }

    public void addViewTab(String title,View view){
        if(mDropDownMenu == null){
            return;
        }
        titles.add(title);
        views.add(view);
    }

    private void addListTab(String title,CommonRecyclerAdapter recyclerAdapter){
        if(mDropDownMenu == null){
            return;
        }
        titles.add(title);
        // The RecyclerView takes its context from the menu, fills its parent and lists items
        // vertically.
        RecyclerView recyclerView = new RecyclerView(mDropDownMenu.getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mDropDownMenu.getContext()));
        recyclerView.setAdapter(recyclerAdapter);
        views.add(recyclerView);
    }

    public enum ViewType{
        LIST_VIEW,
        GRID_VIEW,
    }
}
