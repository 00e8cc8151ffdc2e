/*
 * A vertical bar holding a horizontal row of equal-width text tabs above a 1 dp underline, styled
 * from the DropDownMenu attributes. addTabs fills the row with one TextView per string and a thin
 * separator between neighbours, so tabs sit at even child positions and separators at odd ones.
 * When nothing is selected, a click selects that tab, recolours its text and trailing drawable,
 * and tells the listener. While a tab is selected, any tab click just clears the selection.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lima.itelematics.R;

import java.util.List;

public class SelDataBar extends LinearLayout {

  private LinearLayout tabContainer;
  private OnTabClickListener tabViewClickListener;
  private int separatorColor = Color.LTGRAY;
  private int selectedTextColor = 0xFF890C85;
  private int normalTextColor = 0xFF111111;
  private int textSize = 14;
  private float itemWeight = 0.5f;
  private int selectedDrawableRes;
  private int normalDrawableRes;

  /**
   * The single highlighted tab, or null when none is; click handling and clearSelection keep this
   * field in step with the tab colours.
   */
  private TextView selectedView;
  public SelDataBar(Context context) {
    this(context, null);
  }

  public SelDataBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SelDataBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    // Attributes are read by position in the DropDownMenu styleable array. Each falls back to the
    // field's initial value, and textSize is taken in pixels.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
    int underLineColor = a.getColor(9, Color.LTGRAY);
    this.separatorColor = a.getColor(0, this.separatorColor);
    this.selectedTextColor = a.getColor(7, this.selectedTextColor);
    this.normalTextColor = a.getColor(8, this.normalTextColor);
    this.textSize = a.getDimensionPixelSize(5, this.textSize);
    this.selectedDrawableRes = a.getResourceId(4, this.selectedDrawableRes);
    this.normalDrawableRes = a.getResourceId(6, this.normalDrawableRes);
    this.itemWeight = a.getFloat(3, this.itemWeight);
    a.recycle();

    tabContainer = new LinearLayout(context);
    LayoutParams tabLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    tabContainer.setOrientation(LinearLayout.HORIZONTAL);
    tabContainer.setBackgroundColor(Color.WHITE);
    tabContainer.setLayoutParams(tabLp);
    // Child 0 is the tab row and child 1 the underline, which fixes the bar's top-to-bottom order.
    addView(tabContainer, 0);

    View underLine = new View(getContext());
    LayoutParams lineLp = new LayoutParams(LayoutParams.MATCH_PARENT, dipToPx(1));
    underLine.setLayoutParams(lineLp);
    underLine.setBackgroundColor(underLineColor);
    addView(underLine, 1);
  }

  public void setTabClickable(boolean clickable) {
    // Steps by 2 to skip the separators between tabs.
    for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
      tabContainer.getChildAt(i).setClickable(clickable);
    }
  }

  /**
   * position is a child index of the row with separators counted, so the k-th tab is at 2k;
   * positions past the end are ignored.
   */
  public void setTabText(int position, String text) {
    if (tabContainer.getChildCount() > position) {
      TextView tabView = (TextView) tabContainer.getChildAt(position);
      tabView.setText(text);
    }
  }

  public void addTabs(List<String> tabTextList) {
    for (int i = 0; i < tabTextList.size(); i++) {
      addTab(tabTextList, i);
    }
  }

  private void addTab(final List<String> tabTextList, int index) {
    final TextView tab = new TextView(getContext());
    tab.setSingleLine();
    tab.setEllipsize(TextUtils.TruncateAt.END);
    tab.setGravity(Gravity.CENTER);
    tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    // Zero width with weight 1 gives every tab an equal share of the row's width.
    LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
    tab.setLayoutParams(lp);
    tab.setTextColor(normalTextColor);
    Drawable drawable = getResources().getDrawable(normalDrawableRes);
    tab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    tab.setText(tabTextList.get(index));
    tab.setPadding(dipToPx(5), dipToPx(12), dipToPx(5), dipToPx(12));
    tab.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tab is selected only from the cleared state; clicking any tab while one is selected
        // deselects it without selecting the clicked one.
        if (selectedView == null){
          selectedView = ((TextView)v);
          selectedView.setTextColor(selectedTextColor);
          Drawable selectedDrawable = getResources().getDrawable(selectedDrawableRes);
          selectedView.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
          if (tabViewClickListener!=null) {
            // The reported position is the child index: with three tabs (tab, separator, tab,
            // separator, tab), the middle tab is reported as 2.
            for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
              if (v == tabContainer.getChildAt(i)) {
                tabViewClickListener.onTabClick((TextView)v, i);
                return;
              }
            }
          }
        }else {
          clearSelection();
        }
      }

    });
    tabContainer.addView(tab);
    // A separator follows every tab except the last in the list, so n tabs add 2n - 1 children.
    if (index < tabTextList.size() - 1) {
      View view = new View(getContext());
      LayoutParams params = new LayoutParams(dipToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
      view.setLayoutParams(params);
      view.setBackgroundColor(separatorColor);
      tabContainer.addView(view);
    }
  }

  public int dipToPx(float dip) {
    // Adds 0.5 before truncating, which rounds to the nearest pixel; the 0.5 dp separator becomes
    // 1 px at density 1 and 1.5, truncated to 1 px, at density 2.
    return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics()) + 0.5);
  }

  public void setTabViewClickListener(OnTabClickListener tabViewClickListener) {
    this.tabViewClickListener = tabViewClickListener;
  }

  /**
   * Restores the normal colour and drawable on the selected tab and forgets it. Does nothing when
   * no tab is selected, and never calls the listener.
   */
  public void clearSelection(){
    if (selectedView != null) {
      selectedView.setTextColor(normalTextColor);
      Drawable drawable = getResources().getDrawable(normalDrawableRes);
      selectedView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
      selectedView = null;
    }
  }

  public interface OnTabClickListener{
    void onTabClick(View view,int pos);
  }
}
