// Stand-in for lib_screen (DLNA cast, outside service, not served): the cast service is not
// there, so starting it searches nothing and no device is ever found; it keeps the item to cast.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.RemoteItem;

import org.fourthline.cling.support.model.item.Item;

public class ClingManager {

    private static final ClingManager instance = new ClingManager();

    private RemoteItem remoteItem;

    public static ClingManager getInstance() {
        return instance;
    }

    public void startClingService() {
    }

    public void stopClingService() {
    }

    public Item getLocalItem() {
        return null;
    }

    public RemoteItem getRemoteItem() {
        return remoteItem;
    }

    public void setRemoteItem(RemoteItem remoteItem) {
        this.remoteItem = remoteItem;
    }
}
