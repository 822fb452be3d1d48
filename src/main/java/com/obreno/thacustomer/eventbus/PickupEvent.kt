/*
 * Immutable event value whose only field is an integer named size.
 */
package com.obreno.thacustomer.eventbus

data class PickupEvent(val size: Int)
