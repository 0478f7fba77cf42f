/*
 * Builds Retrofit service proxies for the cash server. Each createService call assembles a fresh
 * OkHttp client with a 5-second connect timeout, basic logging to Logcat and the token header,
 * then pairs it with the custom JSON converters and the base URL.
 */
package com.skydoves.waterdays.cashserver

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

object CashServerClient {

  /**
   * Read from the cashserver.url system property on first use and cached after that, so later
   * changes to the property are not seen.
   */
  private val baseUrlLazy: Lazy<String> = lazy { System.getProperty("cashserver.url", "http://192.168.1.2:8000/api/") }

  private fun createClient(): OkHttpClient {
    return OkHttpClient.Builder()
        .connectTimeout(5L, TimeUnit.SECONDS)
        .addInterceptor(
            HttpLoggingInterceptor(LogcatLogger)
                .apply {
                  level = HttpLoggingInterceptor.Level.BASIC
                })
        .addInterceptor(AuthTokenInterceptor)
        .build()
  }

  fun <T> createService(clazz: Class<T>): T {
    val retrofit =
        Retrofit.Builder()
            .client(createClient())
            .baseUrl(getBaseUrl())
            .addConverterFactory(CashServerConverterFactory())
            .build()

    return retrofit.create(clazz)
  }

  private fun getBaseUrl(): String {
    return baseUrlLazy.value
  }
}
