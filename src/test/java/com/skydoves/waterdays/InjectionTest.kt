/*
 * Builds the injected classes, two activities through Robolectric, five fragments attached to one
 * of them, six presenters and an AlarmUtils, then checks that all eight PreferenceManager fields
 * hold one object, all eleven SqliteManager fields hold one object, and two AlarmFragments share
 * one AlarmUtils.
 */
package com.skydoves.waterdays

import com.skydoves.waterdays.alarm.AlarmScreenPresenter
import com.skydoves.waterdays.intro.StartActivity
import com.skydoves.waterdays.main.MainPresenter
import com.skydoves.waterdays.main.alarm.AlarmFragment
import com.skydoves.waterdays.main.alarm.MakeAlarmPresenter
import com.skydoves.waterdays.main.record.DailyFragment
import com.skydoves.waterdays.main.setting.SetGoalPresenter
import com.skydoves.waterdays.main.setting.SetLocalPresenter
import com.skydoves.waterdays.main.statistic.ChartFragment
import com.skydoves.waterdays.main.today.MainWaterFragment
import com.skydoves.waterdays.main.today.SelectDrinkPresenter
import com.skydoves.waterdays.settings.SetBubbleColorActivity
import com.skydoves.waterdays.utils.AlarmUtils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InjectionTest {

  @Test
  fun everyTargetIsInjectedWithSharedManagers() {
    // setup drives each activity through onCreate, which performs its injection.
    val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    val bubble = Robolectric.buildActivity(SetBubbleColorActivity::class.java).setup().get()
    val alarm = AlarmFragment()
    val secondAlarm = AlarmFragment()
    val daily = DailyFragment()
    val chart = ChartFragment()
    val water = MainWaterFragment()
    // commitNow attaches the fragments synchronously, so each fragment's onCreate and its
    // injection have run before the checks.
    bubble.supportFragmentManager.beginTransaction()
        .add(alarm, "alarm").add(secondAlarm, "second alarm").add(daily, "daily")
        .add(chart, "chart").add(water, "water").commitNow()
    // Presenters and AlarmUtils inject in their constructors, so no lifecycle is needed for them.
    val alarmScreen = AlarmScreenPresenter()
    val goal = SetGoalPresenter()
    val local = SetLocalPresenter()
    val makeAlarm = MakeAlarmPresenter()
    val main = MainPresenter()
    val drink = SelectDrinkPresenter()
    val alarmUtils = AlarmUtils(RuntimeEnvironment.getApplication())

    val preferenceManagers = setOf(start.preferenceManager, bubble.preferenceManager,
        water.preferenceManager, alarmScreen.preferenceManager, goal.preferenceManager,
        local.preferenceManager, makeAlarm.preferenceManager, main.preferenceManager)
    val sqliteManagers = setOf(start.sqliteManager, alarm.sqliteManager, daily.sqliteManager,
        chart.sqliteManager, water.sqliteManager, alarmScreen.sqliteManager, makeAlarm.sqliteManager,
        main.sqliteManager, drink.sqliteManager, alarm.alarmUtils.sqliteManager, alarmUtils.sqliteManager)
    // Neither manager class overrides equals, so a set of size 1 means every field holds the same
    // instance.
    assertEquals(1, preferenceManagers.size)
    assertEquals(1, sqliteManagers.size)
    // Two fragments get the identical AlarmUtils, so it is provided once rather than per fragment.
    assertSame(alarm.alarmUtils, secondAlarm.alarmUtils)
  }
}
