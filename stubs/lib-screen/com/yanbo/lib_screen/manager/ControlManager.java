// Stand-in for lib_screen (DLNA cast, outside service, not served): there is no cast device, so
// every cast command answers its callback with onError; the cast state is kept as the app sets it.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.RemoteItem;

import org.fourthline.cling.support.model.item.Item;

public class ControlManager {

    public enum CastState {
        TRANSITIONING, PLAYING, PAUSED, STOPED
    }

    private static final ControlManager instance = new ControlManager();

    private static final int ERROR_NO_DEVICE = -1;
    private static final String NO_DEVICE = "no cast device";

    private CastState state = CastState.STOPED;

    public static ControlManager getInstance() {
        return instance;
    }

    public CastState getState() {
        return state;
    }

    public void setState(CastState state) {
        this.state = state;
    }

    public void initScreenCastCallback() {
    }

    public void unInitScreenCastCallback() {
    }

    public void newPlayCast(Item item, ControlCallback callback) {
        callback.onError(ERROR_NO_DEVICE, NO_DEVICE);
    }

    public void newPlayCast(RemoteItem item, ControlCallback callback) {
        callback.onError(ERROR_NO_DEVICE, NO_DEVICE);
    }

    public void playCast(ControlCallback callback) {
        callback.onError(ERROR_NO_DEVICE, NO_DEVICE);
    }

    public void pauseCast(ControlCallback callback) {
        callback.onError(ERROR_NO_DEVICE, NO_DEVICE);
    }

    public void stopCast(ControlCallback callback) {
        callback.onError(ERROR_NO_DEVICE, NO_DEVICE);
    }
}
