/*
 * Immutable event value whose only field is an integer type code.
 */
package com.obreno.thacustomer.eventbus

data class PackEvent(val type: Int)
