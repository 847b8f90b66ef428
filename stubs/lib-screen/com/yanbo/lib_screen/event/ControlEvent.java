// Stand-in for lib_screen (DLNA cast, outside service, not served): the event bus message of a
// cast device's state change; the cast service is not there, so none is posted.
package com.yanbo.lib_screen.event;

import com.yanbo.lib_screen.entity.AVTransportInfo;

public class ControlEvent {

    private final AVTransportInfo avtInfo;

    public ControlEvent(AVTransportInfo avtInfo) {
        this.avtInfo = avtInfo;
    }

    public AVTransportInfo getAvtInfo() {
        return avtInfo;
    }
}
