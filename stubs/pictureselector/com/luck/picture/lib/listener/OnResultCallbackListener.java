// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served from Maven Central): what the picker hands back: the chosen media, or a cancel.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
