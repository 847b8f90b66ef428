/*
 * Click callback given the DialogX dialog and the clicked view; returns a boolean.
 */
package dialog;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;

public interface ViewClickListener<D extends BaseDialog> {

     boolean onClick(D dialog, View v);
}
