package drawstyle;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke of a drawing: its path and the paint it is drawn with.
 */
public class PathPaint {
    public Path path;
    public Paint paint;
}
