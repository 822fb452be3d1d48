/*
 * Search reply whose droppoints list stays null when the JSON omits it.
 */
package com.obreno.thacustomer.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RspFindSites implements Serializable {
    public ArrayList<RspDroppoint> droppoints;
}
