/*
 * Fragment that takes its SqliteManager from the application component during onCreate; until
 * onCreate has run, the lateinit field is unset and reading it throws.
 */
package com.skydoves.waterdays.main.record

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.skydoves.waterdays.WDApplication
import com.skydoves.waterdays.persistence.sqlite.SqliteManager

import javax.inject.Inject

class DailyFragment : Fragment() {

  @Inject
  lateinit var sqliteManager: SqliteManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WDApplication.component.inject(this)
  }
}
