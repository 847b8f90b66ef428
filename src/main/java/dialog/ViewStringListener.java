package dialog;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;

/**
 * Delivers the text entered in a dialog together with its view, and returns a boolean.
 */
public interface ViewStringListener<D extends BaseDialog> extends ViewEventListener{

     boolean onInput(D dialog, View v, String text);
}
