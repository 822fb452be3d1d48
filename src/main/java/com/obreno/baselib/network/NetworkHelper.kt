/*
 * Empty singleton object, annotated Keep so code shrinking retains it.
 */
package com.obreno.baselib.network

import androidx.annotation.Keep

@Keep
object NetworkHelper
