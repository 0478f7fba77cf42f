/*
 * Presenter that needs only the SqliteManager, injected from the application component as the
 * object is constructed.
 */
package com.skydoves.waterdays.main.today

import com.skydoves.waterdays.WDApplication
import com.skydoves.waterdays.compose.BasePresenter
import com.skydoves.waterdays.compose.BaseView
import com.skydoves.waterdays.persistence.sqlite.SqliteManager

import javax.inject.Inject

class SelectDrinkPresenter : BasePresenter<BaseView>() {

  @Inject
  lateinit var sqliteManager: SqliteManager

  init {
    WDApplication.component.inject(this)
  }
}
