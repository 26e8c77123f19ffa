// Stand-in for the Baidu map Projection (not served): Web Mercator with 256-pixel tiles, the map status' target
// at the centre of the map view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng point) {
        double scale = scale();
        return new Point((int) Math.round(x(point.longitude, scale) - x(status.target.longitude, scale) + width / 2.0),
                (int) Math.round(y(point.latitude, scale) - y(status.target.latitude, scale) + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = scale();
        double wx = point.x - width / 2.0 + x(status.target.longitude, scale);
        double wy = point.y - height / 2.0 + y(status.target.latitude, scale);
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / scale)))), wx / scale * 360 - 180);
    }

    /**
     * Baidu's SDK projects BD-09 coordinates with its own Mercator and zoom scale, so positions
     * from this formula need not match the SDK's.
     */
    private double scale() {
        return 256 * Math.pow(2, status.zoom);
    }

    private static double x(double longitude, double scale) {
        return (longitude + 180) / 360 * scale;
    }

    private static double y(double latitude, double scale) {
        double s = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }
}
