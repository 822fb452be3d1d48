/*
 * Sealed load states with mutable code and message; the default codes are 0 for loading, 1 for
 * succeed and -1 for failed.
 */
package com.obreno.baselib.network

sealed class LoadState(var code: Int = 0, var msg: String) {
    override fun toString(): String {
        return "${this::class.java.simpleName} ->$code $msg"
    }

    class Loading(code: Int = 0, msg: String = "loading") : LoadState(code, msg)


    class Succeed(code: Int = 1, msg: String = "succeed") : LoadState(code, msg)


    class Failed(code: Int = -1, msg: String = "failed") : LoadState(code, msg)
}
