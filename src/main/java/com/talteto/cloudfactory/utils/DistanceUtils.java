/*
 * Computes the great-circle distance between two points with the haversine formula on a sphere of
 * radius EARTH_RADIUS, so the result is in kilometres.
 */
package com.talteto.cloudfactory.utils;

public class DistanceUtils {

    //地球半径
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * Each point is given as longitude first, then latitude. Example from main: (116.308479,
     * 39.983171) to (116.353454, 39.996059) gives a central angle of about 0.000642 radians, which
     * times 6378.137 is about 4.1 km.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double radLat1 = Math.toRadians(latitude1);
        double radLat2 = Math.toRadians(latitude2);
        double latDifference = radLat1 - radLat2;
        double lngDifference = Math.toRadians(longitude1) - Math.toRadians(longitude2);
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(latDifference / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(lngDifference / 2), 2)));
        distance = distance * EARTH_RADIUS;
        return distance;
    }

    /**
     * Prints the distance for that sample pair to standard output.
     */
    public static void main(String[] argv) {
        double res = getDistance(116.308479, 39.983171, 116.353454, 39.996059);
        System.out.println(res);
    }

}
