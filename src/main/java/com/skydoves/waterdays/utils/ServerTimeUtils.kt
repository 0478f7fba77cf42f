package com.skydoves.waterdays.utils

/**
 * The server's clock, in epoch milliseconds, as last read from a response's Date header.
 */
object ServerTimeUtils {
  /**
   * Starts at 0. A value read from a Date header is whole seconds, so it is a multiple of 1000.
   */
  var serverTime: Long = 0L
}
