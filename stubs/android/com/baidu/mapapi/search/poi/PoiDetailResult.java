// Stand-in for the Baidu search SDK's PoiDetailResult (not served): the stand-in search makes no detail searches.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
