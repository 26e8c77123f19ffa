// Stand-in for the Baidu search SDK's WalkingRouteResult (not served): the stand-in plans driving routes only.
package com.baidu.mapapi.search.route;

public class WalkingRouteResult {
}
