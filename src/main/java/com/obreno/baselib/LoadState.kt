/*
 * Sealed load states holding a mutable code and message; for example, the defaults make
 * Failed().toString() return "Failed ->-1 failed".
 */
package com.obreno.baselib

sealed class LoadState(var code: Int = 0, var msg: String) {
    override fun toString(): String {
        return "${this::class.java.simpleName} ->$code $msg"
    }

    class Loading(code: Int = 0, msg: String = "loading") : LoadState(code, msg)


    class Succeed(code: Int = 1, msg: String = "succeed") : LoadState(code, msg)


    class Failed(code: Int = -1, msg: String = "failed") : LoadState(code, msg)
}
