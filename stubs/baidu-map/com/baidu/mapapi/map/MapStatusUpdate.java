// Stand-in for Baidu Map (outside service, not served): a change of the map's centre or zoom;
// the map draws nothing.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
