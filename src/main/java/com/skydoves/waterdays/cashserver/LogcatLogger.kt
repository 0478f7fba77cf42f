/*
 * Sends OkHttp's logging output to Logcat at debug level under a fixed tag.
 */
package com.skydoves.waterdays.cashserver

import android.util.Log

import okhttp3.logging.HttpLoggingInterceptor

object LogcatLogger : HttpLoggingInterceptor.Logger {

  override fun log(message: String) {
    Log.d("BytePowerClient", "log(), message = $message")
  }
}
