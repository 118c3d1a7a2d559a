/*
 * pathOptimize runs kalmanFilter intensity times over the points, each pass feeding the next, and
 * then runs reduceNoise once. reduceNoise uses distanceToLine to decide which middle points to
 * keep. intensity is per-instance state that setIntensity may change between calls, while
 * threshold is fixed at 0.3 metres.
 */
package com.lorrero.dascom.lib_base.utils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a walked track: a Kalman filter over the points, run intensity times, takes out the
 * jitter of the location, and points closer than threshold metres to the line through their
 * neighbours are dropped.
 */
public class PathSmoothTool {

    /**
     * With an intensity of 0 or less, no filter pass runs and only reduceNoise is applied.
     */
    private int intensity = 3;
    private final float threshold = 0.3f;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public List<LatLng> pathOptimize(List<LatLng> points) {
        List<LatLng> filtered = points;
        for (int i = 0; i < intensity; i++) {
            filtered = kalmanFilter(filtered);
        }
        return reduceNoise(filtered);
    }

    private static List<LatLng> kalmanFilter(List<LatLng> points) {
        List<LatLng> out = new ArrayList<>();
        // Lists of fewer than three points are copied unchanged, and a null list becomes an empty
        // one.
        if (points == null || points.size() < 3) {
            if (points != null) {
                out.addAll(points);
            }
            return out;
        }
        double lat = points.get(0).latitude;
        double lng = points.get(0).longitude;
        // Starting from error 1 against a measurement noise of 0.0001, the first gain is about
        // 0.9999, so the second point is kept almost as measured. The error then settles so that
        // the gain approaches about 0.27, meaning each later output moves about a quarter of the
        // way toward its raw point. Latitude and longitude are filtered separately with the same
        // numbers.
        double errorLat = 1;
        double errorLng = 1;
        final double processNoise = 0.00001;
        final double measureNoise = 0.0001;
        // The first point is never moved; it seeds the estimate.
        out.add(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            LatLng point = points.get(i);
            errorLat += processNoise;
            errorLng += processNoise;
            double gainLat = errorLat / (errorLat + measureNoise);
            double gainLng = errorLng / (errorLng + measureNoise);
            lat = lat + gainLat * (point.latitude - lat);
            lng = lng + gainLng * (point.longitude - lng);
            errorLat = (1 - gainLat) * errorLat;
            errorLng = (1 - gainLng) * errorLng;
            out.add(new LatLng(lat, lng));
        }
        return out;
    }

    private List<LatLng> reduceNoise(List<LatLng> points) {
        if (points.size() < 3) {
            return points;
        }
        List<LatLng> out = new ArrayList<>();
        out.add(points.get(0));
        // Each middle point is measured against the last kept point and the next raw point, so
        // after a point is dropped the following test anchors on an earlier kept point. The first
        // and last points are always kept.
        for (int i = 1; i < points.size() - 1; i++) {
            LatLng previous = out.get(out.size() - 1);
            if (distanceToLine(points.get(i), previous, points.get(i + 1)) >= threshold) {
                out.add(points.get(i));
            }
        }
        out.add(points.get(points.size() - 1));
        return out;
    }

    /** The distance in metres of p from the line through a and b (local flat approximation). */
    private static double distanceToLine(LatLng p, LatLng a, LatLng b) {
        double metresPerLat = 111320;
        // Both axes are converted to metres around a. One degree of latitude is about 111320 m,
        // and a degree of longitude shrinks with the cosine of the latitude, to about 55660 m at
        // 60°.
        double metresPerLng = 111320 * Math.cos(Math.toRadians(a.latitude));
        double ax = 0;
        double ay = 0;
        double bx = (b.longitude - a.longitude) * metresPerLng;
        double by = (b.latitude - a.latitude) * metresPerLat;
        double px = (p.longitude - a.longitude) * metresPerLng;
        double py = (p.latitude - a.latitude) * metresPerLat;
        double length = Math.hypot(bx - ax, by - ay);
        // When a and b are the same place, there is no line, and the distance is taken from p to
        // that point.
        if (length == 0) {
            return Math.hypot(px, py);
        }
        // The cross product of a→b and p→a, divided by the length of a→b, gives the perpendicular
        // distance. ax and ay are 0 because a is the origin.
        return Math.abs((bx - ax) * (ay - py) - (ax - px) * (by - ay)) / length;
    }
}
