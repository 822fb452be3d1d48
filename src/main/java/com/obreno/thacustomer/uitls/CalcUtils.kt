/*
 * Routes double arithmetic through BigDecimal built from each value's string form.
 */
package com.obreno.thacustomer.uitls

import java.math.BigDecimal
import java.math.RoundingMode

/** Decimal arithmetic for weights and volumes, without binary floating-point drift. */
object CalcUtils {

    /**
     * Double.toString gives the shortest decimal, so 0.1 plus 0.2 returns 0.3, not
     * 0.30000000000000004.
     */
    @JvmStatic
    fun add(a: Double, b: Double): Double = BigDecimal(a.toString()).add(BigDecimal(b.toString())).toDouble()

    /**
     * For example, 1.1 minus 1.0 returns 0.1 instead of 0.10000000000000009.
     */
    @JvmStatic
    fun sub(a: Double, b: Double): Double = BigDecimal(a.toString()).subtract(BigDecimal(b.toString())).toDouble()

    /** Rounds half up to [scale] decimals. */
    @JvmStatic
    fun round(value: Double, scale: Int): Double =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()
}
