/*
 * Class that injects its SqliteManager from the application component during construction; the
 * Context argument is not kept.
 */
package com.skydoves.waterdays.utils

import android.content.Context

import com.skydoves.waterdays.WDApplication
import com.skydoves.waterdays.persistence.sqlite.SqliteManager

import javax.inject.Inject

class AlarmUtils(context: Context) {

  @Inject
  lateinit var sqliteManager: SqliteManager

  init {
    WDApplication.component.inject(this)
  }
}
