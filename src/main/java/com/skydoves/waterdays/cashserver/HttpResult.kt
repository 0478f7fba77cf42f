/*
 * Outcome of a call: either the unwrapped payload or an HttpError.
 */
package com.skydoves.waterdays.cashserver

sealed class HttpResult<out T> {
  data class Success<T>(val value: T) : HttpResult<T>()
  /**
   * Because Failure extends HttpResult<Nothing> and T is declared out, a single Failure fits any
   * result type.
   */
  data class Failure(val error: HttpError) : HttpResult<Nothing>()
}
