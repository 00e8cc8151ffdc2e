/*
 * A share sheet pinned to the bottom of the screen. It shows four share targets in a four-column
 * grid, so they fill exactly one row. The provider is a field so that setOnItemClickListener can
 * attach the click listener at any time after construction. Each ShareItem carries an icon and a
 * label, and the cancel view only dismisses the dialog.
 */
package com.wellador.org.ff.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.dialog.adpter.ShareBottomPrivider;
import com.wellador.org.ff.common.view.dialog.adpter.ShareItem;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Bottom share sheet with the four platforms in one row; the item label tells the listener which
 * platform was picked.
 */
public class ShareBottomDialog extends Dialog {

    /**
     * Shared with the adapter, so a listener set later through setOnItemClickListener reaches taps
     * on items already shown.
     */
    private final ShareBottomPrivider provider = new ShareBottomPrivider();

    public ShareBottomDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_share_bottom_dialog);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_share_bottom);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ShareItem.class, provider);
        // List order is column order, left to right.
        List<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem(R.drawable.btn_share_wechat, "微信"));
        items.add(new ShareItem(R.drawable.btn_share_wechatcircle, "微信朋友圈"));
        items.add(new ShareItem(R.drawable.btn_share_qq, "QQ"));
        items.add(new ShareItem(R.drawable.btn_share_qqspace, "QQ空间"));
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_share_bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        // Removes the window's default background so only the layout's own background shows around
        // the sheet.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnItemClickListener(ShareBottomPrivider.OnItemClickListener listener) {
        provider.setListener(listener);
    }
}
