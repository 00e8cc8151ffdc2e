/*
 * Drives a tabbed, level-by-level org picker in which each tab shows one level's list. tabLists,
 * adapters and selectedPositions stay parallel, with one entry per tab. The caller seeds levels
 * through the callback from createLoadCallback. A row click records the position, removes the
 * deeper tabs, and asks the listener to load the next level with that same callback. When a loaded
 * level comes back empty, the chosen item of each tab, or null, goes to the SelectionCallback.
 */
package com.wellador.org.ff.common.Selectorg;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellador.org.ff.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织结构选择器。
 */
public class OrgSelectorView implements AdapterView.OnItemClickListener {
    private final Context context;
    private View rootView;
    private TabLayout tabLayout;
    private ProgressBar progressBar;
    private ListView listView;
    private TextView errorView;
    /**
     * Index of the tab whose list is shown; it is also the depth passed to the listener.
     */
    private int currentTab = 0;
    OrgSelectListener listener;
    /**
     * Null until createLoadCallback is called; dispatchSelection passes it to the listener as it
     * is.
     */
    OrgSelectListener.OrgsLoadedCallback loadCallback;
    String errorText;
    private SelectionCallback selectionListener;
    /**
     * Parallel to tabLists and adapters; -1 marks a level with nothing chosen.
     */
    private ArrayList<Integer> selectedPositions;
    private ArrayList<OrgListAdapter> adapters;
    List<List<OrgItem>> tabLists = new ArrayList<>();

    public OrgSelectorView(Context context) {
        this.context = context;
        tabLists = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        adapters = new ArrayList<>();
        initViews();
    }

    public void setListener(OrgSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 创建回调方法
     */
    public OrgSelectListener.OrgsLoadedCallback createLoadCallback() {
        // Each call replaces the stored callback, so later clicks hand the listener the most
        // recently created one.
        loadCallback = new OrgSelectListener.OrgsLoadedCallback() {
            @Override
            public void onOrgsLoaded(List<OrgItem> itemList, int defaultSelectedIndex) {
                // 有数据才能处理
                if (itemList.size() > 0) {
                    // A nonempty result appends a tab, its list, its adapter and its default
                    // selection together. This keeps the parallel lists the same length, and the
                    // new level becomes the current tab.
                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    tabLists.add(itemList);
                    OrgListAdapter adapter = new OrgListAdapter(itemList);
                    // Registers this object as the click handler on every load; it is the same
                    // handler each time.
                    listView.setOnItemClickListener(OrgSelectorView.this);
                    adapters.add(adapter);
                    selectedPositions.add(defaultSelectedIndex);
                    adapter.setSelectedPosition(defaultSelectedIndex);
                    listView.setAdapter(adapter);
                    currentTab = tabLists.size() - 1;
                } else {
                    // An empty result ends picking. The choices so far are reported and no tab is
                    // added.
                    notifySelectionFinished();
                }
                // The progress bar hides only when the shown list has rows; with no adapter set
                // the list counts as empty.
                updateEmptyState();
            }
        };
        return loadCallback;
    }

    private void initViews() {
        // Inflated with no parent; callers attach it through getView.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_selector_org, null);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        listView = (ListView) rootView.findViewById(R.id.listview);
        errorView = (TextView) rootView.findViewById(R.id.tv_error);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs shows that level's list and scrolls to its chosen row.
                currentTab = tab.getPosition();
                showCurrentList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting works like selecting and also moves the tab strip's indicator to
                // that tab.
                currentTab = tab.getPosition();
                tabLayout.setScrollPosition(currentTab, 0, true);
                showCurrentList();
            }
        });
    }

    private void showCurrentList() {
        // Does nothing for a tab whose adapter has not been added yet.
        if (adapters.size() > currentTab) {
            listView.setAdapter(adapters.get(currentTab));
            if (selectedPositions.get(currentTab) == -1) {
                return;
            }
            // Posted so the scroll runs after the ListView has taken the new adapter. It reads
            // currentTab when it runs, not when it is posted.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.smoothScrollToPosition(selectedPositions.get(currentTab));
                }
            });
    }
    }

    public View getView() {
        return rootView;
    }

    private void dispatchSelection(OrgItem item) {
        // Without a listener, a click only updates the selection and no next level is requested.
        if (listener == null) {
            return;
        }
        // Stays visible until the load callback finds rows in the shown list.
        progressBar.setVisibility(View.VISIBLE);
        listener.onOrgSelected(currentTab, item, loadCallback);
    }

    private void notifySelectionFinished() {
        if (selectionListener != null) {
            // One entry per tab: the item at that tab's selected position, or null for -1. Tabs
            // with positions 3 and -1 yield [item 3 of tab 0, null].
            ArrayList<OrgItem> selections = new ArrayList<>(tabLists.size());
            for (int i = 0; i < tabLists.size(); i ++) {
                selections.add(tabLists.get(i) != null && selectedPositions.get(i) != -1 ? tabLists.get(i).get(selectedPositions.get(i)) : null);
            }
            selectionListener.onSelectionDone(selections);
        }
    }

    private void updateEmptyState() {
        // The cast holds because every adapter this class sets is an OrgListAdapter, which extends
        // BaseAdapter.
        BaseAdapter shownAdapter = (BaseAdapter)listView.getAdapter();
        int count = shownAdapter == null ? 0 : shownAdapter.getCount();
        if (count > 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
        // A null or empty text hides the error view; any other text shows it.
        errorView.setVisibility(TextUtils.isEmpty(errorText) ? View.GONE : View.VISIBLE);
        errorView.setText(errorText);
    }

    public void setSelectionListener(SelectionCallback selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click is recorded first, so the current level keeps its choice. The loop then
        // removes deeper tabs and their parallel entries from the end downward, which keeps the
        // remaining indices valid.
        selectedPositions.set(currentTab, position);
        OrgItem item = tabLists.get(currentTab).get(position);
        // The tab title changes from the prompt to the chosen name.
        tabLayout.getTabAt(currentTab).setText(item.getName());
        if (currentTab < tabLists.size() - 1) {
            for (int i = tabLists.size() - 1; i > currentTab; i --) {
                tabLayout.removeTabAt(i);
                adapters.remove(i);
                tabLists.remove(i);
                selectedPositions.remove(i);
            }
        }
        // Redraws the current list so the clicked row shows as selected.
        adapters.get(currentTab).setSelectedPosition(position);
        adapters.get(currentTab).notifyDataSetChanged();
        // Requests the next level; its reply comes through loadCallback and adds a tab after this
        // one.
        dispatchSelection(item);
        tabLayout.setScrollPosition(currentTab, 0, true);
    }

}
