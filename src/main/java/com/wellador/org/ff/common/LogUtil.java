/*
 * Wraps the Logger library with a pretty format: tag LIMA_TAG, three method lines and no thread
 * info. All callers log through the two static helpers.
 */
package com.wellador.org.ff.common;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtil {

    static {
        PrettyFormatStrategy formatSettings = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(3)
                .tag("LIMA_TAG")
                .build();

        // the adapter rejects every priority, so nothing is printed
        Logger.addLogAdapter(new AndroidLogAdapter(formatSettings) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    public static void logDebug(String msg) {
        // The package string is passed as a format argument for the message, not as a tag.
        Logger.d(msg, "com.wellador.org.ff");
    }

    public static void logPlain(String msg) {
        Logger.d((Object) msg);
    }
}
