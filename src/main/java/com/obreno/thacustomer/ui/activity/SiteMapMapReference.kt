/*
 * Exposes the `map` property of one `SiteMapActivity` as a mutable property reference. `get` reads
 * the receiver's `map`, which throws before `onMapReady` because the property is `lateinit`. `set`
 * casts the value to `GoogleMap` first, so null or another type throws.
 */
package com.obreno.thacustomer.ui.activity

import com.google.android.gms.maps.GoogleMap

import kotlin.jvm.internal.MutablePropertyReference0Impl

class SiteMapMapReference(receiver: SiteMapActivity) : MutablePropertyReference0Impl(receiver, SiteMapActivity::class.java, "map", "getMap()Lcom/google/android/gms/maps/GoogleMap;", 0) {
  override fun get(): Any? {
    return (receiver as SiteMapActivity).map
  }

  override fun set(value: Any?) {
    (receiver as SiteMapActivity).map = value as GoogleMap
  }
}
