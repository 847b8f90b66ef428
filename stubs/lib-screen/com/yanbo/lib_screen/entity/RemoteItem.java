// Stand-in for lib_screen (DLNA cast, outside service, not served): a network video to cast.
package com.yanbo.lib_screen.entity;

public class RemoteItem {

    public RemoteItem(String title, String id, String creator, long size, String duration,
            String resolution, String url) {
    }
}
