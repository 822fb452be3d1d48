/*
 * Data holder for one office building: base and En-suffixed name and address parts, a coordinate
 * string, start and end times, a phone number and a distance. It implements Comparable on distance
 * alone, so sorting a list of these with Collections.sort or List.sort orders it from largest
 * distance to smallest. No other field affects ordering.
 */
package com.obreno.thacustomer.bean;

public class BuildingBean implements Comparable<BuildingBean> {
    /**
     * These String fields start empty, so their getters never return null until a setter passes
     * null.
     */
    private String latlongititue = "";
    private String officeBuild = "";
    private String officeBuildAddress = "";
    private String officeBuildAlias = "";
    private String officeBuildArea = "";
    private String officeBuildCity = "";

    /**
     * officeBuildCityCode, the En variants, startTime and endTime have no initializer and start as
     * null, unlike their base counterparts. Callers that fall back between the two must check for
     * null.
     */
    private String officeBuildCityCode;
    private String officeBuildName = "";
    private String officeBuildTown = "";

    private String officeBuildNameEn;
    private String officeBuildAddressEn;
    private String officeBuildCityEn;
    private String officeBuildAreaEn;
    private String officeBuildTownEn;

    private String startTime;
    private String endTime;
    private String phone = "";
    /**
     * distance starts at 0.0 and changes only through setDistance. It is the only value compareTo
     * reads.
     */
    private double distance = 0.00;

    public String getOfficeBuildCityCode() {
        return officeBuildCityCode;
    }

    public void setOfficeBuildCityCode(String officeBuildCityCode) {
        this.officeBuildCityCode = officeBuildCityCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Changing distance after the bean is already in a sorted structure such as a TreeSet does not
     * reorder that structure.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }

    public String getLatlongititue() {
        return latlongititue;
    }

    public void setLatlongititue(String latlongititue) {
        this.latlongititue = latlongititue;
    }

    public String getOfficeBuild() {
        return officeBuild;
    }

    public void setOfficeBuild(String officeBuild) {
        this.officeBuild = officeBuild;
    }

    public String getOfficeBuildAddress() {
        return officeBuildAddress;
    }

    public void setOfficeBuildAddress(String officeBuildAddress) {
        this.officeBuildAddress = officeBuildAddress;
    }

    public String getOfficeBuildAlias() {
        return officeBuildAlias;
    }

    public void setOfficeBuildAlias(String officeBuildAlias) {
        this.officeBuildAlias = officeBuildAlias;
    }

    public String getOfficeBuildArea() {
        return officeBuildArea;
    }

    public void setOfficeBuildArea(String officeBuildArea) {
        this.officeBuildArea = officeBuildArea;
    }

    public String getOfficeBuildCity() {
        return officeBuildCity;
    }

    public void setOfficeBuildCity(String officeBuildCity) {
        this.officeBuildCity = officeBuildCity;
    }

    public String getOfficeBuildName() {
        return officeBuildName;
    }

    public void setOfficeBuildName(String officeBuildName) {
        this.officeBuildName = officeBuildName;
    }

    public String getOfficeBuildTown() {
        return officeBuildTown;
    }

    public void setOfficeBuildTown(String officeBuildTown) {
        this.officeBuildTown = officeBuildTown;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Orders by distance in reverse. It returns 1 when the other building is farther, 0 when the
     * distances are equal, and -1 otherwise, so an ascending sort puts the farthest building
     * first.
     */
    @Override
    public int compareTo(BuildingBean buildingBean) {
        // Example: this at 1.5 and the other at 3.0 gives 3.0 - 1.5 = 1.5 > 0, so 1. Swapped, the
        // difference is -1.5 and the distances are not equal, so -1. Both at 2.0 gives 0.
        return buildingBean.getDistance() - this.getDistance() > 0 ? 1 : (this.getDistance() == buildingBean.getDistance() ? 0 : -1);
    }

    public String getOfficeBuildNameEn() {
        return officeBuildNameEn;
    }

    public void setOfficeBuildNameEn(String officeBuildNameEn) {
        this.officeBuildNameEn = officeBuildNameEn;
    }

    public String getOfficeBuildAddressEn() {
        return officeBuildAddressEn;
    }

    public void setOfficeBuildAddressEn(String officeBuildAddressEn) {
        this.officeBuildAddressEn = officeBuildAddressEn;
    }

    public String getOfficeBuildCityEn() {
        return officeBuildCityEn;
    }

    public void setOfficeBuildCityEn(String officeBuildCityEn) {
        this.officeBuildCityEn = officeBuildCityEn;
    }

    public String getOfficeBuildAreaEn() {
        return officeBuildAreaEn;
    }

    public void setOfficeBuildAreaEn(String officeBuildAreaEn) {
        this.officeBuildAreaEn = officeBuildAreaEn;
    }

    public String getOfficeBuildTownEn() {
        return officeBuildTownEn;
    }

    public void setOfficeBuildTownEn(String officeBuildTownEn) {
        this.officeBuildTownEn = officeBuildTownEn;
    }
}
