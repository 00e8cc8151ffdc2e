/*
 * Builds an upgrade prompt whose cancel button dismisses it and whose OK button opens url with
 * ACTION_VIEW before dismissing.
 */
package com.wellador.org.ff.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.wellador.org.ff.common.view.AppUpgradeDialog;

public class UpdateDialogHelper {

    public static void showUpdateDialog(final Activity ctx, final String url) {
        // The per-user app-updated flag is set as soon as the prompt is built, whichever button is
        // later pressed.
        UserSettings.getInstance().setAppUpdated(true);
        final AppUpgradeDialog dialog = new AppUpgradeDialog(ctx);

        dialog.setTitle("软件更新提示");
        dialog.setContent("发现新版本,建议您前往更新,以免影响使用");

        dialog.setCancelButton("暂不更新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOkButton("前往更新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // url is parsed as given; if no app can handle it, startActivity throws
                // ActivityNotFoundException.
                intent.setData(Uri.parse(url));
                ctx.startActivity(intent);
                dialog.dismiss();
            }
        });

    }
}
