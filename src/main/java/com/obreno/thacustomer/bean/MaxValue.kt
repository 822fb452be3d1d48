/*
 * Holds length, sum, volume-weight and weight limits as strings, and is Serializable for Java
 * serialization.
 */
package com.obreno.thacustomer.bean

import java.io.Serializable

data class MaxValue(
    var maxLength: String = "",
    var maxSum: String = "",
    var maxVolumeWeight: String = "",
    var maxWeight: String = ""

): Serializable{
}
