package com.wellador.org.ff.common.view;

import android.app.Activity;
import android.view.View;

import com.wellador.org.ff.common.App;

/**
 * Bottom dialog asking to sign out; confirming logs out and goes to the login screen.
 */
public class LogoutBottomDialog extends BottomDialog {

    public LogoutBottomDialog(final Activity activity) {
        super(activity);
        // No listener: this row only carries the question.
        addItem("确定退出登录？", null);
        addItem("退出登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before logout is handed the activity.
                dismiss();
                App.getInstance().logout(activity);
            }
        });
    }
}
