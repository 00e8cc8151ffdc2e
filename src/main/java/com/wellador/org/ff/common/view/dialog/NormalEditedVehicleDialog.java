/*
 * Prompts the user to complete their vehicle information and routes them to an editing screen. The
 * button dismisses the dialog and, depending on the unedited vehicle count in UserSettings, opens
 * UpdataVehicleActivity for the stored vehicle id or UnEditVehicleActivity. Any dismissal, whether
 * by the button, the close icon or the back key, clears the unedited vehicle record through the
 * dismiss listener.
 */
package com.wellador.org.ff.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.toolbox.mycar.UnEditVehicleActivity;
import com.wellador.org.ff.toolbox.mycar.UpdataVehicleActivity;

/**
 * 提醒用户完善车辆信息的弹窗
 */
public class NormalEditedVehicleDialog extends Dialog {

    public NormalEditedVehicleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public NormalEditedVehicleDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final NormalEditedVehicleDialog dialog = new NormalEditedVehicleDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_normal_edited_vehicle_layout, null);
            // The layout is added here with wrap-content params and set again as the content view
            // further down; after that the window is stretched to match its parent.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Button mBtnCommit = (Button) layout.findViewById(R.id.btn_go_edit);
            ImageView imgNewVehicle = (ImageView) layout.findViewById(R.id.img_new_vehicle);
            mBtnCommit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dialog delivers its dismiss listener through its handler rather than inside
                    // dismiss(), so the count and id read below still hold the values they had
                    // before clearUnEditedVehicle runs.
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    // Exactly one unedited vehicle goes straight to editing the stored vehicle id; any
                    // other count goes to the type-selection screen.
                    if (UserSettings.getInstance().getUnEditedVehicleCount() == 1) {
                        // 此时是有车的情况并且有车库了，可直接走到编辑页面
                        Intent intent = new Intent(context, UpdataVehicleActivity.class);
                        // The vehicle to edit reaches UpdataVehicleActivity under the
                        // recv_vehicle_id extra.
                        bundle.putString("recv_vehicle_id",
                                UserSettings.getInstance().getUnEditedVehicleId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        // 没有车库，选类型才可进入编辑页
                        Intent intent = new Intent(context, UnEditVehicleActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            // Runs on every dismissal, so the pending unedited vehicle is cleared whether the user
            // goes on to edit or simply closes the prompt.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    UserSettings.getInstance().clearUnEditedVehicle();
                }
            });

            ImageView closeView = (ImageView) layout.findViewById(R.id.img_colse);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            // Touches outside the dialog are ignored; only the button, the close icon or the back
            // key dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            // The window is full-screen, unlike the wrap-content size used when the layout was
            // added.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return dialog;
        }
    }
}
