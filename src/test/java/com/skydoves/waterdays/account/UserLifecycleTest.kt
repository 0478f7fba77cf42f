/*
 * Drives activity starts, stops and memory trims through Robolectric to check UserLifecycle's two
 * callbacks: foreground when started activities go from none to one, background when the last one
 * stops or on TRIM_MEMORY_UI_HIDDEN, but not on TRIM_MEMORY_RUNNING_LOW. A probe instance records
 * events, and the app's own instance is observed through its UserManager log line.
 */
package com.skydoves.waterdays.account

import android.content.ComponentCallbacks2

import com.skydoves.waterdays.settings.SetBubbleColorActivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UserLifecycleTest {

  private fun appBackgroundReports() = ShadowLog.getLogsForTag("UserManager").count { it.msg == "on background" }

  @Test
  fun foregroundAndBackgroundFollowStartedActivities() {
    val events = mutableListOf<String>()
    // Each callback records its event and returns 0; the return values are not checked.
    val probe = UserLifecycle({ events.add("foreground"); 0 }, { events.add("background"); 0 })
    val app = RuntimeEnvironment.getApplication()
    app.registerActivityLifecycleCallbacks(probe)
    app.registerComponentCallbacks(probe)

    val first = Robolectric.buildActivity(SetBubbleColorActivity::class.java).setup()
    val second = Robolectric.buildActivity(SetBubbleColorActivity::class.java).setup()
    // Two started activities still give only one foreground event.
    assertEquals(listOf("foreground"), events)
    first.pause().stop()
    // Stopping one of two started activities changes nothing: no event and no report.
    assertEquals(listOf("foreground"), events)
    assertEquals(0, appBackgroundReports())
    second.pause().stop()
    assertEquals(listOf("foreground", "background"), events)
    // The app's own UserLifecycle, registered in WDApplication.onCreate, saw the same stop.
    assertEquals(1, appBackgroundReports())

    // Trims come through the Application, which hands them to its registered component callbacks.
    events.clear()
    // Restarting first brings the app to the foreground again, the first entry of the final list.
    first.start()
    // RUNNING_LOW adds no report, so the count stays at 1.
    app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
    assertEquals(1, appBackgroundReports())
    // UI_HIDDEN counts as background even with first still started, giving the second report and
    // the background event.
    app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
    assertEquals(2, appBackgroundReports())
    // The final list is foreground, background, foreground.
    second.start()
    assertEquals(listOf("foreground", "background", "foreground"), events)
  }
}
