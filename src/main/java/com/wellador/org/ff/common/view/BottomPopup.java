package com.wellador.org.ff.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * Popup list that slides up from the bottom of the screen: a title, the rows of the given
 * adapter and an optional bottom button.
 */
public class BottomPopup {

    private final PopupWindow popupWindow;
    private final TextView titleView;
    private final RecyclerView recyclerView;
    private final TextView bottomButton;
    private PopupClickListener popupClickListener;

    /**
     * Built only through create; nothing shows until show is called.
     */
    private BottomPopup(Activity activity) {
        // With a null root the root's layout_* attributes are ignored; the PopupWindow below sets
        // the size instead.
        View content = LayoutInflater.from(activity).inflate(R.layout.view_bottom_popup, null);
        titleView = (TextView) content.findViewById(R.id.tv_bottom_popup_title);
        recyclerView = (RecyclerView) content.findViewById(R.id.rv_bottom_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bottomButton = (TextView) content.findViewById(R.id.tv_bottom_popup_button);
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before a listener is set does nothing; the popup stays open either way,
                // so the listener must dismiss it when needed.
                if (popupClickListener != null) {
                    popupClickListener.onClick();
                }
            }
        });
        // The last argument makes the popup focusable, so the back key closes it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // On older Android versions outside touches dismiss a popup only when it has a background,
        // hence the transparent one.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public static BottomPopup create(Activity activity) {
        return new BottomPopup(activity);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Shows the bottom button with this text; its click goes to the PopupClickListener. */
    public void setBottomButtonText(String text) {
        bottomButton.setText(text);
        bottomButton.setVisibility(View.VISIBLE);
    }

    public void setPopupClickListener(PopupClickListener listener) {
        this.popupClickListener = listener;
    }

    /** The anchor only supplies the window; the popup sits at the bottom of the screen. */
    public void show(View anchor) {
        // The anchor must already be attached to a window, since its window token is used.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface PopupClickListener {
        void onClick();
    }
}
