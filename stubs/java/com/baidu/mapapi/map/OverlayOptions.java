// Stand-in for the Baidu map SDK, which the registry does not serve:
// something drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
