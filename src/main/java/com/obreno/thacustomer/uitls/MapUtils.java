/*
 * Returns the distance in metres between two latitude/longitude points, taken from results[0],
 * which Location.distanceBetween fills before writing bearings into the later slots.
 */
package com.obreno.thacustomer.uitls;

import android.location.Location;

public class MapUtils {


    /**
     * 获取两个经纬度之间的距离
     *
     * @param latitude1
     * @param longitude1
     * @param latitude2
     * @param longitude2
     * @return
     */
    public static double getLocationDistance(double latitude1, double longitude1, double latitude2,
                                             double longitude2) {
        float[] results = new float[3];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return results[0];
    }

}
