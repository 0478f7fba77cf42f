/*
 * Gives the Dagger component its app-wide objects, each built from the Application that
 * WDApplication passes in when it creates the module.
 */
package com.skydoves.waterdays

import android.app.Application

import com.skydoves.waterdays.persistence.preference.PreferenceManager
import com.skydoves.waterdays.persistence.sqlite.SqliteManager
import com.skydoves.waterdays.utils.AlarmUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class ApplicationModule(private val application: Application) {


    @Provides
    @Singleton
    internal fun provideAlarmUtils(): AlarmUtils = AlarmUtils(application)

    @Provides
    @Singleton
    internal fun providePreferenceManager(): PreferenceManager = PreferenceManager(application)

    @Provides
    @Singleton
    internal fun provideSqliteManager(): SqliteManager = SqliteManager(application, "waterdays.db", null, 1)
}
