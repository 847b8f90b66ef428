// Stand-in for Cling (DLNA, outside service, not served): a cast device's description.
package org.fourthline.cling.model.meta;

public class DeviceDetails {

    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
