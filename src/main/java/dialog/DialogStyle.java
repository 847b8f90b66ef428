package dialog;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.DialogXStyle;

/**
 * The DialogX style the app's menus use: the global one DialogX is set up with.
 */
public final class DialogStyle {

    public static DialogXStyle defaultStyle() {
        return DialogX.globalStyle;
    }
}
