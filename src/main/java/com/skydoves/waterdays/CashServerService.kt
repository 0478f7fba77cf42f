/*
 * Describes the login call for Retrofit: a LoginRequest body is posted to v1/user/create, and the
 * reply wraps a LoginResult.
 */
package com.skydoves.waterdays

import com.skydoves.waterdays.cashserver.HttpResponse
import com.skydoves.waterdays.cashserver.login.LoginRequest
import com.skydoves.waterdays.cashserver.login.LoginResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CashServerService {
  @POST("v1/user/create")
  fun login(@Body bean: LoginRequest): Call<HttpResponse<LoginResult>>
}
