/*
 * Fragment that, in onCreate after the superclass call, has the application component fill its
 * SqliteManager and AlarmUtils; reading either lateinit field before then throws.
 */
package com.skydoves.waterdays.main.alarm

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.skydoves.waterdays.WDApplication
import com.skydoves.waterdays.persistence.sqlite.SqliteManager
import com.skydoves.waterdays.utils.AlarmUtils

import javax.inject.Inject

class AlarmFragment : Fragment() {

  @Inject
  lateinit var sqliteManager: SqliteManager

  @Inject
  lateinit var alarmUtils: AlarmUtils

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WDApplication.component.inject(this)
  }
}
