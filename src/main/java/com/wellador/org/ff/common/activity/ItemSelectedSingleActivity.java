/*
 * Lists the given strings and, on a tap, ends with that row's index as the result; the caller
 * reads it back in onActivityResult.
 */
package com.wellador.org.ff.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;

import java.util.ArrayList;

/**
 * Single-choice list: shows the "DATA" strings under the "TITLE" heading and returns the tapped
 * index as "RESULTFLAG".
 */
public class ItemSelectedSingleActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_selected_single);
        Bundle extras = getIntent().getExtras();
        // Without extras or "DATA", an empty list is shown. A missing "TITLE" gives a null title.
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("DATA");
        setTitle(extras == null ? "" : extras.getString("TITLE"));
        ListView listView = (ListView) findViewById(R.id.lv_item_selected_single);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                data == null ? new ArrayList<String>() : data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position is the index into the "DATA" list as passed. Leaving without a tap
                // keeps the default canceled result.
                intent.putExtra("RESULTFLAG", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
