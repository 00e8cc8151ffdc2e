package com.wellador.org.ff.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.BasicActivity;

/**
 * Screen with a layout of its own and the shared title bar (tv_header_title,
 * btn_header_title_left, btn_header_title_right, from view_header_title). onCreate sets the
 * layout, binds the views, then calls initViews and handleArguments with the intent extras.
 */
public abstract class BaseTitleActivity extends BasicActivity {

    private Unbinder unbinder;
    protected TextView titleTv;
    protected TextView leftBtn;
    protected TextView rightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks the bound views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        initViews();
        // This runs after initViews so views built there can be wrapped. handleArguments comes
        // last, so the first load already sees the wrapped views.
        onViewsBound();
        handleArguments(getIntent().getExtras());
    }

    /**
     * This is the layout set in onCreate, and it must hold every view bound with ButterKnife.
     */
    public abstract int getLayoutId();

    /**
     * Reads the extras (null when the intent has none) and starts the first load.
     */
    public void handleArguments(Bundle arguments) {
    }

    protected void initViews() {
    }

    /**
     * Runs after initViews and before handleArguments, for base classes that wrap bound views.
     */
    protected void onViewsBound() {
    }

    /**
     * A layout without the title bar leaves these views null; the setters then do nothing.
     */
    private void initTitleBar() {
        titleTv = findViewById(R.id.tv_header_title);
        leftBtn = findViewById(R.id.btn_header_title_left);
        rightBtn = findViewById(R.id.btn_header_title_right);
        if (leftBtn != null) {
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
        }
        if (rightBtn != null) {
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
        }
    }

    public void setTitleText(CharSequence title) {
        if (titleTv != null) {
            // The title is made visible on every call, so one hidden in the layout appears once it
            // is set.
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
    }

    public void setRightText(String text) {
        if (rightBtn != null) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(text);
        }
    }

    /**
     * The icon goes to the right of the button's text; 0 removes it.
     */
    public void setRightIconRes(int resId) {
        if (rightBtn != null) {
            rightBtn.setVisibility(View.VISIBLE);
            // The left, top and bottom slots get 0 as well, which clears any icon there.
            rightBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        }
    }

    /**
     * Left title button; by default the same as the back key.
     */
    public void onBack() {
        onBackPressed();
    }

    /**
     * Right title button; does nothing by default.
     */
    public void onRightClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is null only if onCreate never got as far as binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
