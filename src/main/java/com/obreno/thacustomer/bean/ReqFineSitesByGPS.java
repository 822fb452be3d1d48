/*
 * Request holding a GPS point and an integer search radius.
 */
package com.obreno.thacustomer.bean;

import java.io.Serializable;

public class ReqFineSitesByGPS implements Serializable {
    public double longitude;
    public double latitude;
    public int radius;

}
