// Stand-in for Baidu Map (outside service, not served): a marker image; the map draws nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
