/*
 * Exposes an activity's lifecycle as an RxLifecycle ActivityEvent stream for subscribers.
 */
package com.skydoves.waterdays.compose

import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observable

interface ActivityLifeCycleType {
  fun lifecycle(): Observable<ActivityEvent>
}
