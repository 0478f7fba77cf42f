/*
 * Adds the X-User-Token header to each request that passes through, reading the token from
 * UserManager at send time; an empty token sends the request unchanged.
 */
package com.skydoves.waterdays.cashserver

import com.skydoves.waterdays.account.UserManager

import okhttp3.Interceptor
import okhttp3.Response

object AuthTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val userToken = UserManager.userToken
        if (userToken.isNotEmpty()) {
            builder.addHeader("X-User-Token", userToken)
        }
        return chain.proceed(builder.build())
    }
}
