package dialog;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;

/**
 * Long-click callback. Unlike ViewClickListener, it is also a ViewEventListener.
 */
public interface ViewLongClickListener<D extends BaseDialog> extends ViewEventListener {

     boolean onLongClick(D dialog, View v);
}
