/*
 * Input callback, typed as a DialogX click callback, given the dialog, a view and the entered
 * string.
 */
package dialog;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.BaseOnDialogClickCallback;

public interface ViewStringListener<D extends BaseDialog> extends BaseOnDialogClickCallback{

     boolean onInput(D dialog, View v, String text);
}
