package com.wellador.org.ff.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow made by its Builder from a content view and a size. The content is measured when
 * created, so getHeight gives the real height even for WRAP_CONTENT (for placing the popup
 * before it shows).
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(View contentView, int width, int height) {
        // Focusable, so the back key closes it; the transparent background with outside-touchable
        // lets taps outside close it too.
        super(contentView, width, height, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Measured only once here; later changes to the content do not change getHeight.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public int getHeight() {
        // Ignores the height given to the Builder, even a fixed one.
        return getContentView().getMeasuredHeight();
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width;
        private int height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * setView must be called first, because the constructor measures the view; width and
         * height stay 0 unless set.
         */
        public CommonPopupWindow create() {
            return new CommonPopupWindow(view, width, height);
        }
    }
}
