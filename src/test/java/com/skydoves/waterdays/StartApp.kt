package com.skydoves.waterdays

import android.app.Activity
import android.widget.TextView

import org.robolectric.RuntimeEnvironment

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app under Robolectric as Android does (the manifest's Application, then its launcher
 * activity) and prints what the screen shows. Run by hand: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

  @Test
  fun start() {
    val app = RuntimeEnvironment.getApplication()
    // The launcher activity is found as the system would find it, rather than named in the test.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
    println("Started ${activity.javaClass.name} in ${app.javaClass.name}")
    // StartActivity shows a dialog only while privacy is ungranted and the alert style is on.
    val dialog = ShadowDialog.getLatestDialog() ?: return println("(no dialog shown)")
    // !! makes the run fail if the dialog lacks any of these views.
    for (id in intArrayOf(R.id.description, R.id.agree, R.id.reject)) {
      println(dialog.findViewById<TextView>(id)!!.text)
    }
  }
}
