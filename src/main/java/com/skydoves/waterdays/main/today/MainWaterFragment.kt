/*
 * Fragment that uses both shared stores: in onCreate it has the application component set its
 * PreferenceManager and SqliteManager, which stay unset, and throw on read, before then.
 */
package com.skydoves.waterdays.main.today

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.skydoves.waterdays.WDApplication
import com.skydoves.waterdays.persistence.preference.PreferenceManager
import com.skydoves.waterdays.persistence.sqlite.SqliteManager

import javax.inject.Inject

class MainWaterFragment : Fragment() {

  @Inject
  lateinit var preferenceManager: PreferenceManager

  @Inject
  lateinit var sqliteManager: SqliteManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WDApplication.component.inject(this)
  }
}
