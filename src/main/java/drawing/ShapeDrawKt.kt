/*
 * Paints a Shape into a square of side measuredValue at the canvas origin with the given paint.
 * Rectangle and Oval fill the square. Partial and DrawableFill fill a band of height side ×
 * fraction, centred vertically.
 */
package drawing

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import shape.Shape

fun Shape.drawShape(canvas: Canvas, paint: Paint, measuredValue: Float) {
    when (this) {
        Shape.Rectangle -> {
            canvas.drawRect(0F, 0F, measuredValue, measuredValue, paint)
        }
        Shape.Oval -> {
            Shape.Oval.rect.set(0F, 0F, measuredValue, measuredValue)
            canvas.drawOval(Shape.Oval.rect, paint)
        }
        is Shape.Partial -> {
            val baseLen = (measuredValue * this.fraction)
            // For example, side 100 and fraction 0.4 give a band 40 high at offset 30, so it spans
            // y 30 to 70.
            val offset = (measuredValue - baseLen) / 2f
            canvas.drawRect(0F, offset, measuredValue, offset + baseLen, paint)
        }
        is Shape.DrawableFill -> {
            // A tinted drawable takes the paint colour through SRC_IN, using BlendModeColorFilter
            // from API 29 and PorterDuff below it. An untinted drawable takes only the paint's
            // alpha.
            if(this.isTinted){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.drawable.colorFilter =BlendModeColorFilter(paint.color, BlendMode.SRC_IN)
                }else{
                    this.drawable.setColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
                }
            }else{
                this.drawable.alpha = paint.alpha
            }
            // Values are truncated to Int. For example, side 99.5 and fraction 0.5 give baseLen 49
            // and offset 25.
            val baseLen = (measuredValue * this.fraction).toInt()
            val offset = ((measuredValue - baseLen) / 2).toInt()
            this.drawable.setBounds(0 , offset, measuredValue.toInt(), offset + baseLen)
            this.drawable.draw(canvas)
        }
    }
}
