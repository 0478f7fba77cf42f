/*
 * Reads the whole response body as text and parses it into T with the supplied Gson adapter.
 */
package com.skydoves.waterdays.cashserver

import com.google.gson.TypeAdapter

import okhttp3.ResponseBody

import retrofit2.Converter

class CashServerResponseBodyConverter<T> constructor(private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {

  override fun convert(value: ResponseBody): T? = adapter.fromJson(value.string())
}
