/*
 * Gson request body for login, nesting a credential and client details under separate JSON keys.
 */
package com.skydoves.waterdays.cashserver.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
  @SerializedName("login_info") val login_info: LoginInfo,
  @SerializedName("client_info") val client_info: ClientInfo
) {
  data class LoginInfo(
    @SerializedName("wechat_code") val wechat_code: String
  )

  data class ClientInfo(
    @SerializedName("device_id") val cuid: String,
    @SerializedName("device_id_type") val cuid_type: String,
    @SerializedName("app_version") val app_version: String
  )
}
