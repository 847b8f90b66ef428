/*
 * Long-click callback, typed as a DialogX click callback, given the dialog and view and returning
 * a boolean.
 */
package dialog;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.BaseOnDialogClickCallback;

public interface ViewLongClickListener<D extends BaseDialog> extends BaseOnDialogClickCallback {

     boolean onLongClick(D dialog, View v);
}
