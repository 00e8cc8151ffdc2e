/*
 * Looks up a string resource by id through the context's resources.
 */
package com.wellador.org.ff.common.util;

import android.content.Context;

public class  StringResolver {
    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
