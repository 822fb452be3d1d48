/*
 * Computes the great-circle distance between two longitude/latitude points with the haversine
 * formula and returns it in kilometres as a string. The String overload takes the device position
 * from a GPSUtils instance created once when the class loads, then delegates to the numeric
 * overload. Longitude comes before latitude in both overloads.
 */
package com.obreno.thacustomer.uitls;

import android.location.Location;

import com.obreno.thacustomer.App;

public class DistanceUtils {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Created during class initialisation, so App.instance must already be set when this class is
     * first used.
     */
    private static GPSUtils gpsUtils = GPSUtils.getInstance(App.instance);


    /** 根据经纬度计算两点间距离. */
    public static String getDistance(double lng1, double lat1, double lng2,
                                     double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Gives the haversine central angle in radians, which the next line multiplies by the
        // equatorial radius in metres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Math.round returns a long and 10000 is an int, so this division truncates to whole
        // metres: 1234.5678 m becomes 1234, then 1.234 km before rounding to two places.
        s = Math.round(s * 10000) / 10000;

        double result = s / 1000;

        return Double.toString(CalcUtils.round(result, 2));
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /** 根据经纬度计算当前位置与参数位置之间的距离. */

    public static String getDistance(String longitude, String latitude) {

        String longitudeThis = null, latitudeThis = null;


        // Returns "0" when the provider is disabled, which callers cannot tell apart from a zero
        // distance.
        if (gpsUtils.isLocationProviderEnabled()) {

            Location location = gpsUtils.getLocation();

            longitudeThis = String.valueOf(location.getLongitude());

            latitudeThis = String.valueOf(location.getLatitude());
        } else {

            return "0";
        }

        // The arguments are parsed with parseDouble, so null or non-numeric text throws instead of
        // returning "0".
        double lat1 = Double.parseDouble(latitudeThis),
                lon1 = Double.parseDouble(longitudeThis),
                lat2 = Double.parseDouble(latitude),
                lon2 = Double.parseDouble(longitude);

        return getDistance(lon1, lat1, lon2, lat2);
    }

}
