/*
 * Sets up the process in order: multidex and MMKV in attachBaseContext, then the Dagger component
 * in onCreate, then identifier and account tracking, but only in the main process.
 */
package com.skydoves.waterdays

import android.content.Context

import androidx.multidex.MultiDex

import com.auto.basic.BaseApplication
import com.auto.basic.identifier.HSIdentifierMgr
import com.skydoves.waterdays.account.UserManager

import dagger.Component

import javax.inject.Singleton

class WDApplication : BaseApplication() {

  override fun attachBaseContext(base: Context?) {
    super.attachBaseContext(base)
    MultiDex.install(this)
    initMMKV()
  }

  override fun onCreate() {
    super.onCreate()

    val appComponent = DaggerWDApplication_ApplicationComponent.builder()
        .applicationModule(ApplicationModule(this))
        .build()
    // The component is lateinit and is assigned only here, so reading it before onCreate runs
    // throws.
    Companion.component = appComponent

    // Other processes of the app skip HSIdentifierMgr.init and UserManager.init, so they do no
    // lifecycle tracking.
    if (isMainProcess()) {
      HSIdentifierMgr.init()
      UserManager.init(this)
    }
  }

  companion object {

    lateinit var component: ApplicationComponent
  }

  @Component(modules = [ApplicationModule::class])
  @Singleton
  interface ApplicationComponent : ApplicationGraph
}
