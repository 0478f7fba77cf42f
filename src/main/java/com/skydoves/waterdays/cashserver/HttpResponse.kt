/*
 * Envelope of a server reply, mapped by Gson from its code, data and message fields.
 */
package com.skydoves.waterdays.cashserver

import com.google.gson.annotations.SerializedName

data class HttpResponse<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: T?,
    @SerializedName("message")
    val message: String = ""
)
