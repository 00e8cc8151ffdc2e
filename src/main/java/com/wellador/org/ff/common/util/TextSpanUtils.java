/*
 * Builds Spannable text from a plain string, colouring one index range and optionally replacing
 * another range with a drawable; one variant sets the result straight onto a TextView.
 */
package com.wellador.org.ff.common.util;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

public class TextSpanUtils {


    /**
     * 设置TextView变色部分文字
     */
    public static void setColoredText(String text, TextView textView, int color, int start, int end) {
        // Indices are character offsets with end exclusive: for "Total 12" with start 6 and end 8,
        // only "12" is coloured. setSpan throws if start exceeds end or end exceeds the text
        // length.
        Spannable span = Spannable.Factory.getInstance().newSpannable(text);

        ForegroundColorSpan fcs = new ForegroundColorSpan(color);

        span.setSpan(fcs, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(span);
    }


    /**
     * 生成变色文字
     */
    public static Spannable buildColoredText(String text, int color, int start, int end) {
        Spannable span = Spannable.Factory.getInstance().newSpannable(text);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        span.setSpan(fcs, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }


    /**
     * 生成带图的文字
     */
    public static Spannable buildImageText(String text, Drawable drawable, int textStart, int textEnd, int imgStart, int imgEnd, int textColor) {
        Spannable span = Spannable.Factory.getInstance().newSpannable(text);
        // ImageSpan draws the drawable within its bounds, so the bounds are set to its intrinsic
        // size first; a drawable left with empty bounds would draw nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        // The characters from imgStart to imgEnd are drawn as the image instead, with its bottom
        // on the text baseline. The colour range is set independently and may overlap it.
        span.setSpan(imageSpan, imgStart, imgEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcs = new ForegroundColorSpan(textColor);
        span.setSpan(fcs, textStart, textEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return span;
    }
}
