/*
 * Gson maps a user's profile here from JSON: cash balance, coin value, identity, token and a bind
 * flag.
 */
package com.skydoves.waterdays.cashserver.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that gives zero cash and
 * coins, blank strings, false and configId 1.
 */
data class UserProfile (

    @SerializedName("available_cash")
    val availableCash :Double =0.0,
    @SerializedName("coin_value")
    val coinValue :Int =0,
    @SerializedName("head_image")
    val headImage :String ="",
    @SerializedName("is_weixin_bind")
    val isWeixinBind :Boolean =false,
    @SerializedName("user_id")
    val userId :String ="",
    @SerializedName("user_name")
    val userName :String ="",
    @SerializedName("user_token")
    val userToken :String ="",
    @SerializedName("config_version")
    val configId : Int = 1

)
