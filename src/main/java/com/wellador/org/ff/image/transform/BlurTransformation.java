/*
 * Glide bitmap transformation that blurs a picture. transform shrinks the bitmap fourfold, then
 * runs boxBlur once along rows and once along columns over one shared pixel array, and writes the
 * result into a bitmap of the reduced size. getId includes the radius, so Glide's cache keeps
 * blurs of different radii apart.
 */
package com.wellador.org.ff.image.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs the picture (used behind head portraits). The bitmap is scaled down first so that a
 * cheap box blur with the given radius is enough.
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Downscale factor; the blur radius is divided by the same factor so the blur covers a similar
     * share of the picture.
     */
    private static final int SAMPLING = 4;
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Radius in reduced pixels, at least 1: for example, radius 25 gives 25 / 4 = 6, and
        // radius 3 gives 0, which is raised to 1.
        int r = Math.max(1, radius / SAMPLING);
        boxBlur(pixels, width, height, r, true);
        boxBlur(pixels, width, height, r, false);
        // The scaled bitmap is reused only when it is mutable and a separate object, since
        // createScaledBitmap can hand back the source itself when the size is unchanged.
        Bitmap result = small.isMutable() && small != toTransform ? small
                : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** One pass of a box blur, along rows or along columns. */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the line's ends, so n is smaller near the edges and
                // each channel is averaged over the pixels actually summed.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[horizontal ? l * width + i : i * width + l] =
                        ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
