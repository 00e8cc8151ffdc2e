/**
 * Stand-in for the HighLight guide library's OnBaseCallback (not served by any registry): places
 * a tip layout relative to its highlighted view.
 */
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.widget.FrameLayout;

public abstract class OnBaseCallback {

    /**
     * Sets the tip's layout params for a target at rect (in overlay coordinates) inside an
     * overlay of the given size.
     */
    public abstract void getPosition(RectF rect, int overlayWidth, int overlayHeight, FrameLayout.LayoutParams params);
}
