package com.wellador.org.ff.common.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Bottom dialog for calling: the first entry is the heading, each further entry is a phone
 * number that opens the dialer when tapped.
 */
public class CallPhonesBottomDialog extends BottomDialog {

    public CallPhonesBottomDialog(final Activity activity, String[] phones) {
        super(activity);
        // phones[0] is the heading, a grey row with no action; an empty array leaves only the
        // cancel row.
        for (int i = 0; i < phones.length; i++) {
            final String phone = phones[i];
            if (i == 0) {
                addItem(phone, null);
                continue;
            }
            addItem(phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The dialog closes first; ACTION_DIAL needs no call permission.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            });
        }
    }
}
