/*
 * A bottom-anchored dialog that lists maintenance parts and refreshes that list from searches on
 * the typed keyword. Every edit pushes the text into a shared PartSearchRequest. show subscribes
 * to its debouncedSearch results and fills the adapter, and dismissal disposes that subscription.
 * A subscription is made on every show and ends on every dismiss, so the dialog can be shown
 * again. A tap on a part goes straight to the listener that the Builder passed to the
 * PartItemProvider.
 */
package com.wellador.org.ff.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.wellador.org.ff.R;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.adapter.PartItemProvider;
import com.wellador.org.ff.toolbox.repair.bean.PartBean;
import com.wellador.org.ff.toolbox.repair.model.PartSearchRequest;

import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Bottom dialog for picking a maintenance part: typing searches the parts by keyword (after a
 * short pause), a tap on a part goes to the listener.
 */
public class SelPartDialog extends Dialog {

    /**
     * One request per dialog: it takes keywords from the text watcher and from show, and feeds the
     * subscription made in show.
     */
    private final PartSearchRequest searchRequest = new PartSearchRequest();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Set in show and disposed on dismiss. It stays null until the dialog is first shown, which is
     * why the dismiss handler checks for null.
     */
    private Disposable searchDisposable;

    private SelPartDialog(Activity activity, PartItemProvider.OnPartClickListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_sel_part_dialog);
        PartItemProvider provider = new PartItemProvider();
        provider.setListener(listener);
        adapter.register(PartBean.class, provider);
        // Starts empty so the list shows nothing before the first result arrives.
        adapter.setItems(Collections.emptyList());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_sel_part);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        EditText keywordView = (EditText) findViewById(R.id.et_sel_part_keyword);
        keywordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit pushes the full trimmed-less text, including an empty string when the
                // field is cleared.
                searchRequest.pushKeyword(s.toString());
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (searchDisposable != null) {
                    searchDisposable.dispose();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        searchDisposable = searchRequest.debouncedSearch().subscribe(new Consumer<BaseResult<List<PartBean>>>() {
            @Override
            public void accept(BaseResult<List<PartBean>> result) {
                // A failed result or null data leaves the current list on screen.
                if (result.isSuccess() && result.getData() != null) {
                    adapter.setItems(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // An error clears the list. Under Rx rules an error also ends this subscription,
                // so no further results arrive until the next show.
                adapter.setItems(Collections.emptyList());
                adapter.notifyDataSetChanged();
            }
        });
        // An empty keyword lists all parts.
        searchRequest.pushKeyword("");
    }

    public static class Builder {
        private final Activity activity;
        private PartItemProvider.OnPartClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOnPartClickListener(PartItemProvider.OnPartClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The listener may be null; it is handed to the provider as is.
         */
        public SelPartDialog build() {
            return new SelPartDialog(activity, listener);
        }
    }
}
