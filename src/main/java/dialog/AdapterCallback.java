/*
 * Base with empty bind and unbind hooks per item; override only what is needed.
 */
package dialog;

import android.view.ViewGroup;

public abstract class AdapterCallback<D> {
    public void onBindItem(D data, ViewGroup holder){ }
    public void onUnbindItem(D data, ViewGroup holder){ }
}
