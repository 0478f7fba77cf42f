/*
 * Lists the classes that receive field injection from the application's Dagger component. Each
 * inject overload takes one activity, fragment, presenter or utility instance and fills its
 * injected fields from the component's singletons. WDApplication.ApplicationComponent extends this
 * interface, so a new injected class needs a new overload here. Callers reach it through the
 * component stored in WDApplication's companion object.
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

interface ApplicationGraph {

  fun inject(startActivity: StartActivity)

  fun inject(alarmFragment: AlarmFragment)

  fun inject(alarmScreenPresenter: AlarmScreenPresenter)

  fun inject(setBubbleColorActivity: SetBubbleColorActivity)

  fun inject(dailyFragment: DailyFragment)

  fun inject(setGoalPresenter: SetGoalPresenter)

  fun inject(setLocalPresenter: SetLocalPresenter)

  fun inject(chartFragment: ChartFragment)

  fun inject(mainWaterFragment: MainWaterFragment)

  fun inject(makeAlarmPresenter: MakeAlarmPresenter)

  fun inject(mainPresenter: MainPresenter)

  fun inject(selectDrinkPresenter: SelectDrinkPresenter)

  fun inject(alarmUtils: AlarmUtils)
}
