// Stand-in for the Baidu search SDK's OnGetRoutePlanResultListener (not served). The mass-transit and indoor
// callbacks have default bodies, as some of the app's listeners implement them and some do not.
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    default void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    void onGetDrivingRouteResult(DrivingRouteResult result);

    default void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    void onGetBikingRouteResult(BikingRouteResult result);
}
