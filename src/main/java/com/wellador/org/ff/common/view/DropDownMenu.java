/*
 * Stacks a tab row, a one-pixel underline and a frame that holds the caller's content, a mask and
 * a frame of popup views, then toggles them as tabs are tapped. setDropDownMenu must run before
 * any tab is tapped, because it creates the mask and popup frame that switchMenu and closeMenu
 * use. currentTabPosition is the shared state: it is -1 when nothing is open, otherwise the child
 * index of the open tab. The popup for the tab at child index i is child i/2 of the popup frame.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lima.itelematics.R;

import java.util.List;

/**
 * Row of filter tabs above a content view. A tab opens its popup view over the content with a
 * mask behind it; tapping the open tab or the mask closes it. Tabs sit at even child indexes of
 * the tab row (separators between them), and those indexes are the positions used here.
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * It is only ever set from the loop in switchMenu, which steps by 2, so any open position is
     * an even child index.
     */
    private int currentTabPosition = -1;
    private int dividerColor = 0xffcccccc;
    private int maskColor = 0x88888888;
    private int menuBackgroundColor = Color.WHITE;
    /**
     * This is the fraction of the screen height given to the popup frame.
     */
    private float menuHeightPercent = 0.5f;
    /**
     * These are drawable ids drawn at the right of a tab; 0 means no icon.
     */
    private int selectedIcon;
    private int unselectedIcon;
    /**
     * The text size is in pixels and is applied with COMPLEX_UNIT_PX in addTab.
     */
    private int textSize;
    private int textSelectedColor = 0xff890c85;
    private int textUnselectedColor = 0xff111111;
    private CloseMenuListener closeMenuListener;
    private OnTableClickListener tableClickListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attributes are read by raw index, in the order of the DropDownMenu styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // The underline colour is only needed for the underline view built below, so it stays a
        // local variable.
        int underlineColor = a.getColor(9, 0xffcccccc);
        dividerColor = a.getColor(0, dividerColor);
        maskColor = a.getColor(1, maskColor);
        menuBackgroundColor = a.getColor(2, menuBackgroundColor);
        menuHeightPercent = a.getFloat(3, menuHeightPercent);
        selectedIcon = a.getResourceId(4, 0);
        // The default is 14dp in pixels: 14 times density 3 is 42, plus 0.5, cast to 42.
        textSize = a.getDimensionPixelSize(5, dpToPx(14));
        unselectedIcon = a.getResourceId(6, 0);
        textSelectedColor = a.getColor(7, textSelectedColor);
        textUnselectedColor = a.getColor(8, textUnselectedColor);
        a.recycle();

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        // The children of this layout are, in order, the tab row, the underline and the container,
        // and the container takes the rest of the height.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View underLine = new View(context);
        underLine.setBackgroundColor(underlineColor);
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(1)));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per title; views holds the popup of each tab (same order), contentView is
     * what shows under the tabs.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Each tab needs exactly one popup, because switchMenu pairs tab child i with popup child
        // i/2. A mismatch throws before any view is added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            // The last tab gets no divider after it, so n tabs give 2n-1 children: 3 tabs sit at
            // 0, 2 and 4, with dividers at 1 and 3.
            addTab(tabTexts.get(i), i == tabTexts.size() - 1);
        }
        if (contentView != null) {
            // Index 0 puts the content under the mask and popup frame added next, because a
            // FrameLayout draws later children on top.
            containerView.addView(contentView, 0);
        }

        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // A tap on the dimmed area outside the popup closes the open menu.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView);

        popupMenuViews = new FrameLayout(getContext());
        // A 1920px-tall screen with the default 0.5 gives a 960px popup frame, whatever the popup
        // content needs.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * menuHeightPercent);
        popupMenuViews.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews);
        for (View view : popupViews) {
            // Popups without layout params fill the popup frame, and popups the caller has sized
            // keep their size.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // All popups start hidden, and switchMenu shows one at a time.
            view.setVisibility(GONE);
            popupMenuViews.addView(view);
        }
    }

    private void addTab(String text, boolean last) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        // A single line with an end ellipsis keeps long tab texts from wrapping inside the row.
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Width 0 with weight 1 shares the row evenly among the tabs.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        tab.setTextColor(textUnselectedColor);
        setTabIcon(tab, unselectedIcon);
        tab.setText(text);
        tab.setPadding(dpToPx(5), dpToPx(12), dpToPx(5), dpToPx(12));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(v);
            }
        });
        tabMenuView.addView(tab);
        if (!last) {
            View divider = new View(getContext());
            // dpToPx(0.5f) rounds, so the divider is 1px at density 1 (0.5 plus 0.5) and 2px at
            // density 3 (1.5 plus 0.5).
            divider.setLayoutParams(new LayoutParams(dpToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
            divider.setBackgroundColor(dividerColor);
            tabMenuView.addView(divider);
        }
    }

    private void switchMenu(View target) {
        // Only the even children, which are the tabs, are visited; the step of 2 skips the
        // dividers.
        for (int i = 0; i < tabMenuView.getChildCount(); i += 2) {
            TextView tab = (TextView) tabMenuView.getChildAt(i);
            View popup = popupMenuViews.getChildAt(i / 2);
            if (target == tab) {
                // Tapping the open tab again closes the menu.
                if (currentTabPosition == i) {
                    closeMenu();
                } else {
                    if (tableClickListener != null) {
                        // The listener runs before the popup is shown, and its position is the
                        // tab's child index, for example 2 for the second tab.
                        tableClickListener.onTableClick(tab, i);
                    }
                    currentTabPosition = i;
                    popupMenuViews.setVisibility(VISIBLE);
                    maskView.setVisibility(VISIBLE);
                    popup.setVisibility(VISIBLE);
                    tab.setTextColor(textSelectedColor);
                    setTabIcon(tab, selectedIcon);
                }
            } else {
                tab.setTextColor(textUnselectedColor);
                setTabIcon(tab, unselectedIcon);
                // Every other tab is reset and its popup hidden, so switching from one tab to
                // another leaves only the new popup visible.
                popup.setVisibility(GONE);
            }
        }
    }

    /** Sets the text of the open tab. */
    public void setTabText(String text) {
        // Does nothing while no tab is open.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    /** Sets the text of the tab at this child index (0, 2, 4, ...). */
    public void setTabTextAt(int position, String text) {
        if (position >= 0 && position < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(position)).setText(text);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /** Closes the open popup (if any) and tells the close listener. */
    public void closeMenu() {
        // Returns early when nothing is open, so the close listener only hears about real closes.
        if (currentTabPosition == -1) {
            return;
        }
        TextView tab = (TextView) tabMenuView.getChildAt(currentTabPosition);
        tab.setTextColor(textUnselectedColor);
        setTabIcon(tab, unselectedIcon);
        // Only the popup frame and the mask are hidden. The open popup child stays VISIBLE inside
        // the hidden frame until the next switchMenu hides it.
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        // The position is reset before the listener runs, so isShowing already reports false
        // inside onMenuClosed.
        currentTabPosition = -1;
        if (closeMenuListener != null) {
            closeMenuListener.onMenuClosed();
        }
    }

    public void setCloseMenuListener(CloseMenuListener closeMenuListener) {
        this.closeMenuListener = closeMenuListener;
    }

    public void setTableOnClickListener(OnTableClickListener tableClickListener) {
        this.tableClickListener = tableClickListener;
    }

    private void setTabIcon(TextView tab, int iconRes) {
        // An id of 0 clears the icon. Any other icon sits at the right of the text at its
        // intrinsic size.
        Drawable icon = iconRes != 0 ? getResources().getDrawable(iconRes) : null;
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    public interface CloseMenuListener {
        void onMenuClosed();
    }

    public interface OnTableClickListener {
        /**
         * position is the tab's child index in the tab row (0, 2, 4, ...), not its ordinal.
         */
        void onTableClick(View tabView, int position);
    }
}
