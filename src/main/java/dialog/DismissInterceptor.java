/*
 * Callback given a DialogX dialog that returns a boolean verdict on dismissing it.
 */
package dialog;

import com.kongzue.dialogx.interfaces.BaseDialog;

public interface DismissInterceptor<D extends BaseDialog> {

     boolean shouldDismiss(D dialog);
}
