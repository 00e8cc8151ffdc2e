/** Stand-in for the EaseUI kit's EaseNotifier (not served by any registry): posts a status-bar notification for a new message. */
package com.hyphenate.easeui.model;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.HashSet;
import java.util.Set;

public class EaseNotifier {
    private static final int NOTIFY_ID = 0x0365;

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    private final Context context;
    private EaseNotificationInfoProvider infoProvider;
    private final Set<String> fromUsers = new HashSet<>();
    private int messageCount;

    public EaseNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        infoProvider = provider;
    }

    /** Posts one notification summing up the unread messages, unless the settings forbid it. */
    public synchronized void notify(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        // No sound is played and the device never vibrates here, and isMsgSoundAllowed and
        // isMsgVibrateAllowed are never asked, unlike EaseUI's notifier, which also vibrates and
        // plays a tone when the settings allow it.
        messageCount++;
        fromUsers.add(message.getFrom());

        String title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String ticker = EaseCommonUtils.getMessageDigest(message, context);
        String content = messageCount + "";
        int smallIcon = context.getApplicationInfo().icon;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (infoProvider != null) {
            String customTitle = infoProvider.getTitle(message);
            if (customTitle != null) {
                title = customTitle;
            }
            String customTicker = infoProvider.getDisplayedText(message);
            if (customTicker != null) {
                ticker = customTicker;
            }
            String latest = infoProvider.getLatestText(message, fromUsers.size(), messageCount);
            if (latest != null) {
                content = latest;
            }
            if (infoProvider.getSmallIcon(message) != 0) {
                smallIcon = infoProvider.getSmallIcon(message);
            }
            Intent launch = infoProvider.getLaunchIntent(message);
            if (launch != null) {
                intent = launch;
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "chat")
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setTicker(ticker)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFY_ID, builder.build());
        }
    }
}
