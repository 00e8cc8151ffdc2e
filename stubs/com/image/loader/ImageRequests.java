/** Stand-in for the in-house com.image.loader wrapper (not served by any registry): hands out Glide 3 requests. */
package com.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageRequests {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
