/*
 * A TabLayout that rescales the text size of each added default tab through AutoUtils. The
 * constructor reads a boolean flag and resolves a tab text appearance to a pixel size. Each addTab
 * override then finds the new tab's TextView and sets a scaled size in px, unless the size was not
 * given in px or the tab has a custom view.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lima.itelematics.R;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.DimenUtils;

public class AutoTabLayout extends TabLayout {

    /**
     * Picks the scaling axis in setUpTabTextSize: true scales by screen width, false by screen
     * height.
     */
    private boolean autoSizeText = false;

    /**
     * Pixel size from the tab text appearance, or -1 when that size is not a px value; -1 turns
     * off all rescaling.
     */
    private int tabTextSize;

    public AutoTabLayout(Context context) {
        this(context, null);
    }

    public AutoTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        // Reads TabLayout attributes with the design library's default style as fallback, so a
        // layout that sets no tab text appearance still resolves one.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyle,
                com.wellador.org.ff.R.style.Widget_Design_TabLayout);
        // The resource id at index 14 is used as a text appearance, falling back to the design tab
        // appearance.
        tabTextSize = readTabTextSize(ta.getResourceId(14, com.wellador.org.ff.R.style.TextAppearance_Design_Tab));
        ta.recycle();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoTabLayout);
        autoSizeText = ta.getBoolean(0, false);
        ta.recycle();
    }

    /**
     * Reads the text size of the tab text appearance; -1 unless it is given in px.
     */
    private int readTabTextSize(int textAppearanceId) {
        TypedArray ta = getContext().obtainStyledAttributes(textAppearanceId, R.styleable.TextAppearance);
        int size = -1;
        try {
            TypedValue tv = ta.peekValue(0);
            // Only a px dimension is kept; any other unit leaves size at -1.
            if (DimenUtils.isPxVal(tv)) {
                size = ta.getDimensionPixelSize(0, -1);
            }
        } finally {
            ta.recycle();
        }
        return size;
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // Runs after super.addTab, so the tab's view already sits in the tab strip when it is
        // looked up by position.
        setUpTabTextSize(tab);
    }

    @Override
    public void addTab(Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        setUpTabTextSize(tab);
    }

    private void setUpTabTextSize(Tab tab) {
        // A custom view has no default TextView to resize, so it is left alone.
        if (tabTextSize == -1 || tab.getCustomView() != null) {
            return;
        }
        // Child 0 is taken as the strip holding one view per tab; child 1 of the tab view is cast
        // to TextView.
        ViewGroup tabContainer = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        TextView tab_text_view = (TextView) tabContainer.getChildAt(1);
        // Skips a TextView that AutoUtils reports as already adapted.
        if (AutoUtils.autoed(tab_text_view)) {
            return;
        }

        // Example: with tabTextSize 28 and autoSizeText false, the text gets AutoUtils'
        // height-scaled value of 28, in px.
        tab_text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, autoSizeText ? AutoUtils.getPercentWidthSize(tabTextSize)
                : AutoUtils.getPercentHeightSize(tabTextSize));
    }

}
