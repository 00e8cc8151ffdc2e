/**
 * Stand-in for the HighLight guide library's BaseLightShape (not served by any registry): the
 * shape of the clear hole cut around a highlighted view.
 */
package zhy.com.highlight.shape;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class BaseLightShape {

    /**
     * Adds the hole for a view at rect (overlay coordinates) to path.
     */
    public abstract void addHole(Path path, RectF rect);
}
