/*
 * Keeps app-wide lists of server result codes; codeList is filled once, on first access.
 */
package com.obreno.thacustomer.api

import java.util.ArrayList

object HttpCode {
    val codeList = ArrayList<Int>()

    //token失效的返回码
    val tokenList = ArrayList<Int>()

    init {
        codeList.add(10000)
        codeList.add(20000)
        codeList.add(1)
    }
}
