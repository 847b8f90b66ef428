package api;

/**
 * Marks a screen (or a screen's part) that answers the app's own requests. It asks for no method:
 * the implementors keep the lifecycle methods of their Android classes.
 */
public interface ActivityCallback {
}
