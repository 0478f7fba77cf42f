/*
 * Presenter that needs only the PreferenceManager, which the application component injects while
 * the object is being constructed.
 */
package com.skydoves.waterdays.main.setting

import com.skydoves.waterdays.WDApplication
import com.skydoves.waterdays.compose.BasePresenter
import com.skydoves.waterdays.compose.BaseView
import com.skydoves.waterdays.persistence.preference.PreferenceManager

import javax.inject.Inject

class SetGoalPresenter : BasePresenter<BaseView>() {

  @Inject
  lateinit var preferenceManager: PreferenceManager

  init {
    WDApplication.component.inject(this)
  }
}
