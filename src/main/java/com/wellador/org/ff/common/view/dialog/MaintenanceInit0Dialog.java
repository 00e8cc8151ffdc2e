/*
 * Shows a dialog that lists maintenance configurations in a RecyclerView, with a progress area
 * that is hidden once data arrives and a confirm button that hands the current list to a listener.
 * The builder creates the adapter, inflates the layout and keeps the adapter and progress
 * container in static fields, so the static showConfigs can fill whichever dialog was built or
 * started last. Each dialog's onStart and onStop publish and withdraw its own pair in those
 * fields.
 */
package com.wellador.org.ff.common.view.dialog;

import android.annotation.SuppressLint;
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
import com.wellador.org.ff.toolbox.maintainreminder.adapter.InitMaintenancePrivider;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MaintenanceInit0Dialog extends Dialog {

    private int screenWidth;
    private int screenHeight;
    private FrameLayout progressContainer;
    private MultiTypeAdapter adapter;

    public MaintenanceInit0Dialog(Context context, int themeResId) {
        super(context, themeResId);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public void showDialog() {
        show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (adapter != null) {
            // Publishes this dialog's views again when it starts, so static showConfigs calls
            // reach the dialog on screen.
            MaintenanceDialogBuilder.adapter = adapter;
            MaintenanceDialogBuilder.progressContainer = progressContainer;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the static pair only if it still belongs to this dialog, so stopping an older
        // dialog leaves a newer one's views in place.
        if (adapter != null && MaintenanceDialogBuilder.adapter == adapter) {
            MaintenanceDialogBuilder.adapter = null;
            MaintenanceDialogBuilder.progressContainer = null;
        }
    }

    private void adjustWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the full screen width in pixels. The height is capped at 90% only when it
        // is a pixel value above that, for example 1800 on a 2000-pixel screen; wrap content is a
        // negative constant, so it is left as is.
        lp.width = screenWidth;
        if (lp.height > screenHeight * 0.9) {
            lp.height = (int) (screenHeight * 0.9);
        }
        window.setAttributes(lp);
    }

    /**
     * Uses the views set by build(), so a dialog not made by build() has a null
     * progressContainer.
     */
    public void setData(List<MaintainConfigBean> data) {
        MaintenanceDialogBuilder.showConfigs(data, progressContainer, adapter);
        adjustWindowSize();
    }

    public static class MaintenanceDialogBuilder {
        private Context context;
        private MaintenanceInit0Dialog dialog;
        /**
         * Shared by all builders: each new builder replaces adapter, and each build() replaces
         * progressContainer.
         */
        private static FrameLayout progressContainer;
        private static MultiTypeAdapter adapter;

        private TextView confirmView;
        private RecyclerView recyclerView;

        private OnConfirmListener confirmListener;

        public interface OnConfirmListener {
            void onConfirm(List<MaintainConfigBean> list);
        }

        private void initAdapter() {
            adapter = new MultiTypeAdapter();
            List<MaintainConfigBean> list = Collections.emptyList();
            adapter.setItems(list);
            // Only MaintainConfigBean is registered, and it starts with an empty list.
            adapter.register(MaintainConfigBean.class, new InitMaintenancePrivider());
        }

        public MaintenanceDialogBuilder(Context context) {
            this.context = context;
            initAdapter();
        }

        /**
         * Works only while the static fields hold a dialog's views; before any build, or after
         * onStop clears them, they are null.
         */
        public static void showConfigs(List<MaintainConfigBean> parent) {
            showConfigs(parent, progressContainer, adapter);
        }

        private static void showConfigs(List<MaintainConfigBean> parent, FrameLayout progressContainer,
                                        MultiTypeAdapter adapter) {
            Iterator<MaintainConfigBean> iterator = parent.iterator();
            while (iterator.hasNext()) {
                MaintainConfigBean bean = iterator.next();
                List<MaintainConfigInfo> list = bean.getItems();
                // Edits each bean in place. An offset is reset to "0" only when its interval is
                // present and not "0"; for example, hourInterval "250" resets hourOffset, while a
                // kmInterval of "0" or null leaves kmOffset untouched.
                for (MaintainConfigInfo info : list) {
                    if (info.getHourInterval() != null) {
                        if (!TextUtils.equals("0", info.getHourInterval())) {
                            info.setHourOffset("0");
                        }
                    }

                    if (info.getKmInterval() != null) {
                        if (!TextUtils.equals("0", info.getKmInterval())) {
                            info.setKmOffset("0");
                        }
                    }

                    if (info.getMonthInterval() != null) {
                        if (!TextUtils.equals("0", info.getMonthInterval())) {
                            info.setMonthOffset("0");
                        }
                    }
                }
            }

            // An empty list keeps the progress area visible and still replaces the adapter's items
            // with the empty list.
            if (parent.size() > 0) progressContainer.setVisibility(View.GONE);
            adapter.setItems(parent);
        }

        public MaintenanceDialogBuilder setOnConfirmListener(OnConfirmListener listener) {
            confirmListener = listener;
            return this;
        }

        public MaintenanceInit0Dialog build() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new MaintenanceInit0Dialog(context, R.style.shade_dialog);

            @SuppressLint("InflateParams")
            View layout = inflater.inflate(R.layout.dialog_maintenance_init0_layout, null);
            // Outside taps do not close the dialog, so besides back, the close icon and the
            // confirm button are the ways out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
            ImageView closeView = (ImageView) layout.findViewById(R.id.img_colse);
            progressContainer = (FrameLayout) layout.findViewById(R.id.fragment_progress);
            // Copies the shared views into the new dialog so its onStart, onStop and setData can
            // still use them after the statics change.
            dialog.progressContainer = progressContainer;
            dialog.adapter = adapter;
            confirmView = layout.findViewById(R.id.tv_confirm);
            recyclerView = layout.findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the static adapter at click time and passes its items, the beans as
                    // showConfigs edited them, then dismisses whether or not a listener is set.
                    List list = adapter.getItems();
                    if (confirmListener != null) {
                        confirmListener.onConfirm(list);
                    }
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            return dialog;
        }
    }
}
