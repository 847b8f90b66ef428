// Stand-in for lib_screen (DLNA cast, outside service, not served): the result of a cast command.
package com.yanbo.lib_screen.callback;

public interface ControlCallback {

    void onSuccess();

    void onError(int code, String msg);
}
