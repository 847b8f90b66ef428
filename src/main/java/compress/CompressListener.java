package compress;

import java.io.File;

/**
 * Told when an ImageCompressor starts, and then of the compressed file or the error.
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
