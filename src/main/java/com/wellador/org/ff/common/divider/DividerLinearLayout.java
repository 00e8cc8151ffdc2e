package com.wellador.org.ff.common.divider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose divider can start indented from the left edge (setDividerPaddingLeft), as
 * in a list of rows where the line begins under the text rather than under the icon.
 */
public class DividerLinearLayout extends LinearLayout {

    /**
     * These fields need no initializers. LinearLayout's constructor calls setDividerDrawable for
     * an XML divider before they would run, and an initializer would wipe that value.
     */
    private Drawable divider;
    private int dividerPaddingLeft;

    public DividerLinearLayout(Context context) {
        super(context);
    }

    public DividerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DividerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left indent of the divider in pixels; applies to the divider set before or after.
     */
    public void setDividerPaddingLeft(int paddingLeft) {
        this.dividerPaddingLeft = paddingLeft;
        if (divider != null) {
            applyDivider();
        }
    }

    @Override
    public void setDividerDrawable(Drawable drawable) {
        // The bare drawable is kept so a later indent change wraps it afresh instead of insetting
        // it twice.
        this.divider = drawable;
        applyDivider();
    }

    private void applyDivider() {
        // With no indent the drawable is used unwrapped.
        if (divider == null || dividerPaddingLeft == 0) {
            super.setDividerDrawable(divider);
        } else {
            super.setDividerDrawable(new InsetDrawable(divider, dividerPaddingLeft, 0, 0, 0));
        }
    }
}
