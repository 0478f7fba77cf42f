/*
 * Presenter base that logs onCreate and onDestroy via Timber; overrides of onCreate must call
 * super.
 */
package com.skydoves.waterdays.compose

import android.content.Context
import android.os.Bundle

import androidx.annotation.CallSuper

import timber.log.Timber

open class BasePresenter<ViewType : BaseView> {

  /**
   * Must be assigned before its first read, or access throws.
   */
  lateinit var baseView: ViewType

  @CallSuper
  open fun onCreate(
    context: Context,
    savedInstanceState: Bundle?
  ) {
    Timber.d("onCreate %s", this.toString())
  }

  @CallSuper
  fun onDestroy() {
    Timber.d("onDestroy %s", this.toString())
  }
}
