/*
 * Gson model of the login response: a user token plus a nested user profile.
 */
package com.skydoves.waterdays.cashserver.login

import com.google.gson.annotations.SerializedName

data class LoginResult(
  @SerializedName("user_info") val userInfo: UserInfo,
  @SerializedName("user_token") val userToken: String = ""
) {
  data class UserInfo(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("user_name") val userName: String = "",
    @SerializedName("head_image") val headImage: String = "",
    @SerializedName("create_timestamp") val createTimestamp: Long
  )
}
