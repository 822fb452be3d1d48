package com.obreno.thacustomer.bean;

/**
 * The drop point a parcel is at, as a waybill track step (Detail) carries it.
 */
public class Currentdroppoint extends RspDroppoint {
}
