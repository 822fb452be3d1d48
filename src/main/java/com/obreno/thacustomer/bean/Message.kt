/*
 * Holds one message's id, time, read flag, read time, text and title as nullable, Serializable
 * strings.
 */
package com.obreno.thacustomer.bean

import java.io.Serializable

data class Message(
    var dingId: String? = "",
    var dingTime: String? = "",
    var readFlag: String? = "",
    var readTime: String? = "",
    var text: String? = "",
    var title: String? = ""
): Serializable {
}
