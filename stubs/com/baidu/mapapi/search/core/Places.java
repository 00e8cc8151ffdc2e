/**
 * Part of the Baidu Map SDK stand-ins (not served by any registry): the small place list that
 * the location, place-search and geocoding stand-ins answer from (places.json beside this file,
 * BD-09 coordinates).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static List<PoiInfo> all;
    private static List<String> cities;

    private Places() {
    }

    private static synchronized List<PoiInfo> all() {
        if (all == null) {
            all = new ArrayList<>();
            cities = new ArrayList<>();
            JsonArray places = JsonParser.parseReader(new InputStreamReader(
                    Places.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement e : places) {
                JsonObject p = e.getAsJsonObject();
                PoiInfo info = new PoiInfo();
                info.name = p.get("name").getAsString();
                info.address = p.get("address").getAsString();
                info.location = new LatLng(p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
                all.add(info);
                cities.add(p.get("city").getAsString());
            }
        }
        return all;
    }

    /** The city of a place of the list. */
    public static String cityOf(PoiInfo place) {
        return cities.get(all().indexOf(place));
    }

    /** The place nearest to the point. */
    public static PoiInfo nearest(LatLng point) {
        PoiInfo best = null;
        for (PoiInfo p : all()) {
            if (best == null || DistanceUtil.getDistance(point, p.location) < DistanceUtil.getDistance(point, best.location)) {
                best = p;
            }
        }
        return best;
    }

    /** The places within the given metres of the point, nearest first; null when none. */
    public static List<PoiInfo> near(LatLng point, double metres) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : all()) {
            if (DistanceUtil.getDistance(point, p.location) <= metres) {
                found.add(p);
            }
        }
        found.sort((a, b) -> Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location)));
        return found.isEmpty() ? null : found;
    }

    /** The places of the city whose name holds the keyword; null when none. */
    public static List<PoiInfo> inCity(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : all()) {
            if (cityOf(p).equals(city) && keyword != null && !keyword.isEmpty() && p.name.contains(keyword)) {
                found.add(p);
            }
        }
        return found.isEmpty() ? null : found;
    }

    /** The first place whose address holds the text, or null. */
    public static PoiInfo byAddress(String text) {
        for (PoiInfo p : all()) {
            if (text != null && !text.isEmpty() && p.address.contains(text)) {
                return p;
            }
        }
        return null;
    }
}
