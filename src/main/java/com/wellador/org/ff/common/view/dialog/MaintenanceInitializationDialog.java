/*
 * Builds a dialog that lists maintenance modules and lets the user pick, through a radio group,
 * between the items with their existing values and a copy with the offsets reset to zero. It then
 * passes whichever list is shown to a confirm callback. The Builder inflates the layout and wires
 * the views in create, and data arrives afterwards through loadItems, either directly or via
 * refreshData. The adapter, the empty-state view and both item lists are static, so every Builder
 * and dialog shares them: the latest Builder constructor sets the adapter and the latest create
 * sets the empty view. create must therefore run before loadItems, which uses both.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.InitMaintenancePrivider;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 插入初始化里程信息
 */
public class MaintenanceInitializationDialog extends Dialog {

    /**
     * Screen size is captured at construction; resizeWindow uses it for the full-width window and
     * for the 90% height cap.
     */
    private int screenWidth;
    private int screenHeight;

    public MaintenanceInitializationDialog(Context context, int themeResId) {
        super(context, themeResId);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public void showDialog() {
        show();
        /**
         * 设置宽度全屏，要设置在show的后面
         */
        resizeWindow();
    }

    /**
     * Forces the window to the full screen width and caps its height at 90% of the screen height.
     * A negative height, such as the wrap-content value create sets, is replaced for the
     * comparison by the decor view's measured height at that exact width with an unconstrained
     * height. Example: with a screen height of 2000 and a measured height of 2100, the cap of 1800
     * is written; with a measured height of 1500, layoutParams.height keeps its wrap-content
     * value.
     */
    private void resizeWindow() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = screenWidth;
        int height = layoutParams.height;
        if (height < 0) {
            View decorView = mWindow.getDecorView();
            decorView.measure(
                    View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = decorView.getMeasuredHeight();
        }
        // Once a cap has been written the height is positive, so later calls skip the measurement
        // and compare the stored value.
        if (height > screenHeight * 0.9) {
            layoutParams.height = (int) (screenHeight * 0.9);
        }
        mWindow.setAttributes(layoutParams);
    }

    /**
     * Loads the new items and then applies the size limits again, because the content height
     * changes with the list.
     */
    public void refreshData(List<MaintainConfigBean> sourceItems) {
        Builder.loadItems(sourceItems);
        resizeWindow();
    }

    public static class Builder {
        private Context context;
        private OnConfirmListener confirmListener;
        private MaintenanceInitializationDialog dialog;
        private static MultiTypeAdapter adapter;
        private RecyclerView recyclerView;
        private TextView confirmView;
        private RadioGroup radioGroup;
        private static FrameLayout emptyLayout;
        private static List<MaintainConfigBean> sourceItems;
        private static List<MaintainConfigBean> displayItems;

        /**
         * Replaces the shared static adapter. RecyclerViews of dialogs built earlier keep the old
         * instance, while loadItems and every radio handler from then on use the new one.
         */
        private void initAdapter() {
            adapter = new MultiTypeAdapter();
            adapter.register(MaintainConfigBean.class,
                    new InitMaintenancePrivider());
        }

        /**
         * Keeps items as the original list and builds a parallel copy of each module and its
         * entries for the reset-to-zero view. Only the ids, names and the three intervals are
         * copied. For each interval that is non-null and not "0", the matching offset is set to
         * "0"; otherwise that offset is left unset. Example: kmInterval "5000", hourInterval "0"
         * and monthInterval null give kmOffset "0" and no hour or month offset. items must not be
         * null.
         */
        public static void loadItems(List<MaintainConfigBean> items) {
            sourceItems = items;
            displayItems = new ArrayList<>();
            for (MaintainConfigBean item : items) {
                MaintainConfigBean bean = new MaintainConfigBean();
                bean.setSysMaintainModuleId(item.getSysMaintainModuleId());
                bean.setSysMaintainModuleName(item.getSysMaintainModuleName());
                // A module whose items are null keeps null items in the copy rather than getting
                // an empty list.
                if (item.getItems() != null) {
                    List<MaintainConfigInfo> infoList = new ArrayList<>();
                    for (MaintainConfigInfo info : item.getItems()) {
                        MaintainConfigInfo configInfo = new MaintainConfigInfo();
                        configInfo.setSysMaintainModuleId(info.getSysMaintainModuleId());
                        configInfo.setSysMaintainModuleName(
                                info.getSysMaintainModuleName());
                        configInfo.setSysMaintainItemId(info.getSysMaintainItemId());
                        configInfo.setSysMaintainItemName(info.getSysMaintainItemName());
                        configInfo.setHourInterval(info.getHourInterval());
                        configInfo.setKmInterval(info.getKmInterval());
                        configInfo.setMonthInterval(info.getMonthInterval());
                        // 根据保养项目的保养间隔是否有值来设置我的
                        // 上次保养里程（time）
                        if (info.getKmInterval() != null
                                && !TextUtils.equals(info.getKmInterval(), "0")) {
                            configInfo.setKmOffset("0");
                        }
                        if (info.getHourInterval() != null
                                && !TextUtils.equals(info.getHourInterval(), "0")) {
                            configInfo.setHourOffset("0");
                        }
                        if (info.getMonthInterval() != null
                                && !TextUtils.equals(info.getMonthInterval(), "0")) {
                            configInfo.setMonthOffset("0");
                        }
                        infoList.add(configInfo);
                    }
                    bean.setItems(infoList);
                }
                displayItems.add(bean);
            }
            // The empty view is only ever hidden here, so a later empty list does not show it
            // again.
            if (displayItems.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
            }
            // After every load the adapter shows the original list, whichever radio button is
            // checked.
            adapter.setItems(sourceItems);
            adapter.notifyDataSetChanged();
        }

        public Builder(Context context) {
            this.context = context;
            initAdapter();
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * Inflates the layout, keeps references to its views and attaches the shared adapter; the
         * list stays as the adapter had it until loadItems runs.
         */
        public MaintenanceInitializationDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new MaintenanceInitializationDialog(context,
                    R.style.shade_dialog);
            View layout = inflater.inflate(
                    R.layout.dialog_maintenance_initialization_layout, null);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);

            ImageView closeView = (ImageView) layout
                    .findViewById(R.id.img_colse);
            confirmView = (TextView) layout.findViewById(R.id.tv_confirm);
            radioGroup = (RadioGroup) layout.findViewById(R.id.radiogroup);
            // This writes the static field that loadItems reads, which is why create has to come
            // first.
            emptyLayout = (FrameLayout) layout.findViewById(R.id.framelayout);
            recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            radioGroup
                    .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                        @Override
                     public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Switching only changes which of the two static lists the adapter
                            // displays; neither list is rebuilt.
                            switch (checkedId) {
                                case R.id.btn_keep_the_old:
                                    // 保留原来数值
                                    adapter.setItems(sourceItems);
                                    adapter.notifyDataSetChanged();
                                    break;
                                case R.id.btn_make_zero:
                                    // 重置为0
                                    adapter.setItems(displayItems);
                                    adapter.notifyDataSetChanged();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            closeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener receives whichever list is currently shown, original or reset
                    // copy, and the dialog is dismissed even when no listener is set.
                    List items = adapter.getItems();
                    if (confirmListener != null) {
                        confirmListener.onConfirm(items);
                    }
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            // The window starts at wrap-content; showDialog and refreshData then widen it to the
            // screen and cap its height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        public interface OnConfirmListener {
            void onConfirm(List<MaintainConfigBean> items);
        }
    }
}
