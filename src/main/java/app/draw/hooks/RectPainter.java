/*
 * Draws on a canvas within the given bounds.
 */
package app.draw.hooks;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface RectPainter {
    void draw(Canvas canvas, RectF bound);
}
