/*
 * Presenter injected in its constructor with the application's PreferenceManager and
 * SqliteManager; InjectionTest checks these are the same objects the other screens receive.
 */
package com.skydoves.waterdays.main.alarm

import com.skydoves.waterdays.WDApplication
import com.skydoves.waterdays.compose.BasePresenter
import com.skydoves.waterdays.compose.BaseView
import com.skydoves.waterdays.persistence.preference.PreferenceManager
import com.skydoves.waterdays.persistence.sqlite.SqliteManager

import javax.inject.Inject

class MakeAlarmPresenter : BasePresenter<BaseView>() {

  @Inject
  lateinit var preferenceManager: PreferenceManager

  @Inject
  lateinit var sqliteManager: SqliteManager

  init {
    WDApplication.component.inject(this)
  }
}
