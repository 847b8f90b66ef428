// Stand-in for lib_screen (DLNA cast, outside service, not served): the cast service is not
// there, so the device list is always empty.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.ClingDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {

    private static final DeviceManager instance = new DeviceManager();

    public static DeviceManager getInstance() {
        return instance;
    }

    public List<ClingDevice> getClingDeviceList() {
        return new ArrayList<>();
    }

    public void setCurrClingDevice(ClingDevice device) {
    }
}
