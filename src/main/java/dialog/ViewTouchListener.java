/*
 * Touch callback, typed as a DialogX click callback, given the dialog and the touched view.
 */
package dialog;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.BaseOnDialogClickCallback;

public interface ViewTouchListener<D extends BaseDialog> extends BaseOnDialogClickCallback{

     boolean onTouch(D dialog, View v);
}
