/*
 * Base for callbacks that build a DialogX TextInfo for each menu entry from the dialog, index and
 * text. The cancelable flag stays false unless the one-argument constructor sets it.
 */
package dialog;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.util.TextInfo;

public abstract class TextInfoProvider<D extends BaseDialog> {
    public boolean cancelable;

    public TextInfoProvider() {
    }

    public TextInfoProvider(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean getCancelable() {
        return cancelable;
    }

    public abstract TextInfo createTextInfo(D dialog, int index, String menuText);
}
