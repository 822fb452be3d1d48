/*
 * Callback that reports whether an upload succeeded, or failed with a code and message.
 */
package com.obreno.thacustomer.print

interface PrintLogListener {
    fun uploadSuccess()
    fun uploadFail(code:Int, msg:String)
}
