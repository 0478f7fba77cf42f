/*
 * Presenter that gets its SqliteManager and PreferenceManager from WDApplication's component while
 * it is constructed, so both lateinit fields are set before any caller can use the instance.
 */
package com.skydoves.waterdays.alarm

import com.skydoves.waterdays.WDApplication
import com.skydoves.waterdays.compose.BasePresenter
import com.skydoves.waterdays.compose.BaseView
import com.skydoves.waterdays.persistence.preference.PreferenceManager
import com.skydoves.waterdays.persistence.sqlite.SqliteManager

import javax.inject.Inject

class AlarmScreenPresenter : BasePresenter<BaseView>() {

  @Inject
  lateinit var sqliteManager: SqliteManager

  @Inject
  lateinit var preferenceManager: PreferenceManager

  init {
    WDApplication.component.inject(this)
  }
}
