package dialog;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;

/**
 * Touch callback that receives the dialog and the view. It is also a ViewEventListener.
 */
public interface ViewTouchListener<D extends BaseDialog> extends ViewEventListener{

     boolean onTouch(D dialog, View v);
}
