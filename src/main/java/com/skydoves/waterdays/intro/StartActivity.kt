/*
 * Launcher activity that fills its two managers from the application component and, only when
 * privacy is not granted and isAlertStyle is true, shows PrivacyDialog over itself.
 */
package com.skydoves.waterdays.intro

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.skydoves.waterdays.WDApplication
import com.skydoves.waterdays.persistence.preference.PreferenceManager
import com.skydoves.waterdays.persistence.sqlite.SqliteManager
import com.skydoves.waterdays.privacy.PrivacyDialog
import com.skydoves.waterdays.privacy.PrivacyPolicyUtils

import javax.inject.Inject

/**
 * Launcher screen; until privacy is granted it shows the consent dialog, whose reject leaves.
 */
class StartActivity : AppCompatActivity() {

  @Inject
  lateinit var preferenceManager: PreferenceManager

  @Inject
  lateinit var sqliteManager: SqliteManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WDApplication.component.inject(this)

    // With either condition false no dialog is shown and the activity just stays up.
    if (!PrivacyPolicyUtils.isPrivacyGranted() && PrivacyPolicyUtils.isAlertStyle()) {
      PrivacyDialog(this, null, { finish() }).show()
    }
  }
}
