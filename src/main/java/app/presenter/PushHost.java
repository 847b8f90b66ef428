/*
 * Supplies the activity, context and named flags that push handling needs.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

public interface PushHost {
    Activity getActivity();

    boolean isFlagEnabled(String flag);

    Context onGetContext();
}
