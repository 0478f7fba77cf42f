/*
 * Contract for views bound to BasePresenter, requiring a UI setup hook.
 */
package com.skydoves.waterdays.compose

interface BaseView {
  fun initializeUI()
}
