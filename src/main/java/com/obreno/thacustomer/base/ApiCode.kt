package com.obreno.thacustomer.base

/**
 * SUCCESS_CODE and FAILED_CODE are the generic outcomes; the others name specific results.
 */
object ApiCode {
    //成功
    const val SUCCESS_CODE = 1
    //失败
    const val FAILED_CODE = -1

    /**
     * 登录接口
     */
    const val LOGIN_IN = 10000   //登录登入接口code
    const val QUERY_CODE = 20000   //查询单号code
    const val USER_CODE_ERROR = 10001   //工号不存在
    const val TOKEN_INVALID = 70001    //token失效
    const val PASSWORD_ERROR = 10005    //密码错误

}
