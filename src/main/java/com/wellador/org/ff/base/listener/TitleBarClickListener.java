package com.wellador.org.ff.base.listener;

import android.widget.TextView;

/**
 * Clicks on the two buttons of a title bar; each gets the text view the bar hands over.
 */
public interface TitleBarClickListener {

    /**
     * The listener gets the button's own text view, so it can change it.
     */
    void onLeftClick(TextView view);

    void onRightClick(TextView view);
}
