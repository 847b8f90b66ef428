package sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One particle's picture: it draws itself centred on (x, y), turned by rotation degrees.
 */
public interface ImageSource {
    void draw(Canvas canvas, Paint paint, float x, float y, float rotation);
}
