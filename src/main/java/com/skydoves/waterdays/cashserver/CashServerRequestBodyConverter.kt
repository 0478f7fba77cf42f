/*
 * Serializes a Retrofit request argument into a JSON request body with a UTF-8 charset.
 */
package com.skydoves.waterdays.cashserver

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Converter

class CashServerRequestBodyConverter<T> constructor(
    val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

  private val mediaType = MediaType.parse("application/json; charset=UTF-8")

  override fun convert(value: T): RequestBody? {
    // A String argument is sent verbatim rather than being encoded as a JSON string literal, so
    // already built JSON passes through unchanged.
    val req: String = if (value is String) value else adapter.toJson(value)
    return RequestBody.create(mediaType, req)
  }
}
