// Stand-in for lib_screen (DLNA cast, outside service, not served): a cast device's playing state.
package com.yanbo.lib_screen.entity;

public class AVTransportInfo {

    private final String state;

    public AVTransportInfo(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
