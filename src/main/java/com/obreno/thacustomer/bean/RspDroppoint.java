/*
 * One site entry from a search reply; coordinates and distance arrive as strings, so any map or
 * sort code must parse them.
 */
package com.obreno.thacustomer.bean;

import java.io.Serializable;

public class RspDroppoint implements Serializable {
    public String id, sitecode, sitename, siteleader, siteaddr, sitephone, range, recpayflag, businesshours;
    public String latitude, longitude;
    public String province, city, town, countyarea;
    public String distance;
    public boolean isopen;
}
