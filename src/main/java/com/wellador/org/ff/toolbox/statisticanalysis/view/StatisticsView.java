/*
 * Wraps an inflated list layout that holds a RecyclerView, a reminder text and a progress bar, and
 * passes layout manager, fixed-size and adapter setup on to the RecyclerView. showRemind and
 * showProgress switch between the text and the spinner so that one of them is visible at a time.
 * getView returns the root for the caller to place.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.ScreenUtils;

public class StatisticsView {
    private View view;
    private RecyclerView recyclerView;
    private TextView remindText;
    private ProgressBar progressBar;
    private int pageSize;

    /**
     * The screen height is stored in pageSize before inflating. Every other method relies on
     * initViews having run, because the child fields stay null until then.
     */
    public StatisticsView(Context context) {
        pageSize = ScreenUtils.getScreenHeight(context);
        initViews(context);
    }
    public void initViews(Context context) {
        // Inflates with no parent, so the root gets no layout params until a caller adds it to a
        // container.
        view = LayoutInflater.from(context).inflate(R.layout.layout_load_recyclerview, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        remindText = (TextView) view.findViewById(R.id.tv_remind);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager){
        recyclerView.setLayoutManager(layoutManager);
    }
    public void setFixedSize(boolean has){
        recyclerView.setHasFixedSize(has);
    }
    public void showRemind(String text){
        remindText.setVisibility(View.VISIBLE);
        remindText.setText(text);
        progressBar.setVisibility(View.GONE);
    }
    public void showProgress(){
        progressBar.setVisibility(View.VISIBLE);
        remindText.setVisibility(View.GONE);
    }
    public void setAdapter(RecyclerView.Adapter adapter){
        recyclerView.setAdapter(adapter);
    }

    public View getView() {
        return view;
    }


}
