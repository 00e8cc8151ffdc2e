/*
 * Shows a fixed explanation screen by setting its layout on creation; it reads no extras and holds
 * no state.
 */
package com.wellador.org.ff.toolbox.eventbehavior;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.wellador.org.ff.R;

public class EventExplainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_explain);
    }
}
