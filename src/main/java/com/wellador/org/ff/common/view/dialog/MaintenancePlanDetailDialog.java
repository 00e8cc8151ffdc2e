/*
 * Shows a titled, read-only list of maintenance configuration entries in a dialog. The Builder
 * holds the title, inflates the layout in create and binds a shared static adapter; data is pushed
 * in later through updateData, either directly or via refreshData. Because the adapter and the
 * empty-state view are static, they belong to the most recently created Builder and dialog, and
 * create must run before updateData.
 */
package com.wellador.org.ff.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.MaintenanceDetailPrivider;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 保养计划
 */
public class MaintenancePlanDetailDialog extends Dialog {

    /**
     * Screen size is captured at construction for the sizing done in showDialog.
     */
    private int screenWidth;
    private int screenHeight;

    public MaintenancePlanDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public void showDialog() {
        show();
        /**
         * 设置宽度全屏，要设置在show的后面
         */
        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        // The width is set to 90% of the screen. The height branch only runs when a positive
        // height above 90% of the screen is already set, and it raises that height to 95%: with a
        // screen of 2000 and a height of 1850, the height becomes 1900. With the wrap-content
        // height that create sets, the value is negative and stays unchanged.
        layoutParams.width = (int) (screenWidth * 0.9);
        if (layoutParams.height > screenHeight * 0.9) {
            layoutParams.height = (int) (screenHeight * 0.95);
        }
        mWindow.setAttributes(layoutParams);
    }

    public void refreshData(List<MaintainConfigBean> sourceItems) {
        Builder.updateData(sourceItems);
    }

    public static class Builder {
        private String title;
        private Context context;
        private MaintenancePlanDetailDialog dialog;
        private static MultiTypeAdapter adapter;
        private static FrameLayout emptyLayout;
        private RecyclerView recyclerView;


        private void initAdapter() {
            adapter = new MultiTypeAdapter();
            // The adapter starts with an empty list so the RecyclerView has something to read
            // before updateData supplies real items.
            adapter.setItems(Collections.emptyList());
            adapter.register(MaintainConfigBean.class,
                    new MaintenanceDetailPrivider());
        }

        public Builder(Context context) {
            this.context = context;
            initAdapter();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Hides the empty view when there are items, and a later empty list does not show it
         * again. A null list throws at size().
         */
        public static void updateData(List<MaintainConfigBean> sourceItems) {
            if (sourceItems.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
            }
            adapter.setItems(sourceItems);
            adapter.notifyDataSetChanged();
        }

        public MaintenancePlanDetailDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new MaintenancePlanDetailDialog(context, R.style.shade_dialog);
            View layout = inflater.inflate(R.layout.dialog_maintenance_plan_details_layout, null);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
            TextView titleView = (TextView) layout.findViewById(R.id.tv_title);
            // Assigned to the static field that updateData reads.
            emptyLayout = (FrameLayout) layout.findViewById(R.id.framelayout);
            // An empty or null title falls back to a fixed caption; otherwise a fixed suffix is
            // appended to the given title.
            titleView.setText(TextUtils.isEmpty(title) ? "暂无名称保养表" : title + "保养表");

            ImageView closeView = (ImageView) layout
                    .findViewById(R.id.img_colse);

            recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);

            closeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
