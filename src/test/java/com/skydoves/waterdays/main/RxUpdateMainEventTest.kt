/*
 * Checks that sendEvent emits true and updateBadge emits false only to subscribers already
 * attached, and that a later subscriber gets no earlier event.
 */
package com.skydoves.waterdays.main

import org.junit.Test

class RxUpdateMainEventTest {

  @Test
  fun eventsReachOnlyEarlierSubscribers() {
    val events = RxUpdateMainEvent.getInstance()
    val early = events.observable.test()
    events.sendEvent()
    events.updateBadge()
    val late = events.observable.test()
    early.assertValues(true, false)
    late.assertNoValues()
  }
}
