/*
 * Callback that takes a single integer index.
 */
package app.draw.hooks;

public interface IndexCallback {
    /**
     * 索引回调
     */
    void accept(int index);
}
