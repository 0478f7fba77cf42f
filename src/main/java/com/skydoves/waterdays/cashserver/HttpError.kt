/*
 * Failure details: a server or local error code, an optional cause and a message.
 */
package com.skydoves.waterdays.cashserver

data class HttpError(
    val code: Int,
    val t: Throwable? = null,
    val message: String = ""
)
