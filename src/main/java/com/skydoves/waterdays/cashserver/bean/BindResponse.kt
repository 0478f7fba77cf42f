/*
 * Gson maps a bind reply's JSON keys onto these fields, using the key names given in each
 * SerializedName annotation.
 */
package com.skydoves.waterdays.cashserver.bean

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so each value is expected from the JSON.
 */
data class BindResponse(
    @SerializedName("head_image")
    val head_image: String,
    @SerializedName("invite_code")
    val invite_code: String,
    @SerializedName("user_id")
    val user_id: String,
    @SerializedName("user_name")
    val user_name: String,
    @SerializedName("need_wx_login")
    val need_wx_login:Boolean
)
