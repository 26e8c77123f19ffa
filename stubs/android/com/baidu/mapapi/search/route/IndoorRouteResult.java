// Stand-in for the Baidu search SDK's IndoorRouteResult (not served): the stand-in plans driving routes only.
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
}
