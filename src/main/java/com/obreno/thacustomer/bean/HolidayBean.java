/*
 * Holds a single holiday value as a String with a getter and setter. It is null until set.
 */
package com.obreno.thacustomer.bean;

public class HolidayBean {
    private String holiday;

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }
}
