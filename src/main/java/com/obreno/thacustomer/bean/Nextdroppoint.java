package com.obreno.thacustomer.bean;

/**
 * The drop point a parcel goes to next, as a waybill track step (Detail) carries it.
 */
public class Nextdroppoint extends RspDroppoint {
}
