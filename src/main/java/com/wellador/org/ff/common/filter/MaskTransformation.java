package com.wellador.org.ff.common.filter;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as capitals while the text itself stays as typed (for VIN and plate
 * input, which is upper-cased when saved).
 */
public class MaskTransformation extends ReplacementTransformationMethod {

    /**
     * Both arrays have the same length and order, so each letter maps to the one at its index.
     * Other characters show unchanged.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
