package com.wellador.org.ff.common.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow shown below an anchor. From Android 7.0 a MATCH_PARENT popup shown as drop-down
 * covers the whole screen, so its height is cut to the space below the anchor first.
 */
public class DropDownPopup extends PopupWindow {

    public DropDownPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Space from the anchor's visible bottom to the screen bottom, for example 1920 - 300
            // = 1620px; recomputed on every call, and older versions keep the given height.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
