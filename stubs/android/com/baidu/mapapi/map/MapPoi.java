// Stand-in for the Baidu MapPoi (not served): a map label tapped; the stand-in map has none to tap.
package com.baidu.mapapi.map;

public class MapPoi {
}
