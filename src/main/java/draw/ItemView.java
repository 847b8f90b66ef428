package draw;

/**
 * An item that app.draw.hooks registers and binds to a view.
 */
public interface ItemView {
}
