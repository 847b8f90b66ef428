// Stand-in for Luban (not served from Maven Central): hears the start, the result file or the error of a compression, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
