/*
 * Holds the icon resource id and the label of one share option, as ShareBottomPrivider binds them.
 */
package com.wellador.org.ff.common.view.dialog.adpter;

public class ShareItem {
    private int iconRes;
    private String text;

    public ShareItem(int res, String text) {
        iconRes = res;
        this.text = text;
    }

    public int getIconRes() {
        return iconRes;
    }


    public String getText() {
        return text;
    }

}
