/*
 * Reports a scrollable view's bottom state, scroll distance and scrollability, and toggles
 * scrolling.
 */
package dialog;

public interface ScrollController {

    boolean isAtBottom();

    int getScrollDistance();

    void setScrollEnabled(boolean enable);

    boolean isScrollable();
}
