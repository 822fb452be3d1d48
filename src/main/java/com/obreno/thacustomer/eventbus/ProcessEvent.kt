/*
 * Stateless singleton event: the object itself is the signal and carries no data.
 */
package com.obreno.thacustomer.eventbus

object ProcessEvent
