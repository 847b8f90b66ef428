package wheel;

import com.galredex.pbook.widget.OnWheelScrollListener;

/**
 * Told when a WheelView starts and stops scrolling (the wheel's OnWheelScrollListener).
 */
public interface WheelScrollListener extends OnWheelScrollListener {
}
