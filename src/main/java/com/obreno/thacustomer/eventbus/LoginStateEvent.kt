/*
 * Immutable event value carrying a single login flag, isLogin.
 */
package com.obreno.thacustomer.eventbus

data class LoginStateEvent(val isLogin: Boolean)
