/*
 * Base for per-entry menu callbacks on a DialogX dialog: subclasses map an entry's index and text
 * to an int. The cancelable flag stays false unless the one-argument constructor sets it.
 */
package dialog;

import com.kongzue.dialogx.interfaces.BaseDialog;

public abstract class MenuItemProvider<D extends BaseDialog> {
    public boolean cancelable;

    public MenuItemProvider() {
    }

    public MenuItemProvider(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public abstract int getIndex(D dialog, int index, String menuText);

    public boolean getCancelable() {
        return cancelable;
    }
}
