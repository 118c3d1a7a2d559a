// Stand-in for the Baidu map SDK, which the registry does not serve:
// a change of where the map looks.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
