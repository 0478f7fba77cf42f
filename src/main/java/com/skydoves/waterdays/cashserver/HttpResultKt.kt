/*
 * Infix helpers that run the given callback only when the result is the matching case; otherwise
 * nothing happens.
 */
@file:JvmName("HttpResultKt")

package com.skydoves.waterdays.cashserver

infix fun <T> HttpResult<T>.doFailure(failure: (HttpError) -> Unit) {
    if (this is HttpResult.Failure) failure(error)
}

infix fun <T> HttpResult<T>.doSuccess(success: (T) -> Unit) {
    if (this is HttpResult.Success) success(value)
}
