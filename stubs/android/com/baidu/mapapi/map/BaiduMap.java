// Stand-in for the Baidu map controller (not served): keeps the markers, the info window shown, the map status
// and the listeners. Status changes reach the status listener at once; getMarkers,
// getInfoWindow, performMarkerClick and performMapClick (not in the SDK) let tests see the map and tap it.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    // The SDK opens on Beijing at zoom 12.
    private MapStatus status = new MapStatus(new LatLng(39.915119, 116.403963), 12f);
    private boolean myLocationEnabled;
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    // The stand-in map draws nothing, so the location is not kept.
    public void setMyLocationData(MyLocationData data) {
    }

    /**
     * Takes only MarkerOptions and returns a Marker here; the SDK's addOverlay takes any
     * OverlayOptions and returns an Overlay.
     */
    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options.position);
        markers.add(marker);
        return marker;
    }

    void remove(Marker marker) {
        markers.remove(marker);
    }

    void release() {
        markers.clear();
        infoWindow = null;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * Applied at once here, while the SDK animates the change over time and reports
     * onMapStatusChange along the way.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        MapStatus old = status;
        status = update.apply(old);
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(old);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }
}
