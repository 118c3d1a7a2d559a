// Stand-in for the Baidu map SDK, which the registry does not serve: plain views, no tiles.
package com.baidu.mapapi.map;

public class MapView {
}
