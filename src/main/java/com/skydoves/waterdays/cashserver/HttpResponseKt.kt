/*
 * Turns Retrofit replies wrapped in HttpResponse into either a payload or an error. checkValid
 * inspects a response already in hand and calls exactly one of its callbacks. doEnqueue sends the
 * call asynchronously, reports exactly one HttpResult, flags the user on the illegal-user code and
 * records the server time. Both check for a missing body, then a non-success envelope code, then
 * missing data.
 */
@file:JvmName("HttpResponseKt")

package com.skydoves.waterdays.cashserver

import android.util.Log

import com.skydoves.waterdays.account.UserManager
import com.skydoves.waterdays.utils.ServerTimeUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Local error codes: -5 when a successful response has no body, -6 when the data is missing; an
// HTTP error status is reported as itself, with the error body.
fun <T> Response<HttpResponse<T>>.checkValid(
    success: (T) -> Unit,
    failure: (Int, String?) -> Unit
) {
    val httpResponse: HttpResponse<T> = body()
        ?: return if (isSuccessful) failure(CashServerConstants.ERROR_CODE_RESP_BODY_NULL, null) else failure(code(), errorBody()?.string())

    // The HTTP status can be 2xx while the envelope code reports a server-side failure; that code
    // and message are handed on unchanged.
    if (httpResponse.code != CashServerConstants.SUCCESS_CODE) {
        return failure(httpResponse.code, httpResponse.message)
    }

    val data = httpResponse.data ?: return failure(CashServerConstants.ERROR_CODE_RESP_DATA_NULL, httpResponse.message)

    success(data)
}

infix fun <T> Call<HttpResponse<T>>.doEnqueue(block: (HttpResult<T>) -> Unit) {

    enqueue(object : Callback<HttpResponse<T>> {
        override fun onFailure(call: Call<HttpResponse<T>>, t: Throwable) {
            Log.i("HttpResponse", "onFailure()")
            block(HttpResult.Failure(HttpError(CashServerConstants.ERROR_CODE_CONNECT_FAIL, t, "network fail")))
        }

        override fun onResponse(
            call: Call<HttpResponse<T>>,
            response: Response<HttpResponse<T>>
        ) {

            Log.i("HttpResponse", "onResponse(), response code = ${response.code()}")

            // A missing body is reported here; value below is then null, so the only further work
            // for this response is the Date header step.
            response.body() ?: run {
                block(HttpResult.Failure(if (response.isSuccessful) HttpError(CashServerConstants.ERROR_CODE_RESP_BODY_NULL, null, "")
                    else HttpError(response.code(), null, response.errorBody()?.string() ?: "")))
            }

            val value = response.body()

            if (value != null) {
                if (value.code != CashServerConstants.SUCCESS_CODE) {
                    block(HttpResult.Failure(HttpError(value.code, null, value.message ?: "")))
                    // Runs after block has already received the failure, and only in doEnqueue;
                    // checkValid does not flag the user.
                    if (value.code == CashServerConstants.ERROR_CODE_USER_ILLEGAL) {
                        UserManager.setUserIllegal()
                    }
                } else {
                    value.data ?: run {
                        block(HttpResult.Failure(HttpError(CashServerConstants.ERROR_CODE_RESP_DATA_NULL, null, value.message ?: "")))
                    }

                    value.data?.let {
                        block(HttpResult.Success(it))
                    }
                }
            }

            // Only responses whose HTTP status equals the success constant update the server time,
            // whether or not the envelope reported success; a missing or unparseable Date header
            // leaves the stored time unchanged.
            if (CashServerConstants.HTTP_SUCCESS_CODE == response.code()) {
                val date = response.raw().headers().getDate("Date")
                date?.let {
                    ServerTimeUtils.serverTime = it.time
                }
                Log.i("HttpResponse", "onResponse(), date string = ${date?.time}")
            }
        }
    })
}
