/** Stand-in for MobTech's MobSDK (not served by any registry): keeps the context for the ShareSDK stand-in. */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    /**
     * The key and secret are ignored here; MobSDK uses them to register the app.
     */
    public static void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
