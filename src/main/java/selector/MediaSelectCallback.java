package selector;

import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Receives what the picker of MediaPicker hands back: the chosen media in onResult, or
 * onCancel (nothing to do unless overridden) when the pick is given up.
 */
public interface MediaSelectCallback<T> extends OnResultCallbackListener<T> {

    @Override
    default void onCancel() {
    }
}
