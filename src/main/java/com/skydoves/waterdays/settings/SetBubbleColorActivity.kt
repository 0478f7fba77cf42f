/*
 * Activity whose onCreate, after the superclass call, has the application component set its
 * PreferenceManager; InjectionTest and UserLifecycleTest start it as a host activity.
 */
package com.skydoves.waterdays.settings

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.skydoves.waterdays.WDApplication
import com.skydoves.waterdays.persistence.preference.PreferenceManager

import javax.inject.Inject

class SetBubbleColorActivity : AppCompatActivity() {

  @Inject
  lateinit var preferenceManager: PreferenceManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WDApplication.component.inject(this)
  }
}
