/*
 * Computes adjusted drawable bounds from the requested edges; OffsetDrawable passes in a reusable
 * Rect and uses the Rect that comes back.
 */
package com.wellador.org.ff.common.divider;

import android.graphics.Rect;

public interface DividerOffsetProvider {
    Rect computeOffsets(Rect insetRect, int left, int top, int right, int bottom);
}
