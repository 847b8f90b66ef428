/*
 * Registers and unregisters item views.
 */
package app.draw.hooks;

import draw.ItemView;

public interface ItemRegistry {
    void register(ItemView item);
    void unregister(ItemView item);
}
