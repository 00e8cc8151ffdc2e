/**
 * Stand-in for the HighLight guide library's RectLightShape (not served by any registry): a
 * rectangular hole exactly the size of the highlighted view.
 */
package zhy.com.highlight.shape;

import android.graphics.Path;
import android.graphics.RectF;

public class RectLightShape extends BaseLightShape {

    @Override
    public void addHole(Path path, RectF rect) {
        path.addRect(rect, Path.Direction.CW);
    }
}
