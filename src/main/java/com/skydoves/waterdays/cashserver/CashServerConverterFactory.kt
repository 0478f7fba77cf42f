/*
 * Plugs Gson into Retrofit for the cash server: for each request or response type Retrofit asks
 * about, it looks up Gson's TypeAdapter and wraps it in the matching cash-server converter.
 */
package com.skydoves.waterdays.cashserver

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Hands the cash server's request and response converters a Gson and the adapter for each type.
 */
class CashServerConverterFactory : Converter.Factory() {

  /**
   * One instance is shared by every converter this factory hands out.
   */
  private val gson = Gson()

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<out Annotation>,
    methodAnnotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, RequestBody> = CashServerRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *> = CashServerResponseBodyConverter(gson.getAdapter(TypeToken.get(type)))
}
