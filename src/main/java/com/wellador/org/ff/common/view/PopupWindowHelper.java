/*
 * Wraps a PopupWindow and applies the options collected in PopupBuilder to it: apply sets the
 * content first, then the size, then outside touch and focus, and optionally the window dim and
 * the animation. The content is either a view the caller gives or a layout inflated from a
 * resource, and the resulting view is exposed through contentView.
 */
package com.wellador.org.ff.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowHelper {
    private Context context;
    private PopupWindow popupWindow;
    private View customView;
    private int layoutId;

    /**
     * Holds the view last handed to the popup, whether inflated or given, so callers can look up
     * its children.
     */
    public View contentView;
    private Window window;

    PopupWindowHelper(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public void setContentLayout(int layoutId) {
        this.customView = null;
        this.layoutId = layoutId;
        updateContentView();
    }

    public void setContentView(View contentView) {
        this.customView = contentView;
        this.layoutId = 0;
        updateContentView();
    }

    private void updateContentView() {
        // A layout id wins over a custom view; if neither is set, the previous contentView is
        // passed again.
        if (layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (customView != null) {
            contentView = customView;
        }
        popupWindow.setContentView(contentView);
    }

    private void setSize(int width, int height) {
        // If either dimension is zero, both become wrap content; for example, width 300 with
        // height 0 gives a wrap-content popup.
        if (width == 0 || height == 0) {
            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    void setBackgroundAlpha(float bgAlpha) {
        // The context must be an Activity or this cast throws; the alpha applies to the whole
        // activity window behind the popup.
        window = ((Activity) context).getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = bgAlpha;
        window.setAttributes(params);
    }

    private void setAnimStyle(int animStyle) {
        popupWindow.setAnimationStyle(animStyle);
    }

    private void setTouchOutside(boolean touchable) {
        // A transparent background drawable is set together with the outside-touch flag, and the
        // same flag also controls focus.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.setFocusable(touchable);
    }

    static class PopupBuilder {
        public Context context;
        public View contentView;
        public int layoutRes;
        public int width;
        public int height;
        public boolean focusable = true;
        public float alpha;
        /**
         * The has flags tell a chosen alpha or animation style apart from the zero default, so
         * options that were never set are left alone.
         */
        public boolean hasAlpha;
        public int animStyle;
        public boolean hasAnimStyle;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public void apply(PopupWindowHelper helper) {
            // A given view is preferred over a layout resource; with neither, apply throws before
            // it changes the popup.
            if (contentView != null) {
                helper.setContentView(contentView);
            } else if (layoutRes != 0) {
                helper.setContentLayout(layoutRes);
            } else {
                throw new IllegalArgumentException("PopupView's contentView is null");
            }

            helper.setSize(width, height);
            helper.setTouchOutside(focusable);

            if (hasAlpha) helper.setBackgroundAlpha(alpha);

            if (hasAnimStyle) helper.setAnimStyle(animStyle);
        }
    }
}
