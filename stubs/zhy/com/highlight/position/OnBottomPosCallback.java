/**
 * Stand-in for the HighLight guide library's OnBottomPosCallback (not served by any registry):
 * the tip goes right under the highlighted view, right-aligned with it.
 */
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.view.Gravity;
import android.widget.FrameLayout;

public class OnBottomPosCallback extends OnBaseCallback {

    @Override
    public void getPosition(RectF rect, int overlayWidth, int overlayHeight, FrameLayout.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.topMargin = (int) rect.bottom;
        params.rightMargin = (int) (overlayWidth - rect.right);
    }
}
