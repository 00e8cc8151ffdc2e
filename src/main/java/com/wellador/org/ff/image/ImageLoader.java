package com.wellador.org.ff.image;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.wellador.org.ff.image.transform.RoundedCornersTransformation;

/**
 * Loads pictures into image views through Glide. The last int argument, where given, is the
 * corner radius in dp; the picture is centre-cropped and its corners rounded.
 */
public class ImageLoader {

    /**
     * Eager singleton with no state, so one instance serves every caller.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** A remote or local path, with a placeholder shown while loading and on failure. */
    public void loadImage(String url, @DrawableRes int placeholder, ImageView view, int radius) {
        // Glide.with(view.getContext()) ties the request to the lifecycle of that context. The
        // same drawable is used while loading and on failure.
        rounded(Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder), view, radius)
                .into(view);
    }

    /** As above, without rounding. */
    public void loadImage(String url, @DrawableRes int placeholder, ImageView view) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** A picked local file. */
    public void loadImage(Uri uri, ImageView view, int radius) {
        rounded(Glide.with(view.getContext()).load(uri), view, radius).into(view);
    }

    /** A drawable resource. */
    public void loadImage(@DrawableRes int resId, ImageView view, int radius) {
        rounded(Glide.with(view.getContext()).load(resId), view, radius).into(view);
    }

    /**
     * CenterCrop runs before the rounding, so the corners are cut on the already cropped bitmap.
     * In the other order, cropping would cut the rounded corners away.
     */
    private <T> DrawableRequestBuilder<T> rounded(DrawableRequestBuilder<T> request, ImageView view, int radius) {
        Context context = view.getContext();
        // The radius is still in dp here; RoundedCornersTransformation converts it to pixels.
        return request.transform(new CenterCrop(context), new RoundedCornersTransformation(context, radius));
    }
}
