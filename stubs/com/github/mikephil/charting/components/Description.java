/**
 * Stand-in for MPAndroidChart 3.0.x's Description (the library is not served by any registry):
 * the small text in the chart's bottom right corner.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "Description Label";

    public Description() {
        mTextSize = 8f;
    }

    public String getText() {
        return mText;
    }
}
