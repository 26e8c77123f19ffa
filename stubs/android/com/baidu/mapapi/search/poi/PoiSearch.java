// Stand-in for the Baidu search SDK's PoiSearch (not served; the real one asks Baidu's servers). searchNearby
// answers from the place list in stubs/android-data/poi.json (path relative to the working directory, which is
// the project root; system property baidu.poi.file overrides it): the places whose name or address contains the
// keyword, nearest to the option's location first, at most pageCapacity of them. The result reaches the
// listener on the main thread, as in the SDK.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static class Place {
        String name;
        String address;
        String city;
        String type;
        double lat;
        double lng;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (!keyword.isEmpty()) {
            for (Place place : places()) {
                if (!place.name.contains(keyword) && !place.address.contains(keyword)) continue;
                PoiInfo info = new PoiInfo();
                info.name = place.name;
                info.address = place.address;
                info.city = place.city;
                info.type = PoiInfo.POITYPE.valueOf(place.type);
                info.location = new LatLng(place.lat, place.lng);
                found.add(info);
            }
        }
        found.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(option.location, p.location)));
        List<PoiInfo> page = found.isEmpty() ? null : new ArrayList<>(found.subList(0, Math.min(option.pageCapacity, found.size())));
        handler.post(() -> {
            if (listener != null) listener.onGetPoiResult(new PoiResult(page));
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static Place[] places() {
        String file = System.getProperty("baidu.poi.file", "stubs/android-data/poi.json");
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Place[].class);
        } catch (IOException e) {
            throw new UncheckedIOException("POI data " + file, e);
        }
    }
}
